/*
 * The actions the activity calls on its presenter; detach is called when the screen is destroyed.
 */
package com.zallerex.forgetlogin;

public interface ForgetPwdPresenter {
    void verifySmsCode(String phone, String code);

    void requestSmsCode(String phone);

    void resetPassword(String newPwd, String phone, String code, String msgId);

    void detach();
}
