package com.zallerex.sing;

import a.ac;
import a.ad;
import a.ae;
import a.e;
import a.f;
import a.x;
import a.y;
import a.z;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.UploadBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SignApiImpl implements SignApi {

    private SignListener listener;
    private Handler mainHandler;

    public SignApiImpl(SignListener listener) {
        this.listener = listener;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void uploadFile(String url, Map<String, String> params, String path) {
        executeUpload(url, params, path);
    }

    @Override
    public void submitSign(String id, String type, String img) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("declareNo", id);
        params.put("signatureType", type);
        params.put("signatureUrl", img);

        // 1 = POST
        GsonRequest<UploadBean> request = new GsonRequest<>(1, ApiUrls.signatureUrl, UploadBean.class, params, new Response.Listener<UploadBean>() {
            @Override
            public void onResponse(UploadBean uploadBean) {

                listener.onSignSuccess(uploadBean);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onError(volleyError);
            }
        });

        DSLApplication.getRequestQueue().a(request);
    }

    public void executeUpload(String url, Map<String, String> params, String path) {
        File file = new File(path);

        if (!file.exists())

        {
            listener.showMessage("");
            return;

        }


        z client = new z();  //创建OkHttpClient对象

        y.a_2 builder = new y.a_2();     //创建表单请求体
        builder.a(y.e);

        if (file != null) {
            ad body = ad.create(x.a("image/*"), file);
            builder.a("fileName", file.getName(), body);

        }

//传入参数
        if (params != null) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.a(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        //创建Request
        ac request = new ac.a_2().a(url).b("token", AppConstants.token).b("userId", AppConstants.userId).a(builder.a()).d();

        //设置超时，调用newCall得到call对象并异步执行

        client.A().b(5000,
                TimeUnit.MILLISECONDS).c().a(request).a(new f() {
            @Override
            public void onFailure(e call,
                                   IOException e) { //TODO 请求失败

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.showMessage("");
                    }
                });
            }

            @Override
            public void onResponse(e call,
                                   ae response) throws IOException {
                if (response.d()) {
                    String result = response.h().g();//TODO 注意，在子线程中，不能直接弹出对话框，否则报错。

                    Gson gson = new Gson();
                    try {
                        final UploadBean uploadBean = gson.fromJson(result, UploadBean.class);

                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onUploadSuccess(uploadBean);


                            }
                        });

                    } catch (Exception e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.showMessage("");

                            }
                        });
                    }

                } else {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.showMessage("");

                        }
                    });
                }
            }
        });


    }


}
