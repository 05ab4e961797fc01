/*
 * Connects the input row's layout to ViewHolder_Editext: the constructor looks up the num and name
 * views by id and stores them in the holder, and unbind clears them again.
 */
package com.zallerex.assessment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.style.ClearEditText;

public class AssessAdapter$ViewHolder_Editext_ViewBinding<T extends AssessAdapter.ViewHolder_Editext> implements Unbinder {
  protected T target;

  @UiThread
  public AssessAdapter$ViewHolder_Editext_ViewBinding(T target, View source) {
    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", ClearEditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Bindings are single-use: a second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.num = null;
    target.name = null;

    this.target = null;
  }
}
