/*
 * Sends the bill list request as a POST to ApiUrls.billListUrl through the application's shared
 * Volley queue, with GsonRequest parsing the reply into a BillBean. load returns at once, and the
 * callback later gets either the bean or the error.
 */
package com.zallerex.managemeng.billfragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.BillBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 实现接口
 *
 */

public class BillLoaderImpl implements BillLoader {
    private BillLoaderCallback callback;

    public BillLoaderImpl(BillLoaderCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load() {

        Map<String, String> params = new HashMap<String, String>();

        GsonRequest<BillBean> request = new GsonRequest<>(Request.Method.POST, ApiUrls.billListUrl, BillBean.class, params, new Response.Listener<BillBean>() {
            @Override
            public void onResponse(BillBean bean) {
                callback.onSuccess(bean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });
        // Adding the request to the queue is what sends it; nothing goes out before this line.
        DSLApplication.getRequestQueue().add(request);
    }
}
