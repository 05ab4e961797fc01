/*
 * Binds an AduitAdapterTwo row holder's logo image and four text views by id, casting each to its
 * widget type, and nulls them all on unbind. Every lookup is required, so a row layout missing any
 * of the five ids fails as soon as the holder is built. unbind throws if called a second time,
 * since target is null after the first call.
 */
package com.zallerex.audit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class AduitAdapterTwo$ViewHolder_ViewBinding<T extends AduitAdapterTwo.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AduitAdapterTwo$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'txtCompany'", TextView.class);
    target.txtProduct = Utils.findRequiredViewAsType(source, R.id.txt_product, "field 'txtProduct'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLogo = null;
    target.txtCompany = null;
    target.txtProduct = null;
    target.txtPrice = null;
    target.txtAddress = null;

    this.target = null;
  }
}
