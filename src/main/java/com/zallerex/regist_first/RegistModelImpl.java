/*
 * Sends registration and verification-code requests as POSTs with form parameters through the
 * application's shared Volley request queue, parsing each reply into a Regist_Result_Beam with
 * GsonRequest. Each request's success listener and error listener forward to the RegistCallback
 * given at construction. So both methods return at once, and every outcome arrives later through
 * the callback.
 */
package com.zallerex.regist_first;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.RegistBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class RegistModelImpl implements RegistModel {

    /**
     * Receives every success and error; it is used without a null check, so it must be non-null.
     */
    private RegistCallback listener;

    public RegistModelImpl(RegistCallback listener) {
        this.listener = listener;
    }

    @Override
    public void register(RegistBean bean) {
        // The password value is whatever the bean holds; the registration screen stores it already
        // encrypted. msgId pairs the entered code with the earlier SMS send.
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", bean.getPhone());
        map.put("password", bean.getPwd1());
        map.put("verifyCode", bean.getVerifyCode());
        map.put("msgId", bean.getMsgId());
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<Regist_Result_Beam>(
                Request.Method.POST, ApiUrls.registerUrl, Regist_Result_Beam.class, map,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam result) {
                        listener.onRegisterResult(result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onRegisterError(volleyError);
            }
        });

        // Adding the request to the queue sends it; the outcome reaches the caller only through
        // listener.
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void sendSmsCode(String phone) {
        Map<String, String> map = new HashMap<String, String>();
        // The phone number is the only parameter; the reply, carrying the message id, goes to
        // onSendCodeResult.
        map.put("phone", phone);
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<Regist_Result_Beam>(
                Request.Method.POST, ApiUrls.verifyCodeUrl, Regist_Result_Beam.class, map,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam result) {
                        listener.onSendCodeResult(result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onSendCodeError(volleyError);
            }
        });

        DSLApplication.getRequestQueue().add(request);
    }
}
