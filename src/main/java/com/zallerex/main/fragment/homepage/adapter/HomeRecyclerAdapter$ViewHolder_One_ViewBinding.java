/*
 * Binds the single title TextView of a HomeRecyclerAdapter.ViewHolder_One, found by its id in the
 * row view, and releases it again in unbind.
 */
package com.zallerex.main.fragment.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class HomeRecyclerAdapter$ViewHolder_One_ViewBinding<T extends HomeRecyclerAdapter.ViewHolder_One> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRecyclerAdapter$ViewHolder_One_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or it is not a TextView; the quoted text
    // names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
