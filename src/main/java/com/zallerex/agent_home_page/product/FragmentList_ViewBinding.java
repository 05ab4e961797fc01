/*
 * Points FragmentList's recyclerView field at the recycler_view view inside the given view, and
 * sets it back to null on unbind. A missing or wrongly typed view makes the constructor throw, and
 * a second unbind throws because target is already null.
 */
package com.zallerex.agent_home_page.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class FragmentList_ViewBinding<T extends FragmentList> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentList_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
