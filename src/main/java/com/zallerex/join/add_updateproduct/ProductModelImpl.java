/*
 * Does the screen's network work. Join data and product saves go out as Volley POST requests that
 * carry form maps, on the application's shared request queue, and each request has one success
 * listener and one error listener. Image upload instead builds a multipart OkHttp request with
 * token and userId headers. OkHttp calls back off the main thread, so each upload outcome is
 * posted to a main-looper Handler before it reaches the callback.
 */
package com.zallerex.join.add_updateproduct;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zallerex.application.DSLApplication;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ProductModelImpl  implements ProductAddModel{
    private ProductModelCallback callback;
    /**
     * Bound to the main looper, so upload results posted through it run on the UI thread, where
     * the presenter touches the view.
     */
    private Handler handler;

    public ProductModelImpl(ProductModelCallback callback) {
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void loadJoinData() {
        // This posts an empty form to productTypeUrl and reports the result through onJoinLoaded
        // or onJoinError.
        Map<String, String> map = new HashMap<>();
        GsonRequest<WhellviewJoinBean> request = new GsonRequest<WhellviewJoinBean>(
                com.android.volley.Request.Method.POST,
                ApiUrls.productTypeUrl,
                WhellviewJoinBean.class,
                map,
                new Response.Listener<WhellviewJoinBean>() {
                    @Override
                    public void onResponse(WhellviewJoinBean response) {
                        callback.onJoinLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onJoinError(error);
                    }
                }
        );

        // Adding the request to the application-wide queue is what sends it; no handle is kept, so
        // this class cannot cancel it later.
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void uploadImage(String url, Map<String, String> map, String imagePath) {

        // Passes the arguments on unchanged: url is the target, map becomes text form fields and
        // imagePath becomes the file part.
        uploadFile(url, map, imagePath);

    }

    @Override
    public void updateProduct(String id, String productType, String productName, String productImage, String productInfo, String pricRange) {
        // Builds the save form, with the price range sent under the key "price"; because it is a
        // HashMap, the order of the fields is not fixed.
        Map<String, String> map = new HashMap<>();

        map.put("id", id);
        map.put("productType", productType);
        map.put("productName", productName);
        map.put("productImage", productImage);
        map.put("productInfo", productInfo);
        map.put("price", pricRange);

        GsonRequest<Regist_Result_Beam> request = new GsonRequest<Regist_Result_Beam>(
                com.android.volley.Request.Method.POST,
                ApiUrls.saveProductUrl,
                Regist_Result_Beam.class,
                map,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        callback.onProductSaved(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onProductError(error);
                    }
                }
        );

        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void addProduct(String productType, String productName, String productImage, String productInfo, String pricRange) {
        Map<String, String> map = new HashMap<>();

        // The empty id is the only difference from updateProduct's request, which sends the same
        // fields to the same URL.
        map.put("id", "");
        map.put("productType", productType);
        map.put("productName", productName);
        map.put("productImage", productImage);
        map.put("productInfo", productInfo);
        map.put("price", pricRange);

        GsonRequest<Regist_Result_Beam> request = new GsonRequest<Regist_Result_Beam>(
                com.android.volley.Request.Method.POST,
                ApiUrls.saveProductUrl,
                Regist_Result_Beam.class,
                map,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        callback.onProductSaved(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onProductError(error);
                    }
                }
        );

        DSLApplication.getRequestQueue().add(request);
    }

    public void uploadFile(String path, Map<String, String> params, String filePath) {
        // A missing file is reported directly through onMessage, not posted through the handler,
        // so it reaches the caller's thread before uploadFile returns.
        File file = new File(filePath);
        if (!file.exists()) {
            callback.onMessage("文件不存在");
            return;
        }
        // A new client is built for each upload, and newBuilder below derives from it a client
        // with a 5000 ms read timeout for this call.
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is added under the form field "fileName", with its own name as the filename and
        // a generic image media type.
        if (file != null) {
            //把文件添加到body中
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("fileName", file.getName(), fileBody);
        }
        // Extra params become text parts; String.valueOf turns a null key or value into the text
        // "null" instead of failing.
        if (params != null) {
            for (Map.Entry<String, String> m : params.entrySet()) {
                builder.addFormDataPart(String.valueOf(m.getKey()), String.valueOf(m.getValue()));
            }
        }
        // The token and userId headers are read from AppConstants when this line runs, and the
        // multipart body is the payload.
        Request req = new Request.Builder()
                .url(path)
                .header("token", AppConstants.token)
                .header("userId", AppConstants.userId)
                .post(builder.build())
                .build();
        //添加time out
        okHttpClient.newBuilder().readTimeout(5000, TimeUnit.MILLISECONDS).build().newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts arrive here on an OkHttp thread, so the message
                // is posted to the main looper.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onMessage("上传失败");

                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Only 2xx responses are parsed. The body is read into a string on this background
                // thread, and only the parsed bean is handed to the handler.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    Gson gson = new Gson();
                    try {
                        // Final so the Runnable can capture it; Gson returns null for an empty
                        // body, and the presenter's onUploadSuccess ignores a null bean.
                        final UploadBean bean = gson.fromJson(json, UploadBean.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                callback.onUploadSuccess(bean);
                            }
                        });
                    } catch (Exception e) {
                        // Malformed JSON and any other parse exception are reported with the same
                        // text as a non-2xx reply.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onMessage("解析失败");
                            }
                        });
                    }
                } else {
                    // The unread body is closed so the connection is released before the failure
                    // is reported.
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onMessage("解析失败");
                        }
                    });
                }
            }
        });
    }
}
