/*
 * Performs the join screen's network calls and reports each result to the ApplyJoinCallback passed
 * to the constructor. Option loading and form submission are POST requests added to the shared
 * Volley queue, and their listeners call the callback directly. The image upload is an okhttp3
 * multipart POST, and its background callbacks are posted to the main thread through a Handler. No
 * per-request state is kept, so the calls may be made in any order.
 */
package com.zallerex.join.applyjoin;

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
import com.zallerex.bean.Apply_Submit_Bean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Volley carries the form requests and okhttp3 carries the multipart upload. Every outcome
 * goes to callback.
 */
public class ApplyJoinModelImpl implements ApplyJoinModel {
    /**
     * Set once in the constructor; every request reports its outcome here.
     */
    private ApplyJoinCallback callback;
    /**
     * Tied to the main looper, so posting to it moves upload callbacks from okhttp's worker thread
     * onto the UI thread.
     */
    private Handler handler;

    public ApplyJoinModelImpl(ApplyJoinCallback callback) {
        this.callback = callback;
        this.handler = new Handler(Looper.getMainLooper()); // 初始化 Handler
    }

    @Override
    public void fetchOptions() {
        Map<String, String> map = new HashMap<>();

        // GsonRequest parses the reply into WhellviewJoinBean. A parsed reply goes to
        // onBusinessLoaded and any Volley failure goes to onLoadError; no code check happens here.
        GsonRequest<WhellviewJoinBean> request = new GsonRequest<>(Request.Method.POST, ApiUrls.productTypeUrl, WhellviewJoinBean.class, map,
                new Response.Listener<WhellviewJoinBean>() {
                    @Override
                    public void onResponse(WhellviewJoinBean response) {
                        callback.onBusinessLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onLoadError(error);
                    }
                });
        // Adding the request to the shared queue starts it, and the method returns before any
        // reply arrives.
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void submitApply(Apply_Submit_Bean submitBean) {

        Map<String, String> map = new HashMap<>();

        // Each of the eight bean fields becomes one form parameter under a fixed key, which is the
        // name the server receives.
        map.put("registerSite", submitBean.getRegisterSite());
        map.put("contactAddress", submitBean.getContactAddress());
        map.put("businessContent", submitBean.getBusinessContent());
        map.put("officeYears", submitBean.getOfficeYears());
        map.put("qualifiedInfo", submitBean.getQualifiedInfo());
        map.put("companyIntro", submitBean.getCompanyIntro());
        map.put("goodness", submitBean.getGoodness());
        map.put("logo", submitBean.getLogo());
        // Success here only means the reply parsed, and the presenter checks its code afterwards.
        // Transport or parse failure goes to onSubmitError.
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<>(Request.Method.POST, ApiUrls.applyJoinUrl, Regist_Result_Beam.class, map,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        callback.onSubmitSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onSubmitError(error);
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void uploadFile(String url, Map<String, String> params, String filePath) {

        postFile(url, params, filePath);
    }

    /**
     * Sends one file plus optional text fields as a multipart form. A missing file is reported on
     * the caller's thread before any network work, and every later outcome is posted to the main
     * thread.
     */
    public void postFile(String url, Map<String, String> params, String filePath) {
        File file = new File(filePath);
        // Checked first, so a bad path ends with "文件不存在" and no request is built.
        if (!file.exists()) {
            callback.onError("文件不存在");
            return;
        }

        OkHttpClient client = new OkHttpClient();

        // 构造 Multipart 请求
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (file != null) {
            // 以图片类型构造文件请求体
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("fileName", file.getName(), fileBody);
        }

        // 添加其他参数
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // String.valueOf turns a null key or value into the text "null", so such an entry
                // is sent rather than rejected.
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        // 构造请求对象
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .header("token", AppConstants.token)
                .header("userId", AppConstants.userId)
                .post(builder.build())
                .build();

        // newBuilder derives a client with a 5000 ms read timeout. enqueue returns at once, and
        // the callbacks below run on an okhttp background thread.
        client.newBuilder().readTimeout(5000L, TimeUnit.MILLISECONDS).build().newCall(request).enqueue(new Callback() {

            // Covers failures with no HTTP reply, such as no connection or a timeout; the
            // exception detail is not passed on.
            @Override
            public void onFailure(Call call, IOException ex) {
                // 使用 Handler 将回调切换到主线程
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError("上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // When isSuccessful() is false, the same "解析失败" message is reported as for a JSON error, so
                // the two cannot be told apart by message.
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so the body is consumed exactly
                    // once here.
                    String resultStr = response.body().string();

                    Gson gson = new Gson();

                    // 解析 JSON 数据
                    try {
                        // Malformed JSON throws and becomes "解析失败". An empty body makes Gson
                        // return null, which reaches onUploadSuccess and is ignored by the
                        // presenter.
                        final UploadBean uploadBean = gson.fromJson(resultStr, UploadBean.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onUploadSuccess(uploadBean); // 将数据返回给外层
                            }
                        });
                    } catch (Exception ex) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError("解析失败");
                            }
                        });
                    }

                } else {
                    // Closed here because this branch never reads the body.
                    response.close();
                    // 使用 Handler 切换到主线程
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError("解析失败");
                        }
                    });
                }
            }
        });
    }


}
