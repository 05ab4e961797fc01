/*
 * Binds the seven view fields of a HomePageAdapter.ViewHolder to views found by id under the given
 * row view, and clears them again on unbind. Each lookup is required: a missing id, or for typed
 * lookups a view of the wrong class, fails during construction with a message naming the field.
 */
package com.zallerex.main.fragment.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class HomePageAdapter$ViewHolder_ViewBinding<T extends HomePageAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null while the binding is active; unbind sets it to null.
   */
  protected T target;

  @UiThread
  public HomePageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'imgHot'", ImageView.class);
    target.midView = Utils.findRequiredView(source, R.id.mid_view, "field 'midView'");
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHot = null;
    target.midView = null;
    target.company = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.img = null;

    // Clearing target last marks the binding as released for the check above.
    this.target = null;
  }
}
