/*
 * Binds and releases the two text views of a SearchOneAdapter row holder. The constructor looks
 * each view up by id in the row and casts it, and unbind nulls both fields and then the target, so
 * a second unbind throws.
 */
package com.zallerex.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class SearchOneAdapter$ViewHolder_ViewBinding<T extends SearchOneAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SearchOneAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtNum = null;
    target.txtName = null;

    this.target = null;
  }
}
