/*
 * Connects a HomeRecyclerAdapter.ViewHolder_Four to its row. The constructor finds the image and
 * menu-name views by id under source and stores them in the holder's fields, and unbind sets those
 * fields back to null.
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

public class HomeRecyclerAdapter$ViewHolder_Four_ViewBinding<T extends HomeRecyclerAdapter.ViewHolder_Four> implements Unbinder {
  protected T target;

  @UiThread
  public HomeRecyclerAdapter$ViewHolder_Four_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.menuName = Utils.findRequiredViewAsType(source, R.id.menuName, "field 'menuName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.menuName = null;

    this.target = null;
  }
}
