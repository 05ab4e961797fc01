package com.zallerex.main.fragment.homepage;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/**
 * Presenter of the home screen, implemented by HomePagePresenterImpl. Results reach the view
 * through HomePageView.
 */
public interface HomePagePresenter {
    void detachView();

    void loadNews(int start, int length);
    void locate();

    void showCityPicker(Context context, FragmentManager fm);

    void loadBanner();
    void loadPopup();
    void loadSecondPopup(String parentCode);
    void loadHomeItems(String code);
    void loadUnreadMessages();
}
