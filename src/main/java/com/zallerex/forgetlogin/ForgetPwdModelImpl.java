/*
 * Turns the two forget-password operations into Volley POST requests with form parameters. The
 * responses are parsed by GsonRequest into bean classes and forwarded to the single callback given
 * at construction. Both requests go onto the application-wide request queue.
 */
package com.zallerex.forgetlogin;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdModelImpl implements ForgetPwdModel {
    /**
     * Receives every response and error from both request types.
     */
    private ForgetPwdModelCallback callback;

    public ForgetPwdModelImpl(ForgetPwdModelCallback callback) {
        this.callback = callback;
    }


    /***
     * 更改密码
     */
    public void resetPassword(String newPwd, String phone, String code, String msgId) {
        // The server reads these form keys: the password already encrypted by the caller, phone,
        // verifyCode and msgId. msgId may be null if no code request succeeded before.
        Map<String, String> params = new HashMap<>();
        params.put("password", newPwd);
        params.put("phone", phone);
        params.put("verifyCode", code);
        params.put("msgId", msgId);

        // Parses the response body into UploadBean; the success and failure listeners pass their
        // results straight to the callback.
        GsonRequest resetRequest = new GsonRequest<UploadBean>(Request.Method.POST, ApiUrls.resetPasswordUrl, UploadBean.class, params,
                new Response.Listener<UploadBean>() {
                    @Override
                    public void onResponse(UploadBean uploadBean) {
                        callback.onResetResponse(uploadBean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onResetError(volleyError);

            }
        });
        // The activity's onDestroy cancels requests by this tag, which stops a pending reset from
        // calling back after the screen has been destroyed.
        resetRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(resetRequest);
    }

    /**
     * 请求短信验证码
     */
    @Override
    public void requestSmsCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);

        // Only the phone number is sent, and the response is parsed as Regist_Result_Beam, whose
        // result carries the msgId used later.
        GsonRequest smsRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.verifyCodeUrl, Regist_Result_Beam.class, params, new Response.Listener<Regist_Result_Beam>() {
            @Override
            public void onResponse(Regist_Result_Beam registResultBeam) {
                callback.onSmsResponse(registResultBeam);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onSmsError(volleyError);
            }
        });
        // This request has no tag, so the activity's cancelAll("tag") does not remove it from the
        // queue.
        DSLApplication.getRequestQueue().add(smsRequest);

    }
}
