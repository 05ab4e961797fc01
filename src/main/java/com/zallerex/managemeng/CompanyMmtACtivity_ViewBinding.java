/*
 * Connects a CompanyMmtACtivity to its layout. The constructor finds every annotated view by id
 * and stores each on the activity. It also gives the back button and the three tab layouts click
 * listeners that forward to onViewClicked. Those four clickable views are kept in private fields
 * so unbind can remove their listeners after clearing the activity's fields. Construction belongs
 * on the UI thread, and unbind may run only once.
 */
package com.zallerex.managemeng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class CompanyMmtACtivity_ViewBinding<T extends CompanyMmtACtivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener without another lookup, because the activity's own
   * field is nulled before that step.
   */
  private View viewMainBack;

  private View viewAdministration;

  private View viewPay;

  private View viewBill;

  @UiThread
  public CompanyMmtACtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because the same instance receives both the cast field and the
    // listener. The message names both, so a missing id reports which field and method needed it.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewMainBack = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so onViewClicked tells the four buttons apart by its
        // id.
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, rather
    // than leaving the field null.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.imgAdministration = Utils.findRequiredViewAsType(source, R.id.img_Administration, "field 'imgAdministration'", ImageView.class);
    target.txtAdministration = Utils.findRequiredViewAsType(source, R.id.txt_Administration, "field 'txtAdministration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_Administration, "field 'layoutAdministration' and method 'onViewClicked'");
    target.layoutAdministration = Utils.castView(view, R.id.layout_Administration, "field 'layoutAdministration'", RelativeLayout.class);
    viewAdministration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgPay = Utils.findRequiredViewAsType(source, R.id.img_pay, "field 'imgPay'", ImageView.class);
    target.txtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'txtPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layoutPay' and method 'onViewClicked'");
    target.layoutPay = Utils.castView(view, R.id.layout_pay, "field 'layoutPay'", RelativeLayout.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgBill = Utils.findRequiredViewAsType(source, R.id.img_bill, "field 'imgBill'", ImageView.class);
    target.txtBill = Utils.findRequiredViewAsType(source, R.id.txt_bill, "field 'txtBill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bill, "field 'layoutBill' and method 'onViewClicked'");
    target.layoutBill = Utils.castView(view, R.id.layout_bill, "field 'layoutBill'", RelativeLayout.class);
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.imgAdministration = null;
    target.txtAdministration = null;
    target.layoutAdministration = null;
    target.imgPay = null;
    target.txtPay = null;
    target.layoutPay = null;
    target.imgBill = null;
    target.txtBill = null;
    target.layoutBill = null;
    target.content = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding. It relies on
    // the constructor having completed, so these fields are set.
    viewMainBack.setOnClickListener(null);
    viewMainBack = null;
    viewAdministration.setOnClickListener(null);
    viewAdministration = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewBill.setOnClickListener(null);
    viewBill = null;

    this.target = null;
  }
}
