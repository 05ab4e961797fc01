/*
 * Screen operations the presenter drives: a loading indicator, company data, register and scan
 * results, join status, messages and the initial setup. Errors arrive either as prepared text or
 * as a raw VolleyError, depending on the method.
 */
package com.zallerex.main.fragment.company;

import com.android.volley.VolleyError;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface CompanyView {
    void showRegisterResult(Regist_Result_Beam bean);
    void showCompany(CompanyBean bean);
    void showLoginPrompt();

    void showAgentStatusError(VolleyError errorMsg);

    void showMessage(String msg);

    void hideLoading();

    void showLoading();
    void showJoinStatus(String status);

    void showScanResult(Regist_Result_Beam response);
    void showScanError(VolleyError errorMsg);
    void initView();
    void showRegisterResultError(String msg);

}
