/*
 * Posts a request with an empty parameter map to the user-info endpoint through the application's
 * shared Volley queue. On success it copies the company name from the parsed CompanyBean into the
 * global AppConstants.companyName. Errors are ignored, so the name keeps whatever value it held
 * before.
 */
package com.zallerex.main;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CompanyBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;

import java.util.HashMap;
import java.util.Map;

public class CompanyInfoLoaderImpl implements CompanyInfoLoader {
    private MainCallback callback;

    public CompanyInfoLoaderImpl(MainCallback callback) {
        this.callback = callback;
    }


    @Override
    public void loadCompany() {
        Map<String, String> map = new HashMap<>();
        GsonRequest<CompanyBean> gsonRequest = new GsonRequest<>(Request.Method.POST,
                ApiUrls.userInfoUrl, CompanyBean.class, map, new Response.Listener<CompanyBean>() {
            @Override
            public void onResponse(CompanyBean companyBean) {
                try {
                    // If the response has no result object, the NullPointerException is swallowed
                    // and companyName keeps its earlier value.
                    AppConstants.companyName = companyBean.getResult().getCompanyName();
                }catch (NullPointerException e){

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        // Sending is asynchronous, so loadCompany returns before either listener runs.
        DSLApplication.getRequestQueue().add(gsonRequest);
    }
}
