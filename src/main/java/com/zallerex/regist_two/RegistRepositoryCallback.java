/*
 * Receives the outcomes of repository work: a success and a failure method for each network
 * operation, plus two setters for lists the repository builds in memory. RegistRepositoryImpl
 * invokes these on the main thread, since Volley delivers there and upload results are posted
 * through a main-looper Handler.
 */
package com.zallerex.regist_two;

import com.android.volley.VolleyError;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.ui.dialog.entity.ImageSourceOption;

import java.util.ArrayList;
import java.util.List;

public interface RegistRepositoryCallback {
    // 注册结果回调
    void onRegisterResult(Regist_Result_Beam result);
    
    // 注册错误回调
    void onRegisterError(VolleyError error);
    
    // 科技领域列表回调
    void setTechnicalFields(ArrayList<ImageSourceOption> technicalFields);
    
    // 城市列表回调
    void setCities(List<com.zaaach.citypicker.model.HotCity> cities);
    
    // 上传结果回调
    void onUploadResult(UploadBean uploadBean);
    
    // 上传错误回调
    void onUploadError(String errorMessage);
    
    // 省份数据加载回调
    void onProvincesLoaded(HomePopwBean homePopwBean);
    
    // 省份数据加载错误回调
    void onProvincesError(VolleyError error);
    
    // 城市数据加载回调
    void onCitiesLoaded(HomePopwBean homePopwBean);
    
    // 城市数据加载错误回调
    void onCitiesError(VolleyError error);
}
