package com.zallerex.main.fragment.homepage;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * Display operations of the home screen. The presenter reports its results through
 * HomeDataListener, not through this interface.
 */
public interface HomeView {
    void showProgress();
    void hideProgress();

    void showNews(int start, int length);
    void showPopups();
    void showCities();
    void showUnreadMessages();

    void showCityPicker(Context context, FragmentManager fm);

    void showToast(String msg);
    void showLoading();
}
