/*
 * Sets the name, image and summary fields of a HomeRecyclerAdapter.ViewHolder_Two to the views
 * with the matching ids in the row, and unbind later clears them along with the target.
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

public class HomeRecyclerAdapter$ViewHolder_Two_ViewBinding<T extends HomeRecyclerAdapter.ViewHolder_Two> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRecyclerAdapter$ViewHolder_Two_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in this order, so if several views are missing, the error reports the name
    // field first.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and that is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.img = null;
    target.summary = null;

    this.target = null;
  }
}
