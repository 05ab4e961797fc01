/*
 * Declares what the registration details screen asks of its presenter: submitting the form,
 * opening the technical-field and city pickers, uploading a file, loading provinces and cities,
 * prompting for permissions, and detaching the screen.
 */
package com.zallerex.regist_two;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.zallerex.bean.RegistBean;

import java.util.Map;

public interface RegistPresenter {
    // 注册
    void register(RegistBean registBean);
    
    // 显示科技领域选择对话框
    void showTechnicalDialog(Context context);
    
    // 显示城市选择器
    void showCityPicker(Context context, FragmentManager fragmentManager);
    
    // 上传文件
    void uploadFile(String url, Map<String, String> params, String filePath);
    
    // 加载省份数据
    void loadProvinces();
    
    // 加载城市数据
    void loadCities(String areaCode);
    
    // 提示到设置页面手动授权
    void checkPermission();
    
    // 解除视图
    void detachView();
}
