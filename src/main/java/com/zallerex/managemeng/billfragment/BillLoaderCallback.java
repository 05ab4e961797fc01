/*
 * Receives the outcome of a bill request: the parsed BillBean on a response, or the VolleyError on
 * failure.
 */
package com.zallerex.managemeng.billfragment;

import com.android.volley.VolleyError;
import com.zallerex.bean.BillBean;

/**
 * 获取数据后回调
 */

public interface BillLoaderCallback {
    void onSuccess(BillBean bean);

    void onError(VolleyError error);
}
