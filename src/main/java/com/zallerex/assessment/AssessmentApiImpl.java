/*
 * Runs the assessment network calls and reports each outcome to the one AssessCallback given at
 * construction. The two loads queue a Volley POST with an empty parameter map on the application's
 * request queue. They pass the parsed bean or the VolleyError straight to the callback. The
 * submission goes through OkHttp instead, sending the JSON with token and userId headers, and its
 * outcome is funneled through post, which moves to the main thread before calling the callback.
 */
package com.zallerex.assessment;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.AssessCache;
import com.zallerex.bean.AssessOk;
import com.zallerex.bean.AssessmentBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;

import java.io.IOException;
import java.util.HashMap;

public class AssessmentApiImpl implements AssessmentApi {
    /**
     * Never replaced after construction; every outcome of all three operations reaches this one
     * object.
     */
    private AssessCallback callback;
    private Handler mainHandler;

    public AssessmentApiImpl(AssessCallback callback) {
        this.callback = callback;
        // Bound to the main looper, so the runnables from post run on the UI thread whichever
        // thread the OkHttp callback used.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void loadAssessment() {
        // Both loads share this shape and differ only in URL, bean class and success method.
        // Failures of either go to onRequestError, so the callback cannot tell by method which
        // load failed.
        GsonRequest<AssessmentBean> request = new GsonRequest<>(Request.Method.POST, ApiUrls.assessListUrl, AssessmentBean.class,
                new HashMap<String, String>(), new Response.Listener<AssessmentBean>() {
            @Override
            public void onResponse(AssessmentBean response) {
                callback.onAssessResult(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error);
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void loadCache() {
        GsonRequest<AssessCache> request = new GsonRequest<>(Request.Method.POST, ApiUrls.itemScoreUrl, AssessCache.class,
                new HashMap<String, String>(), new Response.Listener<AssessCache>() {
            @Override
            public void onResponse(AssessCache response) {
                callback.onCacheLoaded(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error);
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void submitAssessment(String json) {
        // The body is the caller's JSON exactly as given; nothing here checks it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        okhttp3.Request request = new okhttp3.Request.Builder().url(ApiUrls.doAssessUrl)
                .addHeader("token", AppConstants.token).addHeader("userId", AppConstants.userId).post(body).build();
        // enqueue returns at once and calls the methods below on an OkHttp worker thread, which is
        // why every result goes through post.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                post(null, "提交失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // On a non-success status the body is never read, so close releases the response
                // before the failure message is posted.
                if (!response.isSuccessful()) {
                    response.close();
                    post(null, "提交失败");
                    return;
                }
                try {
                    // string() reads and closes the body. A body Gson cannot parse lands in the
                    // catch, and if Gson returns null the callback gets onOkResult(null).
                    post(new Gson().fromJson(response.body().string(), AssessOk.class), null);
                } catch (Exception e) {
                    post(null, "解析失败");
                }
            }
        });
    }

    /**
     * msg chooses the branch: post(null, msg) calls onMessage and ignores ok, while post(result,
     * null) calls onOkResult(result).
     */
    private void post(final AssessOk ok, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (msg != null) {
                    callback.onMessage(msg);
                } else {
                    callback.onOkResult(ok);
                }
            }
        });
    }
}
