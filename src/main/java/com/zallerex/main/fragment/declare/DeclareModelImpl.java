/*
 * Makes the declaration screen's two network calls and reports how they end. Each method builds a
 * Volley POST GsonRequest with an empty parameter map, which parses the response into a
 * DeclareBean or DeclareAssessBean, and adds it to the application-wide request queue. Success and
 * failure go to the matching DeclareCallback method. The two requests are independent, so their
 * callbacks may arrive in either order.
 */
package com.zallerex.main.fragment.declare;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.DeclareAssessBean;
import com.zallerex.bean.DeclareBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class DeclareModelImpl implements DeclareModel {

    /**
     * Receives every response and error with no checks here; response codes and null handling are
     * left to the receiver.
     */
    private DeclareCallback callback;

    //传入接口回调
    public DeclareModelImpl(DeclareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void requestDeclareList() {
        Map<String, String> map = new HashMap<>();
        //网络请求获取数据，传入接口，
        // 加载完成后调用传入的列表加载成功回调
        // 加载出错也调用传入的列表加载失败的回调
        GsonRequest<DeclareBean> request = new GsonRequest<DeclareBean>(
                Request.Method.POST,
                ApiUrls.declareListUrl,
                DeclareBean.class,
                map,
                new Response.Listener<DeclareBean>() {
                    @Override
                    public void onResponse(DeclareBean declareBean) {
                        callback.onListLoaded(declareBean);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        callback.onListError(volleyError);
                    }
                });
        // Queueing only schedules the request, so the method returns before any callback runs.
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void requestAssess() {
        Map<String, String> map = new HashMap<>();
        GsonRequest<DeclareAssessBean> request = new GsonRequest<DeclareAssessBean>(
                Request.Method.POST,
                ApiUrls.assessScoreUrl,
                DeclareAssessBean.class,
                map, new Response.Listener<DeclareAssessBean>() {
            @Override
            public void onResponse(DeclareAssessBean declareAssessBean) {
                callback.onAssessLoaded(declareAssessBean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onAssessError(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }
}
