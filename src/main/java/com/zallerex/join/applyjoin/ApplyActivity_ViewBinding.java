/*
 * Connects ApplyActivity's annotated fields to views in the given root by id, and wires the five
 * clickable views to onViewClicked. A view that is missing or has the wrong type throws at once,
 * through ButterKnife's Utils. unbind reverses all of this: it nulls the activity's fields,
 * removes the listeners and marks the binding as cleared, so calling it a second time throws
 * IllegalStateException.
 */
package com.zallerex.join.applyjoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.style.ClearEditText;

/**
 * T is the bound activity type; its package-visible fields are written directly.
 */
public class ApplyActivity_ViewBinding<T extends ApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener later.
   */
  private View toorbarLayoutMainBackView;

  private View layMainBusinessView;

  private View layOfficeYearsView;

  private View pictureView;

  private View btnSubmitView;

  @UiThread
  public ApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    toorbarLayoutMainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in a single step.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.registerAddress = Utils.findRequiredViewAsType(source, R.id.registerAddress, "field 'registerAddress'", ClearEditText.class);
    target.contactAddress = Utils.findRequiredViewAsType(source, R.id.contactAddress, "field 'contactAddress'", ClearEditText.class);
    target.mainBusiness = Utils.findRequiredViewAsType(source, R.id.main_business, "field 'mainBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_main_business, "field 'layMainBusiness' and method 'onViewClicked'");
    target.layMainBusiness = Utils.castView(view, R.id.lay_main_business, "field 'layMainBusiness'", RelativeLayout.class);
    layMainBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.officeYears = Utils.findRequiredViewAsType(source, R.id.officeYears, "field 'officeYears'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_officeYears, "field 'layOfficeYears' and method 'onViewClicked'");
    target.layOfficeYears = Utils.castView(view, R.id.lay_officeYears, "field 'layOfficeYears'", RelativeLayout.class);
    layOfficeYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qualifiedInfo = Utils.findRequiredViewAsType(source, R.id.qualifiedInfo, "field 'qualifiedInfo'", EditText.class);
    target.companyInfo = Utils.findRequiredViewAsType(source, R.id.companyInfo, "field 'companyInfo'", EditText.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", RelativeLayout.class);
    target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.goodness = Utils.findRequiredViewAsType(source, R.id.goodness, "field 'goodness'", EditText.class);
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    pictureView = view;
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
    // Reads the field into a local and rejects a second unbind before anything is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.registerAddress = null;
    target.contactAddress = null;
    target.mainBusiness = null;
    target.layMainBusiness = null;
    target.officeYears = null;
    target.layOfficeYears = null;
    target.qualifiedInfo = null;
    target.companyInfo = null;
    target.layoutOne = null;
    target.layoutTwo = null;
    target.btnSubmit = null;
    target.progressbar = null;
    target.goodness = null;
    target.picture = null;

    // Listeners are removed so that the views no longer hold a reference to the activity.
    toorbarLayoutMainBackView.setOnClickListener(null);
    toorbarLayoutMainBackView = null;
    layMainBusinessView.setOnClickListener(null);
    layMainBusinessView = null;
    layOfficeYearsView.setOnClickListener(null);
    layOfficeYearsView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;

    // A null target is the marker the guard above checks for.
    this.target = null;
  }
}
