/*
 * Binds the single text view of an AduitAdapterOne row holder by id and nulls it on unbind. The
 * lookup is required, so a row layout without that id fails when the holder is built, and a second
 * unbind throws because target is then null.
 */
package com.zallerex.audit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class AduitAdapterOne$ViewHolder_ViewBinding<T extends AduitAdapterOne.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AduitAdapterOne$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtName = null;

    this.target = null;
  }
}
