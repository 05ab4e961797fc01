/*
 * Callback contract through which DetailModelImpl returns the result of each request;
 * DetailPresenterImpl implements it. Each request has a success method that receives the parsed
 * bean and an error method that receives the VolleyError. The score request is the exception and
 * has only onScoreLoaded.
 */
package com.zallerex.high_techonlogy_detail;

import com.android.volley.VolleyError;
import com.zallerex.bean.AgentHomeListBean;
import com.zallerex.bean.CacheScoreBean;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.ProductDetailBean;
import com.zallerex.bean.Regist_Result_Beam;

/**
 * MVP框架下的接口 :
 *                   -DetailModelListener：业务逻辑结果的回调接口.给业务逻辑接口方法传入回调接口的实现对象，
 *                                          待业务逻辑方法执行完毕后，调用这些回调函数返回业务逻辑结果。
 */
public interface DetailModelListener {
    /**
     * 请求产品详情回调
     * @param productDetailBean
     */
    void onProductDetailLoaded(ProductDetailBean productDetailBean);
    void onProductDetailError(VolleyError error);

    /**
     * 请求代理商列表返回回调
     * @param agentHomeListBean
     */
    void onAgentListLoaded(AgentHomeListBean agentHomeListBean);
    void onAgentListError(VolleyError error);

    /**
     * 申报产品购买返回回调
     * @param regist_result_beam
     */
    void onDeclareResultLoaded(Regist_Result_Beam regist_result_beam);
    void onDeclareError(VolleyError error);

    /**
     * 获得评估分数返回回调
     * @param cacheScoreBean
     */
    void onScoreLoaded(CacheScoreBean cacheScoreBean);
    /**
     * Receives the same bean type as onDeclareResultLoaded, so the two results are told apart only
     * by which method is called.
     */
    void onRegisterInfoLoaded(Regist_Result_Beam regist_result_beam);
    void onRegisterInfoError(VolleyError error);

    void onCompanyLoaded(CompanyBean companyBean);
    void onCompanyError(VolleyError error);
}
