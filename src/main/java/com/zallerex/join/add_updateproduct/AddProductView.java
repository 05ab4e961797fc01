/*
 * Declares the screen's side of the contract; the presenter calls every method except initView to
 * show loading state, messages and errors, join data, price choices, upload results and save
 * outcomes.
 */
package com.zallerex.join.add_updateproduct;

import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;

import java.util.List;

public interface AddProductView {
    void showLoading();
    void hideLoading();
    void showError(String message);
    void showJoinInfo(WhellviewJoinBean bean);
    void showMessage(String message);
    void initView();
    void showPriceOptions(List<String> list);
    void showUploadResult(UploadBean bean);
    void showProductSaved(Regist_Result_Beam response);
    void showProductError(String s);
}
