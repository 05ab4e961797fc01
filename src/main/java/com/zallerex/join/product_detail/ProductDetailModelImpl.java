/*
 * Sends the product detail and delist requests as POST calls through the application's shared
 * Volley queue, with GsonRequest parsing each reply into a bean. Both calls build a one-entry
 * parameter map holding productId and return at once. Results arrive later through the
 * ProductDetailCallback given to the constructor. Detail success goes to onDetailLoaded, and
 * detail failures go to onNetworkError.
 */
package com.zallerex.join.product_detail;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.ProductManageDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailModelImpl implements ProductDetailModel {
    /**
     * This is the only state held; both listeners call it without a null check, so it must be
     * non-null.
     */
    private ProductDetailCallback presenter;

    public ProductDetailModelImpl(ProductDetailCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDetail(String productId) {

        Map<String,String> param=new HashMap<>();
        // The sole form parameter; delist uses the same key.
        param.put("productId",productId);

        // Typed to ProductManageDetailBean so the success listener receives the already parsed
        // object.
        GsonRequest<ProductManageDetailBean> request = new GsonRequest<ProductManageDetailBean>(
                Request.Method.POST,
                ApiUrls.productDetailUrl,
                ProductManageDetailBean.class,
                param,
                new Response.Listener<ProductManageDetailBean>() {
                    @Override
                    public void onResponse(final ProductManageDetailBean response) {
                        presenter.onDetailLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        presenter.onNetworkError(error);
                    }
                });

        // Queueing starts the request; requestDetail does not wait for the reply.
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void requestDelist(String productId) {

        Map<String,String> param=new HashMap<>();
        param.put("productId",productId);

        // The delist reply is parsed as Regist_Result_Beam from ApiUrls.cancelProductUrl.
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<Regist_Result_Beam>(
                Request.Method.POST,
                ApiUrls.cancelProductUrl,
                Regist_Result_Beam.class,
                param,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(final Regist_Result_Beam response) {
                        // A successful delist is reported through onDelistResult as a
                        // Regist_Result_Beam.
                        presenter.onDelistResult(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Delist failures go to onDelistError rather than onNetworkError, so the
                        // callback can tell the two requests apart.
                        presenter.onDelistError(error);
                    }
                });

        // Like requestDetail, this returns before the server answers.
        DSLApplication.getRequestQueue().add(request);
    }


}
