/*
 * Connects an Activity_AddFragment to its views. The constructor finds each view by id in source,
 * casts it and stores it in the target's field. The back area and the title also get a click
 * listener that forwards to onViewClicked. unbind undoes this, clearing the fields, then the
 * listeners, and finally the target itself.
 */
package com.zallerex.join.joinmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class Activity_AddFragment_ViewBinding<T extends Activity_AddFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View mainBackView;

  private View mainTitleView;

  @UiThread
  public Activity_AddFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only serves the error raised when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle' and method 'onViewClicked'");
    target.toorbarTxtMainTitle = Utils.castView(view, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    mainTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.fragment = null;

    // The anonymous listeners capture target, so removing them stops the views from referencing
    // the activity.
    mainBackView.setOnClickListener(null);
    mainBackView = null;
    mainTitleView.setOnClickListener(null);
    mainTitleView = null;

    this.target = null;
  }
}
