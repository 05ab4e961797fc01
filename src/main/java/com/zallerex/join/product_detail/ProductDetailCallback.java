/*
 * Callback through which the detail model reports its results and network failures, separately for
 * loading a product's detail and for delisting it.
 */
package com.zallerex.join.product_detail;

import com.android.volley.VolleyError;
import com.zallerex.bean.ProductManageDetailBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface ProductDetailCallback {
    void onNetworkError(VolleyError error);
    void onDetailLoaded(ProductManageDetailBean bean);
    void onDelistError(VolleyError error);
    void onDelistResult(Regist_Result_Beam bean);
}
