package com.zallerex.high_techonlogy_detail;

import com.zallerex.bean.AgentHomeListBean;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.ProductDetailBean;
import com.zallerex.bean.Regist_Result_Beam;

/**
 * MVP框架下的接口 :
 *                   -DetailView：展示功能方法的接口
 */
public interface DetailView {
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 加载完成
     */
    void hideLoading();

    /**
     * 展示产品详情
     * @param productDetailBean
     */
    void showProductDetail(ProductDetailBean productDetailBean);

    /**
     * 展示代理商列表
     * @param agentHomeListBean
     */
    void showAgentList(AgentHomeListBean agentHomeListBean);

    /**
     * 展示代理商列表获取失败
     * @param errorMessage
     */
    void showAgentListError(String errorMessage);

    /**
     * 显示申报成功
     * @param regist_result_beam
     */
    void showRegistResult(Regist_Result_Beam regist_result_beam);

    /**
     * 显示申报失败
     * @param errorMessage
     */
    void showDeclareFailure(String errorMessage);

    /**
     * 显示评估分数
     * @param scoreResults
     */
    void showScore(int scoreResults);

    /**
     * 展示注册信息检查结果
     * @param regist_result_beam
     */
    void showDeclareSuccess(Regist_Result_Beam regist_result_beam);

    /**
     * 展示注册信息失败
     * @param errorMessage
     */
    void showRegisterInfoError(String errorMessage);

    /**
     * 展示公司信息
     * @param companyBean
     */
    void showCompanyInfo(CompanyBean companyBean);

    /**
     * 展示公司信息失败
     * @param errorMessage
     */
    void showCompanyError(String errorMessage);

    /**
     * 显示错误信息
     * @param errorMessage
     */
    void showErrorMessage(String errorMessage);

    /**
     * Called from onCreate: reads the extras, creates the presenter and starts the first requests.
     */
    void initViews();

    /**
     * 确认购买
     */
    void onPurchaseConfirmed();

    /**
     * Narrows the bottom buttons' padding when the buy button is shown.
     */
    void padBottomButtons(boolean buyShown);

    /**
     * 接口方法回调后，展示删除成功
     */
    void onDeleteSuccess();

    /**
     * 接口方法回调后，展示删除失败
     */
    void onDeleteFailure();

    /**
     * 接口方法回调后，展示收藏成功
     */
    void onSaveSuccess();

    /**
     * 接口方法回调后，展示收藏失败
     */
    void onSaveFailure();

    /**
     * 接口方法回调后，取消收藏确认
     */
    void onUnfavoriteConfirmed();
}
