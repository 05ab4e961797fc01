/*
 * Connects CourseClassifyActivity's bound fields and click handler to views in the inflated
 * layout, and undoes that connection in unbind. The constructor finds each view by id, checks that
 * it exists, and casts it to the field's type. For the back layout and the tab indicator, it also
 * keeps the view and installs a click listener that forwards to onViewClicked. unbind nulls every
 * field, detaches both listeners and clears the target, so a second call throws.
 */
package com.zallerex.course_classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zhengsr.viewpagerlib.indicator.TabIndicator;

public class CourseClassifyActivity_ViewBinding<T extends CourseClassifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View backView;

  private View lineIndicatorView;

  @UiThread
  public CourseClassifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before handing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    // The indicator gets the same shared handler as the back layout. onViewClicked tells the two
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.line_indicator, "field 'lineIndicator' and method 'onViewClicked'");
    target.lineIndicator = Utils.castView(view, R.id.line_indicator, "field 'lineIndicator'", TabIndicator.class);
    lineIndicatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.lineIndicator = null;
    target.viewpager = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    backView.setOnClickListener(null);
    backView = null;
    lineIndicatorView.setOnClickListener(null);
    lineIndicatorView = null;

    this.target = null;
  }
}
