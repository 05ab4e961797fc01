/*
 * Wires SplashActivity's annotated fields to views found in the given source view and routes
 * clicks on the countdown text to onViewClicked through a debouncing listener. The constructor
 * looks each view up by id and fails if one is missing. unbind nulls the fields and detaches the
 * listener, and it may run only once.
 */
package com.zallerex.Splash_gride;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zallerex.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  private View skipView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.start_skip_count_down, "field 'startSkipCountDown' and method 'onViewClicked'");
    target.startSkipCountDown = butterknife.internal.Utils.castView(view, R.id.start_skip_count_down, "field 'startSkipCountDown'", TextView.class);
    // Kept so unbind can remove the click listener from the same view.
    skipView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.progressbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.startSkip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.start_skip, "field 'startSkip'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.startSkipCountDown = null;
    target.progressbar = null;
    target.startSkip = null;

    skipView.setOnClickListener(null);
    skipView = null;

    this.target = null;
  }
}
