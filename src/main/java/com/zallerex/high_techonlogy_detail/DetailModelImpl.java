/*
 * Sends the detail screen's server requests as POSTs on the app-wide Volley queue and hands each
 * outcome to the one DetailModelListener given to the constructor. Every method follows the same
 * path: put its arguments into a String-to-String parameter map, build a GsonRequest typed to the
 * expected bean with a success listener and an error listener, add it to
 * DSLApplication.getRequestQueue(), then return at once. Results arrive later, so several requests
 * may be in flight at once and finish in any order. The only shared state is the listener.
 */
package com.zallerex.high_techonlogy_detail;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.AgentHomeListBean;
import com.zallerex.bean.CacheScoreBean;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.ProductDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * MVP架构：
 *          -DetailPresenterImpl:获得一个DetailView接口的实现类的引用和一个DetailModel类的引用
 *          -DetailView：声明展示"业务逻辑"的回调方法的接口
 *          -DetailModel：声明"业务逻辑"方法接口
 *          -DetailModelImpl:获得DetailModelListener接口的实现类的引用和声明完成"业务逻辑"的方法
 */
public class DetailModelImpl implements DetailModel {

    /**
     * Receives every success and error callback; it is set once in the constructor and never
     * reassigned here.
     */
    private DetailModelListener listener;

    /**
     * The presenter passes itself here, so all results of these requests flow back into it.
     */
    public DetailModelImpl(DetailModelListener listener) {
        this.listener = listener;
    }

    /**
     * 请求产品详情
     * @param productId
     */
    @Override
    public void loadProductDetail(int productId) {
        Map<String,String> map=new HashMap<>();
        // Ints go over the wire as decimal text, e.g. productId 42 becomes "42"; agentId below is
        // converted the same way.
        map.put("productId",productId+"");
        // The success listener is typed to ProductDetailBean, matching the class argument, so the
        // parsed bean goes straight to onProductDetailLoaded unchecked; the response code is
        // inspected there.
        GsonRequest gsonRequest=new GsonRequest<>(Request.Method.POST, ApiUrls.productInfoUrl, ProductDetailBean.class, map, new Response.Listener<ProductDetailBean>() {
            @Override
            public void onResponse(ProductDetailBean productDetailBean) {
                listener.onProductDetailLoaded(productDetailBean);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network, timeout and server failures all arrive here as a VolleyError; turning
                // it into text is left to the listener.
                listener.onProductDetailError(error);
            }
        });
        // Adding to the queue is what starts the request; nothing is sent before this line.
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 请求其他代理商
     * @param productId
     * @param agentId
     */
    @Override
    public void loadAgentProducts(int productId, int agentId) {
        Map<String,String> map=new HashMap<>();
        map.put("productId",productId+"");
        // Both ids are sent, and the response is parsed as AgentHomeListBean for
        // onAgentListLoaded.
        map.put("agentId",agentId+"");
        GsonRequest gsonRequest=new GsonRequest<>(Request.Method.POST, ApiUrls.otherProductListUrl, AgentHomeListBean.class, map, new Response.Listener<AgentHomeListBean>() {
            @Override
            public void onResponse(AgentHomeListBean agentHomeListBean) {
                listener.onAgentListLoaded(agentHomeListBean);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onAgentListError(error);
            }
        });
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 申报
     * @param productId
     * @param agentId
     * @param declareType
     */
    @Override
    public void buyProduct(int productId, int agentId, String declareType) {
        Map<String,String> map=new HashMap<>();
        map.put("productId",productId+"");
        map.put("agentId",agentId+"");
        // declareType is already a String and is stored unchanged.
        map.put("declareType",declareType);
        // The generic type is written out here instead of inferred with <>; the request behaves
        // the same way as the others.
        GsonRequest gsonRequest=new GsonRequest<Regist_Result_Beam>(Request.Method.POST, ApiUrls.createDeclareUrl, Regist_Result_Beam.class, map, new Response.Listener<Regist_Result_Beam>() {
            @Override
            public void onResponse(Regist_Result_Beam regist_result_beam) {
                listener.onDeclareResultLoaded(regist_result_beam);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onDeclareError(error);
            }
        });
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 请求评分
     */
    @Override
    public void loadScore() {
        // No parameters are put into the map, so this request carries an empty parameter map, as
        // loadRegisterInfo and loadCompanyInfo also do.
        HashMap<String,String> hashMap=new HashMap<>();
        GsonRequest gsonRequest=new GsonRequest<>(Request.Method.POST, ApiUrls.itemScoreUrl, CacheScoreBean.class, hashMap, new Response.Listener<CacheScoreBean>() {
            @Override
            public void onResponse(CacheScoreBean cacheScoreBean) {
                listener.onScoreLoaded(cacheScoreBean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The tag lets RequestQueue.cancelAll("tag") cancel this request; it is the only request
        // in this class given a tag.
        gsonRequest.setTag("tag");
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 是否完善注册信息
     */
    @Override
    public void loadRegisterInfo() {
        HashMap<String,String> map=new HashMap<>();
        // The completeness check reuses Regist_Result_Beam as its response type, the same type
        // buyProduct expects.
        GsonRequest gsonRequest=new GsonRequest<>(Request.Method.POST, ApiUrls.isPerfectInfoUrl, Regist_Result_Beam.class, map, new Response.Listener<Regist_Result_Beam>() {
            @Override
            public void onResponse(Regist_Result_Beam regist_result_beam) {
                listener.onRegisterInfoLoaded(regist_result_beam);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRegisterInfoError(error);
            }
        });
        DSLApplication.getRequestQueue().add(gsonRequest);
    }

    /**
     * 获得企业信息
     */
    @Override
    public void loadCompanyInfo() {
        HashMap<String,String> map=new HashMap<>();
        // The company data is fetched from userInfoUrl and parsed as CompanyBean.
        GsonRequest gsonRequest=new GsonRequest<>(Request.Method.POST, ApiUrls.userInfoUrl, CompanyBean.class, map, new Response.Listener<CompanyBean>() {
            @Override
            public void onResponse(CompanyBean companyBean) {

                listener.onCompanyLoaded(companyBean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                listener.onCompanyError(error);

            }
        });
        DSLApplication.getRequestQueue().add(gsonRequest);
    }
}
