/*
 * Starts the registration and SMS code requests; results arrive later through a callback.
 */
package com.zallerex.regist_first;

import com.zallerex.bean.RegistBean;

public interface RegistModel {
    void register(RegistBean bean);

    void sendSmsCode(String phone);
}
