/*
 * Finds the four views of one product row (avatar, name, price and description) inside the row
 * view and stores them on the ViewHolder; unbind sets them back to null. Each lookup throws if its
 * id is missing or its view is not of the stated type, so the row layout must provide all four.
 */
package com.zallerex.agent_home_page.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

public class FragmentListAdapter$ViewHolder_ViewBinding<T extends FragmentListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", SquareAvatarImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAvatar = null;
    target.name = null;
    target.price = null;
    target.content = null;

    this.target = null;
  }
}
