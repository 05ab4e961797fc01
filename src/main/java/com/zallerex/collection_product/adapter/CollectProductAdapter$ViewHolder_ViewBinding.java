/*
 * Looks up each view of a collected-product list row by resource id and stores it in the matching
 * field of a CollectProductAdapter.ViewHolder, then clears those fields on unbind. The constructor
 * fills nine fields and unbind nulls the same nine, so a field added to the holder needs a line in
 * both places.
 */
package com.zallerex.collection_product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.carbs.android.avatarimageview.library.SquareAvatarImageView;

import com.zallerex.R;

/**
 * Keeps the holder it filled so unbind can reach it; a null target marks the binding as already
 * released.
 */
public class CollectProductAdapter$ViewHolder_ViewBinding<T extends CollectProductAdapter.ViewHolder> implements Unbinder {
  protected T target;
  
  @UiThread
  public CollectProductAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;
    
    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type, so a layout missing any of these ids fails here at bind time.
    target.itemAvatar = Utils.findRequiredViewAsType(source, R.id.item_avatar, "field 'itemAvatar'", SquareAvatarImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.persion_name = Utils.findRequiredViewAsType(source, R.id.persion_name, "field 'persion_name'", TextView.class);
    target.pay_number = Utils.findRequiredViewAsType(source, R.id.pay_number, "field 'pay_number'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    
    target.itemAvatar = null;
    target.name = null;
    target.productname = null;
    target.time = null;
    target.address = null;
    target.type = null;
    target.money = null;
    target.persion_name = null;
    target.pay_number = null;
    
    this.target = null;
  }
}
