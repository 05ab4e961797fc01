/*
 * Finds the txt_name TextView in a PopAdapterTwo row and stores it in the holder's txtName field;
 * unbind nulls that field and the kept target.
 */
package com.zallerex.main.fragment.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class PopAdapterTwo$ViewHolder_ViewBinding<T extends PopAdapterTwo.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PopAdapterTwo$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row has no txt_name view or that view is not a TextView.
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
