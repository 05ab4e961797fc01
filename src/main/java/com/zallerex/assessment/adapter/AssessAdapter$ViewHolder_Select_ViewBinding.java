/*
 * Connects the option-select row's layout to ViewHolder_Select, storing the select and name views
 * in the holder; unbind nulls both fields and the target and may only be called once, as a second
 * call throws.
 */
package com.zallerex.assessment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;

public class AssessAdapter$ViewHolder_Select_ViewBinding<T extends AssessAdapter.ViewHolder_Select> implements Unbinder {
  protected T target;

  @UiThread
  public AssessAdapter$ViewHolder_Select_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the layout passed as source, or construction fails.
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select = null;
    target.name = null;

    this.target = null;
  }
}
