/*
 * Startup and teardown actions MainActivity asks of its presenter.
 */
package com.zallerex.main;

public interface MainPresenter {

    void detachView();

    void loadCompanyInfo();

    void checkUpdate();

    void clearApkCache();
}
