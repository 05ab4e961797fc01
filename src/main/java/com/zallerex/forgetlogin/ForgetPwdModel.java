/*
 * Declares the two network operations, requesting a code and resetting the password, that the
 * presenter delegates to.
 */
package com.zallerex.forgetlogin;

/**
 * 类描述：负责处理忘记密码的逻辑
 */

public interface ForgetPwdModel {

    void requestSmsCode(String phone);

    void resetPassword(String newPwd, String phone, String code, String msgId);
}
