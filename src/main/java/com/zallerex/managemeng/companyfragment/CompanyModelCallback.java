/*
 * Success and error answers for the two model requests, list loading and declaration registering.
 * Each request ends in one or the other.
 */
package com.zallerex.managemeng.companyfragment;

import com.android.volley.VolleyError;
import com.zallerex.bean.CompanyMmtBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface CompanyModelCallback {

    void onLoadSuccess(CompanyMmtBean companyMmtBean);
    void onLoadError(VolleyError error);

    void onRegisterSuccess(Regist_Result_Beam regist_result_beam);
    void onRegisterError(VolleyError error);

}
