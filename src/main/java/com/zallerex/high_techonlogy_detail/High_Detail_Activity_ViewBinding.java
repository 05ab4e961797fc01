/*
 * Connects the detail activity's view fields to its layout and sends clicks on seven of those
 * views to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. For the clickable ones it also keeps the view in a private field and attaches a
 * listener that calls back into target. unbind undoes all of this once: it nulls each view field
 * on target, detaches the seven listeners and drops target, so a second call throws.
 */
package com.zallerex.high_techonlogy_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.myviews.MyListView;

public class High_Detail_Activity_ViewBinding<T extends High_Detail_Activity> implements Unbinder {
  /**
   * Holds the activity until unbind; the listeners below also capture it.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listeners from the same views they were attached to.
   */
  private View backView;

  private View phoneView;

  private View buyView;

  private View goView;

  private View customerServiceView;

  private View shopsView;

  private View collectionView;

  @UiThread
  public High_Detail_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps, so one view object can be
    // both stored and given a listener. The description names both the field and the method for
    // the error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener blocks further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked view and branches on its id.
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are found and cast in one step and are not kept here.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.topName = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'topName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.toorbar_img_main_go, "field 'toorbarImgMainGo' and method 'onViewClicked'");
    target.toorbarImgMainGo = Utils.castView(view, R.id.toorbar_img_main_go, "field 'toorbarImgMainGo'", ImageView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'emptyMsg'", TextView.class);
    target.linearEmptyView = Utils.findRequiredViewAsType(source, R.id.linear_empty_view, "field 'linearEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", TextView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shops, "field 'shops' and method 'onViewClicked'");
    target.shops = Utils.castView(view, R.id.shops, "field 'shops'", TextView.class);
    shopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", TextView.class);
    collectionView = view;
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
    // Guards against a second unbind after target was dropped at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these activity fields sees null.
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.topName = null;
    target.companyName = null;
    target.time = null;
    target.address = null;
    target.type = null;
    target.progressbar = null;
    target.phone = null;
    target.buy = null;
    target.money = null;
    target.txt_phone = null;
    target.mylistview = null;
    target.toorbarImgMainGo = null;
    target.emptyImg = null;
    target.emptyTitle = null;
    target.emptyMsg = null;
    target.linearEmptyView = null;
    target.customerService = null;
    target.shops = null;
    target.collection = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into
    // target.
    backView.setOnClickListener(null);
    backView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    goView.setOnClickListener(null);
    goView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    shopsView.setOnClickListener(null);
    shopsView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;

    // Clearing target last makes any later unbind fail the null check above.
    this.target = null;
  }
}
