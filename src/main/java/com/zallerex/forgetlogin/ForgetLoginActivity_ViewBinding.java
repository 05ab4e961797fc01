/*
 * Links the views of ForgetLoginActivity's layout to its @BindView fields and routes clicks on the
 * back area, the send-code text and the submit button to onViewClicked. The constructor looks up
 * each required view by id and assigns it to the target. The three clickable views are kept in
 * fields so that unbind can later remove their listeners. unbind clears the target's view fields
 * and listeners, and it may run only once per binding.
 */
package com.zallerex.forgetlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zallerex.R;
import com.zallerex.style.BiuEditText;

public class ForgetLoginActivity_ViewBinding<T extends ForgetLoginActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View backClickView;

  private View sendSmsClickView;

  private View registClickView;

  /**
   * Each required lookup fails with its description string if the layout lacks that id, so the
   * layout and the field list must agree.
   */
  @UiThread
  public ForgetLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because the same instance needs both the typed field and a click
    // listener.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = butterknife.internal.Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    backClickView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click that arrives before the
    // previous one has been handled, then forwards the view to onViewClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toorbarTxtMainTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.activityMainToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'activityMainToolbar'", Toolbar.class);
    target.msg1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.msg_1, "field 'msg1'", ImageView.class);
    target.registActivityPhonenum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.regist_activity_phonenum, "field 'registActivityPhonenum'", BiuEditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.txt_send_sms, "field 'txtSendSms' and method 'onViewClicked'");
    target.txtSendSms = butterknife.internal.Utils.castView(view, R.id.txt_send_sms, "field 'txtSendSms'", TextView.class);
    sendSmsClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast check is done for this id.
    target.viewLine = butterknife.internal.Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.registActivityPhonecode = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.regist_activity_phonecode, "field 'registActivityPhonecode'", BiuEditText.class);
    target.msg3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.msg_3, "field 'msg3'", ImageView.class);
    target.registActivityPwd1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.regist_activity_pwd1, "field 'registActivityPwd1'", BiuEditText.class);
    target.msg5 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.msg_5, "field 'msg5'", ImageView.class);
    target.registActivityPwb2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.regist_activity_pwb2, "field 'registActivityPwb2'", BiuEditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.regist_btn_regist, "field 'registBtnRegist' and method 'onViewClicked'");
    target.registBtnRegist = butterknife.internal.Utils.castView(view, R.id.regist_btn_regist, "field 'registBtnRegist'", Button.class);
    registClickView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; after it, every @BindView field of the activity has been set.
    target.progress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing with a null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.activityMainToolbar = null;
    target.msg1 = null;
    target.registActivityPhonenum = null;
    target.txtSendSms = null;
    target.viewLine = null;
    target.registActivityPhonecode = null;
    target.msg3 = null;
    target.registActivityPwd1 = null;
    target.msg5 = null;
    target.registActivityPwb2 = null;
    target.registBtnRegist = null;
    target.progress = null;

    // Removing the listeners ensures they no longer call into the activity once the binding is
    // released.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sendSmsClickView.setOnClickListener(null);
    sendSmsClickView = null;
    registClickView.setOnClickListener(null);
    registClickView = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
