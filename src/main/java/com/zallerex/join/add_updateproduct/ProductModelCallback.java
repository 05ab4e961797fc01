/*
 * Carries model results back to the presenter: a parsed reply or a Volley error for join data and
 * for saving, a parsed upload reply, and plain failure text.
 */
package com.zallerex.join.add_updateproduct;

import com.android.volley.VolleyError;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;

public interface ProductModelCallback {
    void onJoinLoaded(WhellviewJoinBean bean);
    void onJoinError(VolleyError error);
    void onUploadSuccess(UploadBean bean);
    void onMessage(String message);
    void onProductSaved(Regist_Result_Beam response);
    void onProductError(VolleyError error);
}
