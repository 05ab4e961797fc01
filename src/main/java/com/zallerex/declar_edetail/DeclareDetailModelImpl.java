/*
 * Sends two kinds of POST request through Volley, each with a single declareNo form parameter.
 * Every parsed response or error goes straight to the callback given at construction. GsonRequest
 * turns the reply into DeclareDetailBean or Regist_Result_Beam, and requests go onto the
 * application-wide queue from DSLApplication. Each call therefore returns at once, and the result
 * arrives later.
 */
package com.zallerex.declar_edetail;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.DeclareDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class DeclareDetailModelImpl implements DeclareDetailModel {

    /**
     * Never null-checked, so it must be non-null whenever a response or error is delivered.
     */
    private DeclareDetailCallback callback;

    public DeclareDetailModelImpl(DeclareDetailCallback callback) {

        this.callback = callback;
    }

    @Override
    public void requestDeclareDetail(String declareNo) {

        // A fresh map is built for each call and holds only the declareNo key; a null declareNo is
        // stored as a null value.
        Map<String, String> params = new HashMap<>();
        params.put("declareNo", declareNo);
        GsonRequest<DeclareDetailBean> request = new GsonRequest<>(Request.Method.POST, ApiUrls.declareInfoUrl,
                DeclareDetailBean.class, params, new Response.Listener<DeclareDetailBean>() {
            @Override
            public void onResponse(DeclareDetailBean declareBean) {
                callback.onDetailLoaded(declareBean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onDetailError(volleyError);
            }
        });
        // Adding the request to the queue is what starts it. Nothing is cached or deduplicated
        // here, so two calls send two requests and produce two callbacks.
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void requestCancelDeclare(String declareNo) {
        Map<String, String> params = new HashMap<>();
        params.put("declareNo", declareNo);
        // Posts to ApiUrls.cancelDeclareUrl with the same single parameter and reports through the
        // cancel callbacks.
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<>(Request.Method.POST, ApiUrls.cancelDeclareUrl, Regist_Result_Beam.class,
                params, new Response.Listener<Regist_Result_Beam>() {
            @Override
            public void onResponse(Regist_Result_Beam beam) {
                callback.onCancelLoaded(beam);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onCancelError(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }

}
