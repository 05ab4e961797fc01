/*
 * Fetches the home screen's data. News pages, menu items, banners, provinces, child cities and
 * unread counts come from POST requests with string parameters on the application-wide request
 * queue, while the city list is built in memory. Every load has its own success and error callback
 * on the single listener given to the constructor. The listener therefore tells results apart by
 * which method is called rather than by their type. No load depends on another having run first.
 */
package com.zallerex.main.fragment.homepage;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.HomeItemBean;
import com.zallerex.bean.HomePageBanner;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.MessageNoRead;
import com.zallerex.bean.NewsListBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zaaach.citypicker.model.HotCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each load method posts one Volley request and reports the result or the error to the listener.
 * Nothing is cached or deduplicated, so repeated calls send repeated requests and each one calls
 * back.
 */
public class HomeModelImpl implements HomeModel{
    /**
     * Network callbacks call this without a null check. It must stay non-null as long as any
     * request can still complete.
     */
    private HomeDataListener listener;
    /**
     * Holds the list from the latest loadCities call; each call replaces it rather than clearing
     * it.
     */
    private List<HotCity> cities;

    /**
     * The listener is needed by every network load; only loadCities checks it for null.
     */
    public HomeModelImpl(HomeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadNews(int start, int length) {
        // A fresh map is built on every call, so parameters from one request never carry into the
        // next.
        Map<String, String> params = new HashMap<>();
        // Numbers are sent as decimal strings; for example, start 20 and length 10 go out as "20"
        // and "10".
        params.put("start", "" + start);
        params.put("length", "" + length);
        // Read when the request is built, so the area code in effect at call time is the one sent.
        params.put("areaCode", AppConstants.areaCode);
        // The request is typed on NewsListBean, so the success listener is handed that type.
        GsonRequest<NewsListBean> newsListRequest = new GsonRequest<NewsListBean>(Request.Method.POST, ApiUrls.newsListUrl, NewsListBean.class, params,
                new Response.Listener<NewsListBean>() {
                    @Override
                    public void onResponse(NewsListBean newsListBean) {
                        // Volley delivers responses on the main thread, so the listener may touch
                        // views directly.
                        listener.onNewsLoaded(newsListBean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onNewsError(volleyError);
            }
        });
        // Adding to the queue only schedules the request; loadNews returns at once and one of the
        // two callbacks runs later.
        DSLApplication.getRequestQueue().add(newsListRequest);
    }

    // Fixed list of supported cities with their area codes.
    @Override
    public void loadCities() {
        // A new list is built on every call. Lists already passed to onCityListLoaded are left
        // unchanged.
        cities = new ArrayList<>();

        // The list keeps the order of these calls, and that order is what the listener receives.
        cities.add(new HotCity("北京市", "北京", "100010000"));
        cities.add(new HotCity("郑州市", "郑州", "2000010000"));
        cities.add(new HotCity("青岛市", "青岛", "1400010000"));
        cities.add(new HotCity("济南市", "济南", "1400020000"));
        cities.add(new HotCity("哈尔滨市", "哈尔滨", "1100010000"));
        cities.add(new HotCity("长春市", "长春", "2300010000"));
        cities.add(new HotCity("沈阳市", "沈阳", "1300020000"));

        // Built synchronously with no network, so the callback runs before loadCities returns.
        if (listener != null) {
            // With no listener, the list is still built and kept in cities but reported to no one.
            listener.onCityListLoaded(cities);
        }
    }

    @Override
    public void loadHomeItems() {
        Map<String, String> params = new HashMap<>();
        // Posted with an empty parameter map. Banners, popups and unread counts are requested the
        // same way.
        GsonRequest<HomeItemBean> menuRequest = new GsonRequest<HomeItemBean>(Request.Method.POST, ApiUrls.indexMenuUrl, HomeItemBean.class, params,
                new Response.Listener<HomeItemBean>() {
                    @Override
                    public void onResponse(HomeItemBean homeItemBean) {
                        // The response object is passed on as it is; any check of its content is
                        // left to the listener.
                        listener.onHomeItemsLoaded(homeItemBean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onHomeItemsError(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(menuRequest);
    }

    @Override
    public void loadBanners() {
        Map<String, String> params = new HashMap<>();
        GsonRequest<HomePageBanner> bannerRequest = new GsonRequest<HomePageBanner>(Request.Method.POST, ApiUrls.bannerListUrl, HomePageBanner.class, params,
                new Response.Listener<HomePageBanner>() {
                    @Override
                    public void onResponse(HomePageBanner homePageBanner) {
                        listener.onBannerLoaded(homePageBanner);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Errors are forwarded as the VolleyError itself, with no conversion to text here.
                listener.onBannerError(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(bannerRequest);
    }

    @Override
    public void loadPopups() {
        Map<String, String> params = new HashMap<>();
        GsonRequest<HomePopwBean> popwRequest = new GsonRequest<HomePopwBean>(Request.Method.POST, ApiUrls.findProvinceUrl, HomePopwBean.class, params,
                new Response.Listener<HomePopwBean>() {
                    @Override
                    public void onResponse(HomePopwBean homePopwBean) {
                        listener.onPopupLoaded(homePopwBean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onPopupError(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(popwRequest);
    }

    @Override
    public void loadChildCities(String parentCode) {
        Map<String, String> params = new HashMap<>();
        // parentCode is the only parameter. Results go to the separate onSecondPopup callbacks, so
        // they stay apart from loadPopups results.
        params.put("parentCode", parentCode);
        GsonRequest<HomePopwBean> popwRequest = new GsonRequest<HomePopwBean>(Request.Method.POST, ApiUrls.findCityUrl, HomePopwBean.class, params,
                new Response.Listener<HomePopwBean>() {
                    @Override
                    public void onResponse(HomePopwBean homePopwBean) {
                        listener.onSecondPopupLoaded(homePopwBean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onSecondPopupError(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(popwRequest);
    }

    @Override
    public void loadUnreadMessages() {
        Map<String, String> params = new HashMap<>();
        GsonRequest<MessageNoRead> unreadRequest = new GsonRequest<MessageNoRead>(Request.Method.POST, ApiUrls.unReadCountUrl, MessageNoRead.class, params,
                new Response.Listener<MessageNoRead>() {
                    @Override
                    public void onResponse(MessageNoRead messageNoRead) {
                        // The whole MessageNoRead object is forwarded as it is.
                        listener.onUnreadMessagesLoaded(messageNoRead);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onUnreadMessagesError(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(unreadRequest);
    }
}
