/*
 * Connects LoginActivity's fields to the views of its layout and routes clicks on the back, login,
 * register and forgot-password views to onViewClicked. The constructor looks up every view by id
 * and fails if one is missing or of the wrong type. It keeps the four clickable views so that
 * unbind can later clear their listeners along with the target's fields.
 */
package com.zallerex.login;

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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  protected T target;

  private View viewBack;

  private View viewLogin;

  private View viewRegist;

  private View viewForget;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack' and method 'onViewClicked'");
    target.toorbarLayoutMainBack = Utils.castView(view, R.id.toorbar_layout_main_back, "field 'toorbarLayoutMainBack'", LinearLayout.class);
    viewBack = view;
    // The debouncing listener drops further clicks on this or any other debounced view until the
    // current click has been handled, so a burst of taps does not start several logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one step, so no extra reference to them
    // is kept here.
    target.toorbarTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.toorbar_txt_main_title, "field 'toorbarTxtMainTitle'", TextView.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", BiuEditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", BiuEditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_regist, "field 'txtRegist' and method 'onViewClicked'");
    target.txtRegist = Utils.castView(view, R.id.txt_regist, "field 'txtRegist'", TextView.class);
    viewRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget, "field 'txtForget' and method 'onViewClicked'");
    target.txtForget = Utils.castView(view, R.id.txt_forget, "field 'txtForget'", TextView.class);
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toorbarLayoutMainBack = null;
    target.toorbarTxtMainTitle = null;
    target.loginPhone = null;
    target.loginPwd = null;
    target.loginBtn = null;
    target.txtRegist = null;
    target.txtForget = null;
    target.progress = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity through these anonymous classes.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegist.setOnClickListener(null);
    viewRegist = null;
    viewForget.setOnClickListener(null);
    viewForget = null;

    this.target = null;
  }
}
