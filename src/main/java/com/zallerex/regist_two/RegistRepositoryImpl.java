/*
 * Performs the registration network work and builds two fixed lists. Registration and the province
 * and city lookups are Volley form POSTs decoded by GsonRequest and added to the application-wide
 * queue, and their listeners pass results straight to the callback. File upload goes through
 * OkHttp instead, so its results arrive on a background thread and are re-posted to the main
 * thread through mainHandler. The technical-field and hot-city lists are built in memory and
 * handed to the callback at once, without any network call.
 */
package com.zallerex.regist_two;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.HomePopwBean;
import com.zallerex.bean.RegistBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.ui.dialog.entity.ImageSourceOption;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class RegistRepositoryImpl implements RegistRepository {
    /**
     * Receives every result; it is set only in the constructor.
     */
    private RegistRepositoryCallback callback;
    private ArrayList<ImageSourceOption> technicalFieldList;
    private List<com.zaaach.citypicker.model.HotCity> cityList;
    private Handler mainHandler;
    
    public RegistRepositoryImpl(RegistRepositoryCallback callback) {
        this.callback = callback;
        // Bound to the main looper so that OkHttp callbacks, which run on a background thread,
        // reach the callback on the UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public void register(RegistBean registBean) {
        // Maps bean getters to the server's form field names. For example, getPerson_name is sent
        // as "head" and getCompany_technology as "technicalField".
        Map<String, String> params = new HashMap<>();
        params.put("email", registBean.getEmaol_address());
        params.put("telephone", registBean.getPhone());
        params.put("head", registBean.getPerson_name());
        params.put("creditCode", registBean.getCompany_code());
        params.put("companyName", registBean.getCompany_name());
        params.put("technicalField", registBean.getCompany_technology());
        params.put("companyAddress", registBean.getCompany_address());
        params.put("areaCode", registBean.getAreaCode());
        params.put("businessLicense", registBean.getBusinessLincence());
        params.put("provinceCode", registBean.getProvinceCode());
        params.put("cityCode", registBean.getCityCode());
        params.put("mainBusiness", registBean.getMainBusiness());
        
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.perfectCompanyInfoUrl,
                Regist_Result_Beam.class,
                params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        callback.onRegisterResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onRegisterError(error);
                    }
                });
        // Volley delivers the listener calls on the main thread, so no Handler is needed here,
        // unlike the upload path.
        DSLApplication.getRequestQueue().add(request);
    }
    
    @Override
    public void loadTechnicalFields() {
        // 加载科技领域列表
        technicalFieldList = new ArrayList<>();
        // Ids run from 1 to 8 in insertion order. The presenter's dialog reads this list by row
        // position, so reordering these lines changes which name a row reports.
        technicalFieldList.add(new ImageSourceOption("电子信息技术", 1));
        technicalFieldList.add(new ImageSourceOption("生物与新医药技术", 2));
        technicalFieldList.add(new ImageSourceOption("航空航天技术", 3));
        technicalFieldList.add(new ImageSourceOption("新材料技术", 4));
        technicalFieldList.add(new ImageSourceOption("高技术服务业", 5));
        technicalFieldList.add(new ImageSourceOption("新能源及节能技术", 6));
        technicalFieldList.add(new ImageSourceOption("资源与环境技术", 7));
        technicalFieldList.add(new ImageSourceOption("高新技术改造传统产业", 8));
        
        // Runs synchronously, so when called from the presenter constructor, the list is already
        // stored there by the time that constructor continues.
        if (callback != null) {
            callback.setTechnicalFields(technicalFieldList);
        }
    }
    
    @Override
    public void loadCityList() {
        // 加载城市列表
        cityList = new ArrayList<>();
        // The seven entries are fixed, and setCities receives the same list object this field
        // holds.
        cityList.add(new com.zaaach.citypicker.model.HotCity("北京市", "北京", "100010000"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("郑州市", "郑州", "2000010000"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("青岛市", "青岛", "1400010000"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("济南市", "济南", "1400020000"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("哈尔滨市", "哈尔滨", "1100010000"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("长春市", "长春", "2300010000"));
        cityList.add(new com.zaaach.citypicker.model.HotCity("沈阳市", "沈阳", "1300020000"));
        
        if (callback != null) {
            callback.setCities(cityList);
        }
    }
    
    @Override
    public void uploadFile(String url, Map<String, String> params, String filePath) {
        // Only delegates. All the work, including the missing-file check, happens in
        // postMultipart.
        postMultipart(url, params, filePath);
    }
    
    @Override
    public void loadProvinces() {
        // 加载省份数据
        Map<String, String> params = new HashMap<>();
        // The province query sends no form fields.
        GsonRequest<HomePopwBean> request = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.findProvinceUrl,
                HomePopwBean.class,
                params,
                new Response.Listener<HomePopwBean>() {
                    @Override
                    public void onResponse(HomePopwBean response) {
                        callback.onProvincesLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onProvincesError(error);
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }
    
    @Override
    public void loadCities(String areaCode) {
        // 加载城市数据
        Map<String, String> params = new HashMap<>();
        // The code passed in is sent under the form key parentCode.
        params.put("parentCode", areaCode);
        GsonRequest<HomePopwBean> request = new GsonRequest<>(
                Request.Method.POST,
                ApiUrls.findCityUrl,
                HomePopwBean.class,
                params,
                new Response.Listener<HomePopwBean>() {
                    @Override
                    public void onResponse(HomePopwBean response) {
                        callback.onCitiesLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onCitiesError(error);
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }
    
    public void postMultipart(String url,Map<String, String> params, String filePath) {
        // A missing file is reported synchronously on the calling thread, before any request is
        // built, and nothing is sent.
        File file = new File(filePath);
        if (!file.exists()) {
            callback.onUploadError("文件不存在");
            return;
        }
        
        // A new client is built for every upload. newBuilder below derives a copy with a 5000 ms
        // read timeout and leaves this instance's own settings unchanged.
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (file != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("fileName", file.getName(), fileBody);
        }
        // 如果还有其他参数
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // String.valueOf turns a null key or value into the text "null" instead of
                // failing.
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        // token and userId are read from AppConstants when the request is built, not when it is
        // sent.
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .addHeader("token", AppConstants.token)
                .addHeader("userId", AppConstants.userId)
                .post(builder.build())
                .build();
        client.newBuilder().readTimeout(5000L, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                // Every network failure or timeout reaches the view as the fixed text 上传失败, and
                // the exception itself is not passed on.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadError("上传失败");
                    }
                });
            }
            
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read in full on the OkHttp thread and logged before parsing.
                    String body = response.body().string();
                    Logger.logDebug("upload", body);
                    Gson gson = new Gson();
                    try {
                        // Malformed JSON lands in the catch below and becomes 解析失败. An empty body
                        // makes Gson return null, and the presenter ignores a null result.
                        final UploadBean uploadBean = gson.fromJson(body, UploadBean.class);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadResult(uploadBean);
                            }
                        });
                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadError("解析失败");
                            }
                        });
                    }
                } else {
                    // A non-2xx status closes the response without reading it and reports 解析失败,
                    // the same text used for a parse error.
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onUploadError("解析失败");
                        }
                    });
                }
            }
        });
    }
}
