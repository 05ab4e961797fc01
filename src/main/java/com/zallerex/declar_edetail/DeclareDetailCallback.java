/*
 * Receives the outcome of the two network calls, either a parsed bean or a VolleyError, for
 * loading detail and for cancelling.
 */
package com.zallerex.declar_edetail;

import com.android.volley.VolleyError;
import com.zallerex.bean.DeclareDetailBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface DeclareDetailCallback {

    void onDetailLoaded(DeclareDetailBean bean);

    void onDetailError(VolleyError error);

    void onCancelLoaded(Regist_Result_Beam beam);

    void onCancelError(VolleyError error);

}
