/*
 * Performs the signature network calls and reports their results to a SignListener. uploadFile
 * sends the file at a path plus text fields as a multipart POST through OkHttp, with token and
 * userId headers from AppConstants. It parses the JSON reply into an UploadBean with Gson and
 * posts each network outcome to the main thread. submitSign posts the declaration number,
 * signature type and image URL as form parameters through a Volley GsonRequest on the
 * application's queue.
 */
package com.zallerex.sing;

import okhttp3.Call;
import okhttp3.Callback;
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
    /**
     * Bound to the main looper so listener callbacks from OkHttp's worker threads run on the UI
     * thread.
     */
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

        // The server field names differ from the parameters: id is sent as declareNo, type as
        // signatureType and img as signatureUrl.
        Map<String, String> params = new HashMap<String, String>();
        params.put("declareNo", id);
        params.put("signatureType", type);
        params.put("signatureUrl", img);

        GsonRequest<UploadBean> request = new GsonRequest<>(Request.Method.POST, ApiUrls.signatureUrl, UploadBean.class, params, new Response.Listener<UploadBean>() {
            @Override
            public void onResponse(UploadBean uploadBean) {

                // Volley delivers responses on the main thread, so no handler post is needed here.
                listener.onSignSuccess(uploadBean);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                listener.onError(volleyError);
            }
        });

        DSLApplication.getRequestQueue().add(request);
    }

    public void executeUpload(String url, Map<String, String> params, String path) {
        File file = new File(path);

        // A missing file is reported at once, on the caller's thread, before any request is built.
        if (!file.exists())

        {
            listener.onUploadFailed("");
            return;

        }


        // A new client is made for each upload; newBuilder below derives a copy with a 5000 ms
        // read timeout.
        OkHttpClient client = new OkHttpClient();  //创建OkHttpClient对象

        MultipartBody.Builder builder = new MultipartBody.Builder();     //创建表单请求体
        builder.setType(MultipartBody.FORM);

        if (file != null) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // The file part goes under the form name fileName with the file's own name, so
            // /sdcard/a/sign.png is sent as sign.png.
            builder.addFormDataPart("fileName", file.getName(), body);

        }

//传入参数
        if (params != null) {
            Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // String.valueOf turns a null key or value into the text "null" instead of
                // failing.
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        //创建Request
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).addHeader("token", AppConstants.token).addHeader("userId", AppConstants.userId).post(builder.build()).build();

        //设置超时，调用newCall得到call对象并异步执行

        client.newBuilder().readTimeout(5000,
                TimeUnit.MILLISECONDS).build().newCall(request).enqueue(new Callback() {
            // Covers connection errors and timeouts; the failure is reported with an empty
            // message.
            @Override
            public void onFailure(Call call,
                                   IOException e) { //TODO 请求失败

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUploadFailed("");
                    }
                });
            }

            @Override
            public void onResponse(Call call,
                                   okhttp3.Response response) throws IOException {
                // Only 2xx responses are parsed; any other response is closed and reported as a
                // failure.
                if (response.isSuccessful()) {
                    // string() reads the whole body. This runs on an OkHttp thread, which is why
                    // each result is posted through mainHandler.
                    String result = response.body().string();//TODO 注意，在子线程中，不能直接弹出对话框，否则报错。

                    Gson gson = new Gson();
                    try {
                        // A body that Gson cannot parse into UploadBean lands in the catch and is
                        // reported as an upload failure.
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
                                listener.onUploadFailed("");

                            }
                        });
                    }

                } else {
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUploadFailed("");

                        }
                    });
                }
            }
        });


    }


}
