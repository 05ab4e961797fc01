/*
 * Receives the outcome of the ForgetPwdModel requests: one success method and one failure method
 * for each operation, fed by the Volley listeners.
 */
package com.zallerex.forgetlogin;

import com.android.volley.VolleyError;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;

public interface ForgetPwdModelCallback {
    void onResetResponse(UploadBean uploadBean);

    void onResetError(VolleyError volleyError);

    void onSmsResponse(Regist_Result_Beam registResultBeam);

    void onSmsError(VolleyError volleyError);
}
