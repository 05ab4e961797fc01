/*
 * Connects a Product_Detail_Activity to its views. The back area, the image layout and the toolbar
 * menu icon are found, cast, stored and given click listeners that forward to onViewClicked. The
 * other eight views are only looked up and cast into the target's fields. unbind clears all eleven
 * fields, removes the three listeners and drops the target, throwing if it is called again.
 */
package com.zallerex.join.product_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;

public class Product_Detail_Activity_ViewBinding<T extends Product_Detail_Activity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners.
   */
  private View mainBackView;

  private View imgLayoutView;

  private View mainGoView;

  @UiThread
  public Product_Detail_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    // The click target is the layout around the picture, not productImg, so a tap anywhere in it
    // reaches onViewClicked with the lay_img id.
    view = Utils.findRequiredView(source, R.id.lay_img, "field 'layimg' and method 'onViewClicked'");
    target.layimg = Utils.castView(view, R.id.lay_img, "field 'layimg'", RelativeLayout.class);
    imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The menu icon's click reaches onViewClicked, which opens the edit and delist dialog.
    view = Utils.findRequiredView(source, R.id.toorbar_img_main_go, "field 'toorbarImgMainGo' and method 'onViewClicked'");
    target.toorbarImgMainGo = Utils.castView(view, R.id.toorbar_img_main_go, "field 'toorbarImgMainGo'", ImageView.class);
    mainGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views have no click handler, so one call finds and casts each.
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.product_Type, "field 'productType'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_Name, "field 'productName'", TextView.class);
    target.productInfo = Utils.findRequiredViewAsType(source, R.id.product_Info, "field 'productInfo'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    // All these lookups are required: a layout lacking any of these ids makes construction fail
    // with the given description.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Already cleared bindings make a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.layimg = null;
    target.toorbarImgMainGo = null;
    target.activityMainToolbar = null;
    target.productImg = null;
    target.productType = null;
    target.productName = null;
    target.productInfo = null;
    target.productPrice = null;
    target.progressbar = null;

    // The anonymous listeners capture target, so detaching them drops the views' hold on the
    // activity.
    mainBackView.setOnClickListener(null);
    mainBackView = null;
    imgLayoutView.setOnClickListener(null);
    imgLayoutView = null;
    mainGoView.setOnClickListener(null);
    mainGoView = null;

    // Cleared last, which is what arms the guard above.
    this.target = null;
  }
}
