/*
 * Connects the registration details screen to its layout. The constructor looks up fifteen views
 * in source by id, stores them in fields of the target activity, and attaches click handlers to
 * six of them. Each click handler forwards the tapped view to the activity's single onViewClicked
 * method, which must tell the views apart itself. unbind reverses all of this, clearing the
 * activity fields, removing listeners and dropping its own references, and it can succeed only
 * once.
 */
package com.zallerex.regist_two;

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
import com.zallerex.style.ClearEditText;

public class RegistTwoActivity_ViewBinding<T extends RegistTwoActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind. A null value marks the bindings as already released.
   */
  protected T target;

  /**
   * These six fields hold the clickable views so that unbind can detach their listeners after the
   * activity fields have been nulled.
   */
  private View viewTechnical;

  private View viewAddress;

  private View viewPicture;

  private View viewMainBack;

  private View viewArgument;

  private View viewMainGo;

  @UiThread
  public RegistTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class. The quoted string names the field in that error.
    target.registActivityCompanyName = Utils.findRequiredViewAsType(source, R.id.regist_activity_company_name, "field 'registActivityCompanyName'", ClearEditText.class);
    target.registActivityCreditCode = Utils.findRequiredViewAsType(source, R.id.regist_activity_credit_code, "field 'registActivityCreditCode'", ClearEditText.class);
    // Clickable views are found untyped first, so the same reference can be cast into the field,
    // saved for unbind and given a listener. The description also names the click method.
    view = Utils.findRequiredView(source, R.id.regist_activity_technical, "field 'registActivityTechnical' and method 'onViewClicked'");
    target.registActivityTechnical = Utils.castView(view, R.id.regist_activity_technical, "field 'registActivityTechnical'", TextView.class);
    viewTechnical = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_activity_address, "field 'registActivityAddress' and method 'onViewClicked'");
    target.registActivityAddress = Utils.castView(view, R.id.regist_activity_address, "field 'registActivityAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress bar, the title, txt3 and the plain text fields are bound without listeners.
    target.pogress = Utils.findRequiredViewAsType(source, R.id.pogress, "field 'pogress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewMainBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_regist_argument, "field 'txtRegistArgument' and method 'onViewClicked'");
    target.txtRegistArgument = Utils.castView(view, R.id.txt_regist_argument, "field 'txtRegistArgument'", TextView.class);
    viewArgument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.registActivityEmailAddress = Utils.findRequiredViewAsType(source, R.id.regist_activity_email_address, "field 'registActivityEmailAddress'", ClearEditText.class);
    target.registActivityPersionName = Utils.findRequiredViewAsType(source, R.id.regist_activity_persion_name, "field 'registActivityPersionName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.toorbar_txt_main_go, "field 'toorbarTxtMainGo' and method 'onViewClicked'");
    target.toorbarTxtMainGo = Utils.castView(view, R.id.toorbar_txt_main_go, "field 'toorbarTxtMainGo'", TextView.class);
    viewMainGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt_3, "field 'txt3'", TextView.class);
    target.registActivityMainbusses = Utils.findRequiredViewAsType(source, R.id.regist_activity_mainbusses, "field 'registActivityMainbusses'", ClearEditText.class);
    target.registActivityPersionPhone = Utils.findRequiredViewAsType(source, R.id.regist_activity_persion_phone, "field 'registActivityPersionPhone'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of dereferencing the already nulled listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the activity's view fields are all null, so any later use of them in the
    // activity throws NullPointerException.
    target.registActivityCompanyName = null;
    target.registActivityCreditCode = null;
    target.registActivityTechnical = null;
    target.registActivityAddress = null;
    target.pogress = null;
    target.picture = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.txtRegistArgument = null;
    target.registActivityEmailAddress = null;
    target.registActivityPersionName = null;
    target.toorbarTxtMainGo = null;
    target.txt3 = null;
    target.registActivityMainbusses = null;
    target.registActivityPersionPhone = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    viewTechnical.setOnClickListener(null);
    viewTechnical = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewMainBack.setOnClickListener(null);
    viewMainBack = null;
    viewArgument.setOnClickListener(null);
    viewArgument = null;
    viewMainGo.setOnClickListener(null);
    viewMainGo = null;

    // Setting target to null marks this binding as released for the check at the top.
    this.target = null;
  }
}
