/*
 * Receives repository results (category names, a product page reply or a network error);
 * AuditPresenterImpl implements it.
 */
package com.zallerex.audit;

import com.android.volley.VolleyError;
import com.zallerex.bean.AgentProductListBean;

import java.util.ArrayList;

public interface AuditDataCallback {
    void onCategoriesLoaded(ArrayList<String> categories);

    void onProductsLoaded(AgentProductListBean products);

    void onError(VolleyError volleyError);
}
