/*
 * Lets the list model hand a parsed response or a network failure back to its owner.
 */
package com.zallerex.join.productmanagement;

import com.android.volley.VolleyError;
import com.zallerex.bean.ProductManagementListBean;

public interface ProductManCallback {
    void onNetworkError(VolleyError error);
    void onProductsLoaded(ProductManagementListBean bean);
}
