package com.zallerex.main.fragment.company;

import com.android.volley.VolleyError;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.Regist_Result_Beam;

/**
 * Screen operations the presenter calls. Network results reach it only while the presenter still
 * holds the view.
 */
public interface CompanyView {
    void showRegisterResult(Regist_Result_Beam bean);
    void showCompany(CompanyBean bean);
    void hideLoading();

    void showLoadError(VolleyError errorMsg);

    void showMessage(String msg);

    void showLoginPrompt();

    void logout();
    void showPhone(String msg);

    void showCapital(Regist_Result_Beam response);
    void showCapitalError(VolleyError errorMsg);
    void showLoading();
    void showCode(String code);

}
