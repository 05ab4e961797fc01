/*
 * Callbacks through which the home-page model reports each request's outcome: every data kind
 * except the city list has a loaded method carrying the parsed bean and an error method carrying
 * the VolleyError. HomePagePresenterImpl implements them and turns each into a view call.
 */
package com.zallerex.main.fragment.homepage;

import com.android.volley.VolleyError;
import com.zallerex.bean.HomeItemBean;
import com.zallerex.bean.HomePageBanner;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.MessageNoRead;
import com.zallerex.bean.NewsListBean;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

/**   首页数据监听接口
 */

public interface HomeDataListener {

    /**
     * HomePagePresenterImpl only caches this list and later hands it to the city picker as its hot
     * cities.
     */
    void onCityListLoaded(List<HotCity> cityList);
    void onHomeItemsLoaded(HomeItemBean beans);
    void onHomeItemsError(VolleyError error);
    void onBannerLoaded(HomePageBanner beans);
    void onBannerError(VolleyError error);
    void onPopupLoaded(HomePopwBean beans);
    void onPopupError(VolleyError error);
    void onSecondPopupLoaded(HomePopwBean beans);
    void onSecondPopupError(VolleyError error);
    void onUnreadMessagesLoaded(MessageNoRead beans);
    void onUnreadMessagesError(VolleyError error);

    void onNewsError(VolleyError error);
    void onNewsLoaded(NewsListBean listBean);

}
