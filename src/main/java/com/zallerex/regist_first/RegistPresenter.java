/*
 * The actions the registration screen asks of its presenter: code checks, SMS sending,
 * registration and detaching.
 */
package com.zallerex.regist_first;

import com.zallerex.bean.RegistBean;

public interface RegistPresenter {
    void verifyCode(String tel, String code);

    void detachView();

    void register(RegistBean bean);

    void sendSmsCode(String tel);
}
