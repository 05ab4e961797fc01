/*
 * Fills CourseListActivity's annotated fields from the inflated layout and routes clicks on two
 * views, the back area and the tab indicator, to the activity's onViewClicked. Each required view
 * is found by id and cast, failing with an exception that names the field when the view is absent
 * or of another type. Both clickable views are also kept in private fields, so unbind can detach
 * their listeners after it clears the target's fields.
 */
package com.zallerex.course_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class CourseListActivity_ViewBinding<T extends CourseListActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View lineIndicatorView;

  @UiThread
  public CourseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.line_indicator, "field 'lineIndicator' and method 'onViewClicked'");
    target.lineIndicator = Utils.castView(view, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
    // This listener covers the indicator view as a whole. onViewClicked has no case for this id,
    // so these clicks stop there.
    lineIndicatorView = view;
    // Uses the same debouncing as the back area: a tap that closely follows another is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.lineIndicator = null;
    target.viewpager = null;

    backView.setOnClickListener(null);
    backView = null;
    // Detaching both listeners releases the references to the activity that they hold through the
    // captured target.
    lineIndicatorView.setOnClickListener(null);
    lineIndicatorView = null;

    this.target = null;
  }
}
