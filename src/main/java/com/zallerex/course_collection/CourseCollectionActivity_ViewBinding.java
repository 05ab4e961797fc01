/*
 * Connects CourseCollectionActivity's annotated fields to views found under a root view, and
 * routes taps on the back area to the activity's onViewClicked. The constructor looks up each
 * required id and fails with an exception naming the field if the view is missing or has the wrong
 * type. unbind reverses every assignment and detaches the click listener, and it may run only once
 * per binding.
 */
package com.zallerex.course_collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.xlistview.XListView;

public class CourseCollectionActivity_ViewBinding<T extends CourseCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back view after the target's field
   * has been cleared.
   */
  private View backView;

  @UiThread
  public CourseCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener ignores a tap that closely follows another, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.xListView, "field 'xListView'", XListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at its end, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.xListView = null;
    target.progressbar = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;

    // Detaching the listener drops the anonymous listener's hold on the activity, which it
    // captured through target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
