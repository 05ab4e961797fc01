/*
 * Operations the home-page presenter calls to update the UI: a show method for each data kind with
 * a matching error method that takes display text, plus loading-state, location-result and
 * city-pick callbacks.
 */
package com.zallerex.main.fragment.homepage;

import com.amap.api.location.AMapLocation;
import com.android.volley.VolleyError;
import com.zallerex.bean.HomeItemBean;
import com.zallerex.bean.HomePageBanner;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.MessageNoRead;
import com.zallerex.bean.NewsListBean;
import com.zaaach.citypicker.model.City;

/**   首页的view层接口
 */

public interface HomePageView {

    //获取焦点
    void getFocus();

    void showBanner(HomePageBanner beans);

    void showNewsError(String msg);

    void showNews(NewsListBean listBean);    //新闻
    void showHomeItemsError(String msg);
    void showPopupError(String msg);
    void showSecondPopupError(String msg);
    void showUnreadMessagesError(String msg);

    /**
     * The only error method taking the raw VolleyError instead of text; the presenter passes it
     * through unchanged.
     */
    void onBannerError(VolleyError error);
    void showPopup(HomePopwBean beans);
    /**
     * The presenter calls this before showing either news or a news error.
     */
    void finishLoading();
    void showSecondPopup(HomePopwBean beans);

    void showUnreadMessages(MessageNoRead beans);

    void onLocated(AMapLocation aMapLocation);

    void showLoading();

    void showHomeItems(HomeItemBean beans);//关注,保本,指数基金,股票
    void onCityPicked(City data);

    void hideLoading();
}
