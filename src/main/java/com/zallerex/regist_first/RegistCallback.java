/*
 * Receives the outcome of the registration and SMS code requests: a parsed result on success or a
 * VolleyError on failure.
 */
package com.zallerex.regist_first;

import com.android.volley.VolleyError;
import com.zallerex.bean.Regist_Result_Beam;

public interface RegistCallback {
        void onRegisterResult(Regist_Result_Beam result);

        void onRegisterError(VolleyError volleyError);

        // 发送验证码结果
        public void onSendCodeResult(Regist_Result_Beam result);

        public void onSendCodeError(VolleyError volleyError);
    }
