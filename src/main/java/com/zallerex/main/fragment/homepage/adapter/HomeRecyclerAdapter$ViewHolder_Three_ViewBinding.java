/*
 * Fills the image, menu-name and summary fields of a HomeRecyclerAdapter.ViewHolder_Three from
 * views looked up by id in the row, and unbind nulls the same three fields and the target.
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

public class HomeRecyclerAdapter$ViewHolder_Three_ViewBinding<T extends HomeRecyclerAdapter.ViewHolder_Three> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRecyclerAdapter$ViewHolder_Three_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws on a missing id or a wrong view class, so the row layout must contain all
    // three views.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end of unbind makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.menuName = null;
    target.summary = null;

    this.target = null;
  }
}
