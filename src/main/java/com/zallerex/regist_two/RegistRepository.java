/*
 * Declares the data work behind registration. Every method returns void, and in the shown
 * implementation results come back through RegistRepositoryCallback.
 */
package com.zallerex.regist_two;

import com.zallerex.bean.RegistBean;

import java.util.Map;

public interface RegistRepository {
    // 注册
    void register(RegistBean registBean);
    
    // 加载科技领域列表
    void loadTechnicalFields();
    
    // 加载城市列表
    void loadCityList();
    
    // 上传文件
    void uploadFile(String url, Map<String, String> params, String filePath);
    
    // 加载省份数据
    void loadProvinces();
    
    // 加载城市数据
    void loadCities(String provinceCode);
}
