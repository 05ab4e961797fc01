/*
 * Fills the six view fields of a HighAdapter row holder from an inflated row, and clears them
 * again later. The constructor finds each view in source by its resource id and casts it to the
 * declared type. findRequiredViewAsType throws an exception naming the field if a view is missing
 * or has the wrong type. unbind must come after the constructor and may run only once per binding.
 */
package com.zallerex.high_techonlogy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

public class HighAdapter$ViewHolder_ViewBinding<T extends HighAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HighAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", SquareAvatarImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAvatar = null;
    target.name = null;
    target.time = null;
    target.address = null;
    target.type = null;
    target.money = null;

    // Dropping target here is what lets the null check above detect a repeated call.
    this.target = null;
  }
}
