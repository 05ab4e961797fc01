/*
 * Sends product searches through Volley and reports the outcome to a SearchCallback. Both methods
 * post the same two form fields to the same URL. They differ only in which callback pair receives
 * the response, which lets the presenter send the initial search and the keyword search to
 * different views.
 */
package com.zallerex.search;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.SearchBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class SearchModelImpl implements SearchModel {
    /**
     * Receives every result and error from both methods.
     */
    private SearchCallback callback;

    public SearchModelImpl(SearchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void searchFirst(String keyword, String areaCode) {
        // Builds form fields for the POST body: the keyword as productName, plus the area code.
        Map<String, String> params = new HashMap<>();
        params.put("productName", keyword);
        params.put("areaCode", areaCode);
        GsonRequest<SearchBean> request = new GsonRequest<SearchBean>(Request.Method.POST, ApiUrls.productSearchUrl,
                SearchBean.class, params, new Response.Listener<SearchBean>() {
            @Override
            public void onResponse(SearchBean response) {
                // Volley delivers the parsed response on the main thread, so the callback can
                // update views directly.
                callback.onFirstSearchSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFirstSearchError(error);
            }
        });
        // Queued on the application-wide request queue; the method returns at once, and the result
        // arrives later through the listeners.
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void searchSecond(String keyword, String areaCode) {
        // Same request as searchFirst; only the callbacks invoked below differ.
        Map<String, String> params = new HashMap<>();
        params.put("productName", keyword);
        params.put("areaCode", areaCode);
        GsonRequest<SearchBean> request = new GsonRequest<SearchBean>(Request.Method.POST, ApiUrls.productSearchUrl,
                SearchBean.class, params, new Response.Listener<SearchBean>() {
            @Override
            public void onResponse(SearchBean response) {
                callback.onSecondSearchSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onSecondSearchError(error);
            }
        });
        DSLApplication.getRequestQueue().add(request);
    }
}
