/*
 * Connects a JoinManageActivity to its views. The constructor looks up each view by id in source
 * and stores it in the target's field. The back area and the four menu rows also get a click
 * listener that forwards the clicked view to onViewClicked, which dispatches on its id. The title
 * and toolbar only receive field assignments. unbind clears the seven fields, removes the five
 * listeners and drops the target, and it throws if called again.
 */
package com.zallerex.join.joinmanage;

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

public class JoinManageActivity_ViewBinding<T extends JoinManageActivity> implements Unbinder {
  protected T target;

  /**
   * References to the five clickable views, held only so unbind can remove their listeners.
   */
  private View mainBackView;

  private View declareView;

  private View payView;

  private View billView;

  private View productManView;

  @UiThread
  public JoinManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split for clickable views: the plain View is kept for the listener while
    // the cast value fills the field.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are looked up and cast in one call; unlike in Activity_AddFragment, the
    // title gets no listener here.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.layout_declare, "field 'layoutDeclare' and method 'onViewClicked'");
    target.layoutDeclare = Utils.castView(view, R.id.layout_declare, "field 'layoutDeclare'", LinearLayout.class);
    declareView = view;
    // Each listener passes the clicked view on, so onViewClicked tells the rows apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layoutPay' and method 'onViewClicked'");
    target.layoutPay = Utils.castView(view, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bill, "field 'layoutBill' and method 'onViewClicked'");
    target.layoutBill = Utils.castView(view, R.id.layout_bill, "field 'layoutBill'", LinearLayout.class);
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_product_man, "field 'layoutProductMan' and method 'onViewClicked'");
    target.layoutProductMan = Utils.castView(view, R.id.layout_product_man, "field 'layoutProductMan'", LinearLayout.class);
    productManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; repeating unbind fails here instead
    // of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.layoutDeclare = null;
    target.layoutPay = null;
    target.layoutBill = null;
    target.layoutProductMan = null;

    // Each anonymous listener captures target, so removing them frees the views from the activity.
    mainBackView.setOnClickListener(null);
    mainBackView = null;
    declareView.setOnClickListener(null);
    declareView = null;
    payView.setOnClickListener(null);
    payView = null;
    billView.setOnClickListener(null);
    billView = null;
    productManView.setOnClickListener(null);
    productManView = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
