/*
 * Lists what the registration screen must display: loading state, picker selections, registration,
 * upload, province and city results, and their error texts.
 */
package com.zallerex.regist_two;

import com.android.volley.VolleyError;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.UploadBean;

/**
 * The presenter checks its view reference for null before each call it makes here, so after
 * detachView it calls none of these.
 */
public interface RegistView {
    // 初始化界面
    void initView();
    
    // 显示加载中状态
    void showLoading();
    
    // 显示所选科技领域
    void showTechnicalField(String name);
    
    // 显示注册结果提示
    void showRegisterMessage(String message);
    
    // 显示城市选择结果
    void showCityPicked(com.zaaach.citypicker.model.City cityModel);
    
    // 注册成功回调
    void onRegisterSuccess();
    
    // 显示网络错误
    void showNetworkError(VolleyError error);
    
    // 隐藏加载中状态
    void hideLoading();
    
    // 显示上传成功
    void showUploadSuccess(UploadBean uploadBean);
    
    // 显示上传错误
    void showUploadError(String errorMessage);
    
    // 显示省份数据
    void showProvinces(HomePopwBean homePopwBean);
    
    // 显示省份数据错误
    void showProvincesError(String errorMessage);
    
    // 显示城市数据
    void showCities(HomePopwBean homePopwBean);
    
    // 显示城市数据错误
    void showCitiesError(String errorMessage);
}
