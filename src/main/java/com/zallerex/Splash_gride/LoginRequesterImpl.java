/*
 * Sends the phone and password as a POST through the app-wide Volley queue and passes the parsed
 * LoginBean or the VolleyError to the callback given at construction. login only enqueues the
 * request and returns at once, and the callback fires later, when Volley delivers the response.
 */
package com.zallerex.Splash_gride;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.LoginBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class LoginRequesterImpl implements LoginRequester{

    private LoginCallback callback;

    public LoginRequesterImpl(LoginCallback callback){
        this.callback = callback;
    }

    @Override
    public void login(String phone, String password) {

        // The map keys are the form field names the login endpoint receives.
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("password",password);

        GsonRequest<LoginBean> request = new GsonRequest<>(Request.Method.POST, ApiUrls.loginUrl,
                LoginBean.class, params, new Response.Listener<LoginBean>() {
            @Override
            public void onResponse(LoginBean response) {
                callback.onLoginSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onLoginError(error);
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }

}
