/*
 * Everything the presenter may ask the screen to do: show progress, the list and messages, start
 * payment for a registered declaration and end a pull refresh.
 */
package com.zallerex.managemeng.companyfragment;

import com.android.volley.VolleyError;
import com.zallerex.bean.CompanyMmtBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface CompanyView {

    void showProgress();
    void hideProgress();

    void showCompanies(CompanyMmtBean companyMmtBean);
    void showToast(String message);
    void showError(VolleyError error);
    void initViews();

    void startPayment(Regist_Result_Beam message);
    void showRegisterError(VolleyError error);
    void stopRefresh();
}
