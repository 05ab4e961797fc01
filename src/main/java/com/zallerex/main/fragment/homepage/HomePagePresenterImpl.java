package com.zallerex.main.fragment.homepage;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.bean.HomeItemBean;
import com.zallerex.bean.HomePageBanner;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.MessageNoRead;
import com.zallerex.bean.NewsListBean;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.GlobalData;
import com.zaaach.citypicker.a.d;
import com.zaaach.citypicker.model.a_2;
import com.zaaach.citypicker.model.b_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description:   首页的P层实现类
 */

public class HomePagePresenterImpl implements AMapLocationListener, HomeView, HomeDataListener {


    /**
     * detachView sets this to null, and every callback checks it first, so results that arrive
     * after detach are dropped.
     */
    private HomePageView view;
    private AMapLocationClientOption locationOption = null;
    private AMapLocationClient locationClient = null;
    private Context context;
    private HomePresenter model;
    private List<b_2> cityList;

    /**
     * The model gets this presenter as its listener, and init() runs only after view and context
     * are set, so any callback it triggers can already use them.
     */
    public HomePagePresenterImpl(HomePageView view, Context context) {
        this.view = view;
        this.model = new HomePresenterImpl(this);
        this.context = context;
        model.init();
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadNews(int pageNum, int typeId) {
        model.loadNews(pageNum, typeId);
    }

    @Override
    public void locate() {
        // Each call builds a new location client from the application context, with this presenter
        // as its listener.
        startLocating();
    }

    @Override
    public void onCityListLoaded(List<b_2> cityList) {
        // Kept for showCityPicker; until this arrives, cityList is null and the picker is given
        // null.
        this.cityList = cityList;
    }

    @Override
    public void onHomeItemsLoaded(HomeItemBean beans) {
        // Only code "000000" counts as success; any other code shows the server message. A null
        // bean shows nothing at all.
        if (view != null && beans != null) {
            if ("000000".equals(beans.getCode())) {
                view.showHomeItems(beans);
            } else {
                view.showHomeItemsError(beans.getMessage());
            }
        }
    }

    @Override
    public void onHomeItemsError(VolleyError error) {
        if (view != null) {
            view.showHomeItemsError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onBannerLoaded(HomePageBanner beans) {
        // Unlike the other results, a banner with another code shows no error, and a transport
        // failure passes the raw VolleyError to the view.
        if (view != null && beans != null) {
            if ("000000".equals(beans.getCode())) {
                view.showBanner(beans);
            }
        }
    }

    @Override
    public void onBannerError(VolleyError error) {
        if (view != null) {
            view.onBannerError(error);
        }
    }

    @Override
    public void onPopupLoaded(HomePopwBean beans) {
        if (view != null && beans != null) {
            if ("000000".equals(beans.getCode())) {
                view.showPopup(beans);
            } else {
                view.showPopupError(beans.getMessage());
            }
        }
    }

    @Override
    public void onPopupError(VolleyError error) {
        if (view != null) {
            view.showPopupError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onSecondPopupLoaded(HomePopwBean beans) {
        if (view != null && beans != null) {
            if ("000000".equals(beans.getCode())) {
                view.showSecondPopup(beans);
            } else {
                view.showSecondPopupError(beans.getMessage());
            }
        }
    }

    @Override
    public void onSecondPopupError(VolleyError error) {
        if (view != null) {
            view.showSecondPopupError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onUnreadMessagesLoaded(MessageNoRead beans) {
        if (view != null && beans != null) {
            if ("000000".equals(beans.getCode())) {
                view.showUnreadMessages(beans);
            } else {
                view.showUnreadMessagesError(beans.getMessage());
            }
        }
    }

    @Override
    public void onUnreadMessagesError(VolleyError error) {
        if (view != null) {
            view.showUnreadMessagesError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void showCityPicker(final Context context, FragmentManager fm) {
        // The picker gets whatever cityList holds at the moment of the call.
        com.zaaach.citypicker.b_2.a()
                .a(fm)
                .a(true)
                .a(R.style.DefaultCityPickerAnimation)
                .a(cityList)
                .a(new d() {
                    @Override
                    public void a(int position, a_2 data) {
                        // A pick is ignored if the view is detached or no data came back.
                        if (view != null && data != null) {
                            view.onCityPicked(data);
                        }
                    }

                    @Override
                    public void a() {

                    }
                }).b();
    }

    @Override
    public void loadBanner() {
        model.loadBanner();
    }

    @Override
    public void loadPopup() {
        model.loadPopup();
    }

    @Override
    public void loadSecondPopup() {
        model.loadSecondPopup();
    }

    @Override
    public void loadHomeItems(String code) {
        model.loadHomeItems(code);
    }

    @Override
    public void loadUnreadMessages() {
        model.loadUnreadMessages();
    }

    @Override
    public void onNewsLoaded(NewsListBean listBean) {
        // finishLoading runs before the bean is checked, so loading ends even on a null or failed
        // result.
        if (view != null) {
            view.finishLoading();
            if (listBean != null) {
                if ("000000".equals(listBean.getCode())) {
                    view.showNews(listBean);
                } else {
                    view.showNewsError(listBean.getMessage());
                }
            }

        }
    }

    @Override
    public void onNewsError(VolleyError error) {
        if (view != null) {
            // Loading is ended here too, so every news request finishes it on any outcome.
            view.finishLoading();
            view.showNewsError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation!=null) {
            // Globals are updated and the view is told only when d() returns 0; any other result
            // is dropped with no callback.
            if(aMapLocation.d() == 0){
                aMapLocation.b();

                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间

                aMapLocation.h();//国家信息
                aMapLocation.f();//地址，如果option中设置isNeedDdress为false，则没有此结果
                aMapLocation.i();//省信息
                aMapLocation.j();//城市信息
                aMapLocation.k();//城区信息
                aMapLocation.p();//街道信息
                aMapLocation.q();//街道门牌号信息
                aMapLocation.l();//城市编码
                aMapLocation.m();//地区编码


                // The coordinates are stored as strings by concatenation, so 31.2 becomes "31.2".
                GlobalData.latitude = latitude + "";
                GlobalData.longitude = longitude + "";
                // GlobalData is written before onLocated, so the view can read the new values
                // inside that callback.
                GlobalData.city = aMapLocation.j();
                GlobalData.cityCode = aMapLocation.l();

                if (view != null) {
                    view.onLocated(aMapLocation);
                }
            }


        }

    }

    //开始定位
    private void startLocating() {
        // 初始化定位
        locationClient = new AMapLocationClient(context.getApplicationContext());
        // 设置定位回调监听
        locationClient.a(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        // 设置定位模式为Battery_Saving，低功耗模式。
        // 设置定位模式为Device_Sensors，仅设备模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息（默认返回地址信息）
        locationOption.c(true);
        // 设置是否只定位一次,默认为false
        locationOption.b(true);
        // 设置是否强制刷新WIFI，默认为强制刷新
        locationOption.d(true);
        // 设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.a(false);
        // 设置是否开启缓存,  单次定位且setOnceLocationLatest(true)时生效
        locationOption.i(false);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.a();

    }
}
