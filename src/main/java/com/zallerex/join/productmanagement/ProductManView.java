/*
 * Screen contract the list presenter drives: set up views, render products, show a message and
 * toggle loading.
 */
package com.zallerex.join.productmanagement;

import com.zallerex.bean.ProductManagementListBean;

public interface ProductManView {
    void initViews();
    void showProducts(ProductManagementListBean bean);
    void showMessage(String msg);
    void showLoading();
    void hideLoading();
}
