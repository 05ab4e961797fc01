package com.zallerex.high_techonlogy_detail;

import com.zallerex.bean.ProductDetailBean;

/**
 * MVP框架下的
 *          -Presenter：协调Model和View之间的"交互"
 */
public interface DetailPresenter {
    /**
     * 加载产品详情
     * @param productId
     */
    void loadProductDetail(int productId);

    /**
     * 加载代理商
     * @param productId
     * @param agentId
     */
    void loadAgentList(int productId,int agentId);

    /**
     * 申报购买
     * @param productId
     * @param angentId
     * @param declareType
     */
    void declareRegistration(int productId,int angentId,String declareType);

    /**
     * 保存产品
     * @param bean
     */
    void saveProduct(ProductDetailBean bean);

    /**
     * 展示拨打电话对话框
     * @param mobilePhone
     */
    void showCallDialog(String mobilePhone);

    /**
     * 移除产品
     * @param productId
     */
    void removeProduct(int productId);

    /**
     * 评分
     */
    void loadScore();

    /**
     * 展示评估分数对话框
     */
    void showAssessDialog(int score);

    /**
     * 检查注册信息是否完善
     */
    void loadRegisterInfo();

    /**
     * 加载企业信息
     */
    void loadCompanyInfo();

    /**
     * 展示对话框：企业信息不完整
     */
    void showIncompleteCompanyDialog();

    /**
     * 展示对话框：企业注册地与产品所在地不符
     */
    void showRegionMismatchDialog();

    /**
     * 展示对话框:收藏成功
     */
    void showCollectSuccessDialog();

    /**
     * 展示对话框:取消收藏
     */
    void showRemoveFavoriteDialog();

    /**
     * 回调之后释放View
     */
    void detachView();
}
