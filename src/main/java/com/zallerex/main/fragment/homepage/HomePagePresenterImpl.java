/*
 * Presenter for the home page: it takes load requests from the view, forwards them to a
 * HomeModelImpl built with itself as listener, and turns each model callback into a HomePageView
 * call. Most loaded callbacks show data only when the bean's code equals "000000" and otherwise
 * show the bean's message as an error, while network failures become text through
 * VolleyErrorHelper. Each callback that reaches the view checks it for null first, so results
 * arriving after detachView are dropped. It also runs one-shot AMap location, storing the fix in
 * GlobalData, and opens the city picker with the cached hot-city list.
 */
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
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description:   首页的P层实现类
 */

public class HomePagePresenterImpl implements AMapLocationListener, HomePagePresenter, HomeDataListener {


    /**
     * Set to null by detachView; every method that uses it checks for null first.
     */
    private HomePageView view;
    private AMapLocationClientOption locationOption = null;
    /**
     * Replaced on each startLocating call and destroyed both before replacement and in detachView;
     * null until locate is first called.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Context from the constructor, used for the location client's application context and for
     * turning VolleyErrors into text.
     */
    private Context context;
    private HomeModel model;
    /**
     * Null until the model calls onCityListLoaded, so a picker opened before then is given null as
     * its hot cities.
     */
    private List<HotCity> cityList;

    /**
     * The model gets this presenter as its listener, and loadCities() runs only after view and context
     * are set, so any callback it triggers can already use them.
     */
    public HomePagePresenterImpl(HomePageView view, Context context) {
        this.view = view;
        this.model = new HomeModelImpl(this);
        this.context = context;
        model.loadCities();
    }

    /**
     * Model requests already in flight still call back afterwards, but with view null they reach
     * nothing.
     */
    @Override
    public void detachView() {
        this.view = null;
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void loadNews(int start, int length) {
        // The outcome comes back through onNewsLoaded or onNewsError, both of which end the view's
        // loading state.
        model.loadNews(start, length);
    }

    @Override
    public void locate() {
        // Each call builds a new location client from the application context, with this presenter
        // as its listener, in place of the one before, which is destroyed.
        startLocating();
    }

    @Override
    public void onCityListLoaded(List<HotCity> cityList) {
        // Only caches the list; the view is not told, and showCityPicker reads it when the picker
        // opens.
        this.cityList = cityList;
    }

    @Override
    public void onHomeItemsLoaded(HomeItemBean beans) {
        if (view != null && beans != null) {
            // Comparing from the literal means a bean with a null code takes the error branch
            // instead of throwing; a null bean is ignored with no view call.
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
            // The message text is built from the error and the constructor's context.
            view.showHomeItemsError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onBannerLoaded(HomePageBanner beans) {
        if (view != null && beans != null) {
            // Unlike the other loaders, a code other than "000000" shows nothing at all.
            if ("000000".equals(beans.getCode())) {
                view.showBanner(beans);
            }
        }
    }

    @Override
    public void onBannerError(VolleyError error) {
        if (view != null) {
            // The banner error is the only one passed to the view as the raw VolleyError rather
            // than as text.
            view.onBannerError(error);
        }
    }

    @Override
    public void onPopupLoaded(HomePopwBean beans) {
        if (view != null && beans != null) {
            // Same code check as the home items, reported through the first popup's own show and
            // error methods.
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
            // Same check again, but reported through the second popup's separate view methods, so
            // the two popups succeed or fail independently.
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
        // The picker gets the hot cities cached at this moment; a pick is forwarded to the view
        // only when the view is attached and the city is non-null.
        CityPicker.getInstance()
                .setFragmentManager(fm)
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setHotCities(cityList)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (view != null && data != null) {
                            view.onCityPicked(data);
                        }
                    }

                    @Override
                    public void onLocate() {

                    }
                }).show();
    }

    @Override
    public void loadBanner() {
        model.loadBanners();
    }

    @Override
    public void loadPopup() {
        model.loadPopups();
    }

    @Override
    public void loadSecondPopup(String parentCode) {
        model.loadChildCities(parentCode);
    }

    @Override
    public void loadHomeItems(String code) {
        model.loadHomeItems();
    }

    @Override
    public void loadUnreadMessages() {
        model.loadUnreadMessages();
    }

    @Override
    public void onNewsLoaded(NewsListBean listBean) {
        if (view != null) {
            // finishLoading runs before the null and code checks, so the loading state ends on any
            // response, including a null bean or a failed code.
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
            // Loading also ends first here, then the network error text is shown.
            view.finishLoading();
            view.showNewsError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation!=null) {
            // Globals are updated and the view is told only when getErrorCode() returns 0; any other result
            // is dropped with no callback.
            if(aMapLocation.getErrorCode() == 0){
                aMapLocation.getLocationType();

                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间

                aMapLocation.getCountry();//国家信息
                aMapLocation.getAddress();//地址，如果option中设置isNeedDdress为false，则没有此结果
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码


                // Coordinates are stored as strings by concatenation, for example a latitude of
                // 30.5 becomes "30.5"; city and city code come straight from the fix.
                GlobalData.latitude = latitude + "";
                GlobalData.longitude = longitude + "";
                GlobalData.city = aMapLocation.getCity();
                GlobalData.cityCode = aMapLocation.getCityCode();

                // GlobalData is written before this check, so it is updated even when no view is
                // attached.
                if (view != null) {
                    view.onLocated(aMapLocation);
                }
            }


        }

    }

    //开始定位
    private void startLocating() {
        // 初始化定位
        if (locationClient != null) {
            // The previous client is destroyed before the field is overwritten, because nothing
            // else keeps a reference to it.
            locationClient.onDestroy();
        }
        // The client gets the application context rather than the stored context, and this
        // presenter becomes its listener on the next line.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        // 设置定位模式为Battery_Saving，低功耗模式。
        // 设置定位模式为Device_Sensors，仅设备模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        // 设置是否只定位一次,默认为false
        locationOption.setOnceLocation(true);
        // 设置是否强制刷新WIFI，默认为强制刷新
        locationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置,默认为false，不允许模拟位置
        locationOption.setMockEnable(false);
        // 设置是否开启缓存,  单次定位且setOnceLocationLatest(true)时生效
        locationOption.setLocationCacheEnable(false);
        // 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();

    }
}
