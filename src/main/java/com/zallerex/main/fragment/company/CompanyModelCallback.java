/*
 * Carries results from the model back to its owner. Each of the four requests has one success
 * method and one failure method; the company load pairs with onLoadFailed and the register load
 * with onRegisterFailed.
 */
package com.zallerex.main.fragment.company;

import com.android.volley.VolleyError;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface CompanyModelCallback {
    void onCompanyLoaded(CompanyBean bean);
    void onLoadFailed(VolleyError error);
    void onRegisterLoaded(Regist_Result_Beam bean);
    void onAgentStatusLoaded(Regist_Result_Beam bean);
    void onRegisterFailed(VolleyError error);
    void  onScanResultLoaded(Regist_Result_Beam response);

    void  onAgentStatusFailed(VolleyError error);
    void  onScanResultFailed(VolleyError error);
}
