/*
 * Logs in again with credentials saved in the private Login_Info preferences. On a successful
 * response it stores the user id and token in the static fields of AppConstants, and a failed
 * request clears both to empty strings. The presenter is its own LoginCallback, so the requester
 * it builds reports straight back to it.
 */
package com.zallerex.Splash_gride;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.zallerex.bean.LoginBean;
import com.zallerex.utils.AppConstants;

public class SplashPresenterImpl implements SplashPresenter,LoginCallback{

    private SplashView view;
    private LoginRequester loginRequester;

    public SplashPresenterImpl(SplashView view){
        this.view = view;
        loginRequester = new LoginRequesterImpl(this);
    }

    @Override
    public void checkLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("Login_Info", Context.MODE_PRIVATE);
        String phone = preferences.getString("phone", "");
        String password = preferences.getString("password", "");
        // Log in again only when a phone number has been saved
        if (TextUtils.isEmpty(phone))
            return;
        loginRequester.login(phone,password);
    }

    @Override
    public void detachView(){
        this.view = null;
    }

    @Override
    public void onLoginSuccess(LoginBean response) {
        // Only code "000000" counts as success; a non-null response with any other code leaves the
        // stored values unchanged.
        if(response!=null&&"000000".equals(response.getCode())){
            AppConstants.userId = response.getResult().getUserId();
            AppConstants.token = response.getResult().getToken();
        }
    }

    @Override
    public void onLoginError(VolleyError error) {
        AppConstants.token = "";
        AppConstants.userId = "";
    }
}
