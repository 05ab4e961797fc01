/*
 * Screen operations the bill presenter drives: progress, bills, messages and errors, plus setup
 * and ending a refresh.
 */
package com.zallerex.managemeng.billfragment;

import com.android.volley.VolleyError;
import com.zallerex.bean.BillBean;

public interface BillView {
    void initViews();
    void showError(VolleyError error);
    void showBills(BillBean bean);

    void showMessage(String message);

    void finishRefresh();

    void showProgress();

    void hideProgress();
}
