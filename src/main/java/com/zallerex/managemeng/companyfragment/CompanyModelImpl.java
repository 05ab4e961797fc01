/*
 * Sends the two company-screen requests through the application's Volley queue as POST
 * GsonRequests and forwards each parsed body or VolleyError to the callback. Neither method
 * blocks; the answer arrives later through the listeners. Nothing here checks the response code,
 * which is left to the callback.
 */
package com.zallerex.managemeng.companyfragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CompanyMmtBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class CompanyModelImpl implements CompanyModel {

    /**
     * Set once by the constructor. The listeners call it directly, so a null callback would fail
     * only when an answer arrives.
     */
    private CompanyModelCallback callback;

    public CompanyModelImpl(CompanyModelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadCompanies(){
        // The list request sends an empty parameter map.
        Map<String, String> map = new HashMap<String, String>();
        GsonRequest<CompanyMmtBean> gsonRequest = new GsonRequest<CompanyMmtBean>(
                Request.Method.POST,
                ApiUrls.agentManageListUrl,
                CompanyMmtBean.class,
                map,
                new Response.Listener<CompanyMmtBean>() {
                    @Override
                    public void onResponse(CompanyMmtBean response) {
                        callback.onLoadSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onLoadError(error);
                    }
                }
        );
        // Adding the request to the shared queue is what sends it, and the queue then calls the
        // listeners.
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    @Override
    public void registerDeclare(String id) {
        Map<String, String> map = new HashMap<String, String>();
        // The declaration number goes to appPayUrl under the key declareNo; the parameter id is
        // the value the presenter passed as declareNo.
        map.put("declareNo", id);
        GsonRequest<Regist_Result_Beam> gsonRequest = new GsonRequest<Regist_Result_Beam>(
                Request.Method.POST,
                ApiUrls.appPayUrl,
                Regist_Result_Beam.class,
                map,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        callback.onRegisterSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onRegisterError(error);
                    }
                }
        );
        DSLApplication.getRequestQueue().add(gsonRequest);
    }
}
