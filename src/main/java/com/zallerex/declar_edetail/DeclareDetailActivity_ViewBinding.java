/*
 * Connects views of an inflated layout to fields of a DeclareDetailActivity and sends clicks on
 * fourteen of them to its single onViewClicked method. The constructor looks up each view by
 * resource id in the given root, casts it and stores it in the activity field. For clickable views
 * it also keeps a private reference and installs a debouncing listener. unbind undoes this: it
 * clears the activity's thirty view fields, removes the fourteen listeners and drops the target,
 * so it must run after the constructor has finished, and only once.
 */
package com.zallerex.declar_edetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.myviews.MyListView;

public class DeclareDetailActivity_ViewBinding<T extends DeclareDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind reads a null value here as a
   * sign that it has already run.
   */
  protected T target;

  /**
   * Each of the fourteen private View fields holds a clickable view found in the constructor. It
   * is kept here so unbind can still remove the listener after the activity's own field has been
   * nulled.
   */
  private View viewLauoutRegistry;

  private View viewToorbarLayoutMainBack;

  private View viewLauoutSituation;

  private View viewLayoutStaff;

  private View viewLayoutDeveopment;

  private View viewLayoutScientific;

  private View viewLayoutDeveopmentMoney;

  private View viewLayoutOther;

  private View viewTxtCopy;

  private View viewLayoutUploadDataSingle;

  private View viewLayoutUploadDataAcceptance;

  private View viewTips;

  private View viewToorbarTxtMainGo;

  private View viewBtnCancel;

  /**
   * Runs on the main thread, as the annotation states, because it touches views. If an id is
   * missing from source or its view has the wrong class, the ButterKnife utility throws, and the
   * quoted description naming the field (and the method) becomes part of that error message.
   */
  @UiThread
  public DeclareDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result until that result has been
    // cast into the activity field and saved in the matching private field.
    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout before assigning it, so the layout must
    // declare this id as that class or a subclass.
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewToorbarLayoutMainBack = view;
    // Each clickable view gets its own DebouncingOnClickListener, and each doClick forwards to the
    // same target.onViewClicked, so the activity has to tell the views apart, for example by
    // v.getId(). The debouncing base class drops a click that arrives before its posted re-enable
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call. Only the activity field refers
    // to them, so unbind has no listener to detach for them.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tips, "field 'tips' and method 'onViewClicked'");
    target.tips = Utils.castView(view, R.id.tips, "field 'tips'", TextView.class);
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The id is checked against this layout only at runtime. An id that exists elsewhere in the
    // app's resources but not in this layout still compiles, and then throws here.
    view = Utils.findRequiredView(source, R.id.lauout_registry, "field 'lauoutRegistry' and method 'onViewClicked'");
    target.lauoutRegistry = Utils.castView(view, R.id.lauout_registry, "field 'lauoutRegistry'", RelativeLayout.class);
    viewLauoutRegistry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lauout_Situation, "field 'lauoutSituation' and method 'onViewClicked'");
    target.lauoutSituation = Utils.castView(view, R.id.lauout_Situation, "field 'lauoutSituation'", RelativeLayout.class);
    viewLauoutSituation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_staff, "field 'layoutStaff' and method 'onViewClicked'");
    target.layoutStaff = Utils.castView(view, R.id.layout_staff, "field 'layoutStaff'", RelativeLayout.class);
    viewLayoutStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_deveopment, "field 'layoutDeveopment' and method 'onViewClicked'");
    target.layoutDeveopment = Utils.castView(view, R.id.layout_deveopment, "field 'layoutDeveopment'", RelativeLayout.class);
    viewLayoutDeveopment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scientific, "field 'layoutScientific' and method 'onViewClicked'");
    target.layoutScientific = Utils.castView(view, R.id.layout_scientific, "field 'layoutScientific'", RelativeLayout.class);
    viewLayoutScientific = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_deveopment_money, "field 'layoutDeveopmentMoney' and method 'onViewClicked'");
    target.layoutDeveopmentMoney = Utils.castView(view, R.id.layout_deveopment_money, "field 'layoutDeveopmentMoney'", RelativeLayout.class);
    viewLayoutDeveopmentMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_other, "field 'layoutOther' and method 'onViewClicked'");
    target.layoutOther = Utils.castView(view, R.id.layout_other, "field 'layoutOther'", RelativeLayout.class);
    viewLayoutOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_upload_data_single, "field 'layoutUploadDataSingle' and method 'onViewClicked'");
    target.layoutUploadDataSingle = Utils.castView(view, R.id.layout_upload_data_single, "field 'layoutUploadDataSingle'", RelativeLayout.class);
    viewLayoutUploadDataSingle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like lauout_Situation, this id mixes upper and lower case. Resource ids are case-sensitive,
    // so the layout must match this spelling exactly.
    view = Utils.findRequiredView(source, R.id.layout_upload_data_Acceptance, "field 'layoutUploadDataAcceptance' and method 'onViewClicked'");
    target.layoutUploadDataAcceptance = Utils.castView(view, R.id.layout_upload_data_Acceptance, "field 'layoutUploadDataAcceptance'", RelativeLayout.class);
    viewLayoutUploadDataAcceptance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The eleven TextViews from here through threeTxt2 are plain display fields with no listener.
    target.declareNo = Utils.findRequiredViewAsType(source, R.id.declareNo, "field 'declareNo'", TextView.class);
    target.declareDate = Utils.findRequiredViewAsType(source, R.id.declareDate, "field 'declareDate'", TextView.class);
    target.twoTxt1 = Utils.findRequiredViewAsType(source, R.id.two_txt_1, "field 'twoTxt1'", TextView.class);
    target.twoTxt2 = Utils.findRequiredViewAsType(source, R.id.two_txt_2, "field 'twoTxt2'", TextView.class);
    target.twoTxt3 = Utils.findRequiredViewAsType(source, R.id.two_txt_3, "field 'twoTxt3'", TextView.class);
    target.twoTxt4 = Utils.findRequiredViewAsType(source, R.id.two_txt_4, "field 'twoTxt4'", TextView.class);
    target.twoTxt5 = Utils.findRequiredViewAsType(source, R.id.two_txt_5, "field 'twoTxt5'", TextView.class);
    target.twoTxt6 = Utils.findRequiredViewAsType(source, R.id.two_txt_6, "field 'twoTxt6'", TextView.class);
    target.twoTxt7 = Utils.findRequiredViewAsType(source, R.id.two_txt_7, "field 'twoTxt7'", TextView.class);
    target.threeTxt1 = Utils.findRequiredViewAsType(source, R.id.three_txt_1, "field 'threeTxt1'", TextView.class);
    target.threeTxt2 = Utils.findRequiredViewAsType(source, R.id.three_txt_2, "field 'threeTxt2'", TextView.class);
    // The description uses the activity's field name btn_cancel as declared, unlike the camel-case
    // names around it; the string only affects error text.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_go, "field 'toorbarTxtMainGo' and method 'onViewClicked'");
    target.toorbarTxtMainGo = Utils.castView(view, R.id.toorbar_txt_main_go, "field 'toorbarTxtMainGo'", TextView.class);
    viewToorbarTxtMainGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast targets the app's own MyListView class, so the layout must use that class or a
    // subclass for this id, not a plain ListView.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    // This is the last clickable binding, and unbind also removes its listener last.
    view = Utils.findRequiredView(source, R.id.txt_copy, "field 'txtCopy' and method 'onViewClicked'");
    target.txtCopy = Utils.castView(view, R.id.txt_copy, "field 'txtCopy'", TextView.class);
    viewTxtCopy = view;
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
    // Reads the field into a local once, so the null check and all the writes below act on the
    // same object.
    T target = this.target;
    // A second call, or any call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.tips = null;
    target.progressbar = null;
    target.lauoutRegistry = null;
    target.lauoutSituation = null;
    target.layoutStaff = null;
    target.layoutDeveopment = null;
    target.layoutScientific = null;
    target.layoutDeveopmentMoney = null;
    target.layoutOther = null;
    target.layoutUploadDataSingle = null;
    target.layoutUploadDataAcceptance = null;
    target.declareNo = null;
    target.declareDate = null;
    target.twoTxt1 = null;
    target.twoTxt2 = null;
    target.twoTxt3 = null;
    target.twoTxt4 = null;
    target.twoTxt5 = null;
    target.twoTxt6 = null;
    target.twoTxt7 = null;
    target.threeTxt1 = null;
    target.threeTxt2 = null;
    target.btn_cancel = null;
    target.toorbarTxtMainGo = null;
    target.listview = null;
    target.txtProgress = null;
    target.txtCopy = null;

    // Listeners are removed through the private references because the activity fields were just
    // nulled. Each reference is non-null only if the constructor completed.
    viewToorbarLayoutMainBack.setOnClickListener(null);
    viewToorbarLayoutMainBack = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
    viewLauoutRegistry.setOnClickListener(null);
    viewLauoutRegistry = null;
    viewLauoutSituation.setOnClickListener(null);
    viewLauoutSituation = null;
    viewLayoutStaff.setOnClickListener(null);
    viewLayoutStaff = null;
    viewLayoutDeveopment.setOnClickListener(null);
    viewLayoutDeveopment = null;
    viewLayoutScientific.setOnClickListener(null);
    viewLayoutScientific = null;
    viewLayoutDeveopmentMoney.setOnClickListener(null);
    viewLayoutDeveopmentMoney = null;
    viewLayoutOther.setOnClickListener(null);
    viewLayoutOther = null;
    viewLayoutUploadDataSingle.setOnClickListener(null);
    viewLayoutUploadDataSingle = null;
    viewLayoutUploadDataAcceptance.setOnClickListener(null);
    viewLayoutUploadDataAcceptance = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewToorbarTxtMainGo.setOnClickListener(null);
    viewToorbarTxtMainGo = null;
    viewTxtCopy.setOnClickListener(null);
    viewTxtCopy = null;

    // Clearing target last is what makes the check at the top of this method reject a repeated
    // call.
    this.target = null;
  }
}
