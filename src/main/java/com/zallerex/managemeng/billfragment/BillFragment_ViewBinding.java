/*
 * Looks up a BillFragment's list and progress bar by resource id and assigns them to its fields,
 * failing if either view is absent or of the wrong type. unbind sets them to null once and throws
 * if it is called again.
 */
package com.zallerex.managemeng.billfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.xlistview.XListView;

public class BillFragment_ViewBinding<T extends BillFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BillFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xListView = null;
    target.progressbar = null;

    this.target = null;
  }
}
