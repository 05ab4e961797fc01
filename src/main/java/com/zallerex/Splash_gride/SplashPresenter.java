/*
 * Presenter contract: check the saved login data, and drop the view reference.
 */
package com.zallerex.Splash_gride;

import android.content.Context;

public interface SplashPresenter {
    void checkLogin(Context context);

    void detachView();
}
