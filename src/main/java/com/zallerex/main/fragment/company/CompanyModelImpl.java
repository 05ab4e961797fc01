/*
 * Sends the company screen's four requests through Volley and hands each outcome to the callback.
 * Every method builds an empty parameter map and wraps it in a POST GsonRequest that parses the
 * body into a given bean class. It then adds the request to the queue from
 * DSLApplication.getRequestQueue() and returns at once. Later, a listener passes the parsed bean
 * or the VolleyError to the matching callback method. Three of the four requests parse into
 * Regist_Result_Beam, so the callback method, not the type, tells which request answered.
 */
package com.zallerex.main.fragment.company;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;

public class CompanyModelImpl implements CompanyModel {

    /**
     * Set once in the constructor and shared by all four requests; it receives every response and
     * every error.
     */
    private CompanyModelCallback callback;

    public CompanyModelImpl(CompanyModelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadCompany() {
        HashMap<String, String> params = new HashMap<>();
        // The params map is always sent empty.
        GsonRequest<CompanyBean> mRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.userInfoUrl, CompanyBean.class, params,
                new Response.Listener<CompanyBean>() {
                    @Override
                    public void onResponse(CompanyBean bean) {
                        callback.onCompanyLoaded(bean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onLoadFailed(volleyError);
            }
        });
        // Adding the request to the queue is what sends it. Nothing is returned, so the caller
        // learns the result only through the callback.
        DSLApplication.getRequestQueue().add(mRequest);
    }
    @Override
    public void loadRegisterResult() {
        HashMap<String, String> params = new HashMap<>();
        // A failure here goes to onRegisterFailed, which the presenter shows through showRegisterResultError.
        GsonRequest<Regist_Result_Beam> mRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.isPerfectInfoUrl, Regist_Result_Beam.class, params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam bean) {
                        callback.onRegisterLoaded(bean);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onRegisterFailed(volleyError);
            }
        });
        // Same shape as loadCompany, except the target is ApiUrls.isPerfectInfoUrl and the body is
        // parsed as Regist_Result_Beam.
        DSLApplication.getRequestQueue().add(mRequest);
    }

    @Override
    public void loadAgentStatus() {
        HashMap<String, String> params = new HashMap<>();
        // Success reports through onAgentStatusLoaded and failure through onAgentStatusFailed.
        GsonRequest<Regist_Result_Beam> mRequest = new GsonRequest<>(Request.Method.POST, ApiUrls.agentStatusUrl, Regist_Result_Beam.class, params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        // This success and the one from loadRegisterResult parse into the same
                        // class, so only the callback method tells them apart.
                        callback.onAgentStatusLoaded(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onAgentStatusFailed(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(mRequest);
    }

    @Override
    public void loadByUrl(String reqUrl) {
        HashMap<String, String> params = new HashMap<>();
        // reqUrl is taken as given by the caller. Success goes to onScanResultLoaded and failure to
        // onScanResultFailed.
        GsonRequest<Regist_Result_Beam> mRequest = new GsonRequest<>(Request.Method.POST, reqUrl, Regist_Result_Beam.class, params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        // Whatever URL is passed, a response is reported as a scan result, so
                        // every caller of loadByUrl gets onScanResultLoaded or onScanResultFailed.
                        callback.onScanResultLoaded(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onScanResultFailed(volleyError);
            }
        });
        DSLApplication.getRequestQueue().add(mRequest);
    }
}
