/*
 * Receives a login result: the parsed LoginBean on success, the VolleyError on failure.
 */
package com.zallerex.Splash_gride;

import com.android.volley.VolleyError;
import com.zallerex.bean.LoginBean;

public interface LoginCallback {
    void onLoginSuccess(LoginBean response);
    void onLoginError(VolleyError error);
}
