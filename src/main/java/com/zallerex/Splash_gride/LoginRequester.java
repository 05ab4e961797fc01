/*
 * Abstracts starting a login from a phone number and password.
 */
package com.zallerex.Splash_gride;

public interface LoginRequester {
    void login(String phone,String password);
}
