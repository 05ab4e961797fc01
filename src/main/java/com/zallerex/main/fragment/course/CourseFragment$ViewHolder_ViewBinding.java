/*
 * Wires the fragment's list-header holder to its views: the constructor finds six views by id
 * inside the header view and stores them in the holder's fields, and unbind sets them back to
 * null.
 */
package com.zallerex.main.fragment.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class CourseFragment$ViewHolder_ViewBinding<T extends CourseFragment.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CourseFragment$ViewHolder_ViewBinding(T target, View view) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error.
    target.txtCourse = Utils.findRequiredViewAsType(view, R.id.txt_course, "field 'txtCourse'", TextView.class);
    target.txtCollect = Utils.findRequiredViewAsType(view, R.id.txt_collect, "field 'txtCollect'", TextView.class);
    target.layoutZx = Utils.findRequiredViewAsType(view, R.id.layout_zx, "field 'layoutZx'", LinearLayout.class);
    target.layoutZr = Utils.findRequiredViewAsType(view, R.id.layout_zr, "field 'layoutZr'", LinearLayout.class);
    target.layoutJx = Utils.findRequiredViewAsType(view, R.id.layout_jx, "field 'layoutJx'", LinearLayout.class);
    target.layoutFl = Utils.findRequiredViewAsType(view, R.id.layout_fl, "field 'layoutFl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtCourse = null;
    target.txtCollect = null;
    target.layoutZx = null;
    target.layoutZr = null;
    target.layoutJx = null;
    target.layoutFl = null;

    this.target = null;
  }
}
