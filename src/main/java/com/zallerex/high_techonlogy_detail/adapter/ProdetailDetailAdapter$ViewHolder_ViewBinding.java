/*
 * Binds the four views of one list row into a ProdetailDetailAdapter.ViewHolder and later releases
 * them. The constructor looks up each view by id in the row's source view and assigns it,
 * type-checked, to the matching holder field. unbind() nulls those fields and the stored target,
 * so a second unbind() call throws.
 */
package com.zallerex.high_techonlogy_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

public class ProdetailDetailAdapter$ViewHolder_ViewBinding<T extends ProdetailDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProdetailDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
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
    // A null target marks an instance that has already been unbound, so a repeated call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemAvatar = null;
    target.name = null;
    target.price = null;
    target.content = null;

    this.target = null;
  }
}
