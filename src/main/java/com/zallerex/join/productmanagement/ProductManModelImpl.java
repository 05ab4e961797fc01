/*
 * Fetches the product management list with a POST request that GsonRequest parses into
 * ProductManagementListBean. Either the parsed bean or the Volley error is passed to the callback
 * supplied at construction.
 */
package com.zallerex.join.productmanagement;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.ProductManagementListBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class ProductManModelImpl implements ProductManModel {

    private ProductManCallback callback;
    public ProductManModelImpl(ProductManCallback callback){
        this.callback=callback;
    }
    @Override
    public void loadProducts() {
        // The request is sent with an empty parameter map.
        Map<String,String> map=new HashMap<String, String>();
        GsonRequest<ProductManagementListBean> request=new GsonRequest<ProductManagementListBean>(Request.Method.POST, ApiUrls.productManageListUrl,ProductManagementListBean.class, map, new Response.Listener<ProductManagementListBean>() {
            @Override
            public void onResponse(ProductManagementListBean productManagementListBean) {
                callback.onProductsLoaded(productManagementListBean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                callback.onNetworkError(volleyError);
            }
        });
        // Adding the request to the application-wide queue sends it asynchronously. Volley runs
        // one of the two listeners later, on the main thread, after loadProducts has returned.
        DSLApplication.getRequestQueue().add(request);
    }
}
