/*
 * Screen contract the detail presenter drives: toggle a loading indicator, show messages or
 * errors, and render a loaded detail or a delist result.
 */
package com.zallerex.join.product_detail;

import com.zallerex.bean.ProductManageDetailBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface ProductDetailView {
    void showLoading();
    void hideLoading();
    void showMessage(String msg);
    void showError(String msg);
    void showDetail(ProductManageDetailBean bean);
    void showDelistResult(Regist_Result_Beam bean);
    void initView();
}
