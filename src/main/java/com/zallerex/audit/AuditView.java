/*
 * Operations the presenter drives on the screen: set up, show or hide loading, show category
 * names, product rows, messages or network errors, and stop the list's refresh indicators.
 */
package com.zallerex.audit;

import com.android.volley.VolleyError;
import com.zallerex.bean.AgentProductListBean;

import java.util.ArrayList;

public interface AuditView {
    void initView();

    void showLoading();

    void hideLoading();

    void showCategories(ArrayList<String> names);

    void showProducts(AgentProductListBean products);

    void showMessage(String msg);

    void showError(VolleyError volleyError);

    void stopRefresh();
}
