/*
 * The screen-side contract the registration presenter drives: the loading indicator, success and
 * error display for registration and SMS code sending, and doRegister to submit the collected
 * form.
 */
package com.zallerex.regist_first;

import com.android.volley.VolleyError;
import com.zallerex.bean.Regist_Result_Beam;

public interface RegistView {

    void initView();

    void showLoading();

    void hideLoading();

    void onRegisterSuccess();

    void showRegisterError(String string);

    void showVolleyError(VolleyError error);

    void doRegister();

    void onSmsCodeSent();

    public void showToast(String str);

    public void onSmsSentResult(Regist_Result_Beam result);

    public void onSmsSendFailure(String msg);

    public void showSmsError(String error);
}
