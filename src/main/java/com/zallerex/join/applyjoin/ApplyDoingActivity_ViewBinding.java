/*
 * Binds ApplyDoingActivity's four fields to views by id and connects its back control to
 * onViewClicked. The back control gets a debouncing listener, so rapid repeat taps are dropped. A
 * missing view or one of the wrong type throws during construction. unbind nulls the fields,
 * removes the listener and clears target, and a second call throws IllegalStateException.
 */
package com.zallerex.join.applyjoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class ApplyDoingActivity_ViewBinding<T extends ApplyDoingActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back control's listener.
   */
  private View toorbarLayoutMainBackView;

  @UiThread
  public ApplyDoingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The guard runs before any field is cleared, so a repeated unbind changes nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.layoutTwo = null;

    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;

    // Setting target to null is the cleared state that the guard checks for.
    this.target = null;
  }
}
