/*
 * Binds RegistOneActivity's widget fields to the views in its layout and sends clicks on four of
 * them to onViewClicked through DebouncingOnClickListener. The four clickable views are also kept
 * in fields of this binding, so unbind can remove their listeners after nulling the activity's
 * fields. The constructor must run on the UI thread, and unbind may only be called once.
 */
package com.zallerex.regist_first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallerex.R;
import com.zallerex.style.BiuEditText;

public class RegistOneActivity_ViewBinding<T extends RegistOneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the register button's click listener.
   */
  private View registButtonView;

  /**
   * Kept only so unbind can detach the send-code link's click listener.
   */
  private View sendSmsView;

  /**
   * Kept only so unbind can detach the back area's click listener.
   */
  private View backView;

  /**
   * Kept only so unbind can detach the agreement link's click listener.
   */
  private View argumentView;

  @UiThread
  public RegistOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain field bindings with no click handling use the typed lookup directly.
    target.registActivityPhonenum = Utils.findRequiredViewAsType(source, R.id.regist_activity_phonenum, "field 'registActivityPhonenum'", BiuEditText.class);
    target.registActivityPhonecode = Utils.findRequiredViewAsType(source, R.id.regist_activity_phonecode, "field 'registActivityPhonecode'", BiuEditText.class);
    target.registActivityPwd1 = Utils.findRequiredViewAsType(source, R.id.regist_activity_pwd1, "field 'registActivityPwd1'", BiuEditText.class);
    target.registActivityPwb2 = Utils.findRequiredViewAsType(source, R.id.regist_activity_pwb2, "field 'registActivityPwb2'", BiuEditText.class);
    // The untyped view is fetched first because it serves both as the typed field and as the click
    // source; the description names both the field and the method for the error message.
    View view = Utils.findRequiredView(source, R.id.regist_btn_regist, "field 'registBtnRegist' and method 'onViewClicked'");
    target.registBtnRegist = Utils.castView(view, R.id.regist_btn_regist, "field 'registBtnRegist'", Button.class);
    registButtonView = view;
    // The debouncing listener swallows repeated taps that arrive before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's switch on its id picks the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send_sms, "field 'txtSendSms' and method 'onViewClicked'");
    target.txtSendSms = Utils.castView(view, R.id.txt_send_sms, "field 'txtSendSms'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar has no click handler, so it uses the typed lookup alone.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_regist_argument, "field 'txtRegistArgument' and method 'onViewClicked'");
    target.txtRegistArgument = Utils.castView(view, R.id.txt_regist_argument, "field 'txtRegistArgument'", TextView.class);
    argumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the target was cleared last time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registActivityPhonenum = null;
    target.registActivityPhonecode = null;
    target.registActivityPwd1 = null;
    target.registActivityPwb2 = null;
    target.registBtnRegist = null;
    target.txtSendSms = null;
    target.progress = null;
    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.txtRegistArgument = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // target.
    registButtonView.setOnClickListener(null);
    registButtonView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    backView.setOnClickListener(null);
    backView = null;
    argumentView.setOnClickListener(null);
    argumentView = null;

    // Cleared last so the guard above catches repeated calls.
    this.target = null;
  }
}
