/*
 * Callbacks the presenter uses to drive the password-reset screen: loading state, plain messages,
 * and the results of code requests, code checks and password resets.
 */
package com.zallerex.forgetlogin;

import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;

public interface ForgetPwdView {
    void initView();

    void showLoading();

    void hideLoading();

    void onCodeVerified();

    void showToast(String message);

    void onCodeSent();

    void showSendCodeError(String errorMsg);

    void onResetSuccess(UploadBean uploadBean);

    void showError(String errorMsg);

    void onSmsSent(Regist_Result_Beam registResultBeam);

    void showSmsError(String errorMsg);
}
