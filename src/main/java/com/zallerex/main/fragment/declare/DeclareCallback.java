/*
 * Callback contract through which the model returns results: one success method and one
 * Volley-error method for each of the two requests.
 */
package com.zallerex.main.fragment.declare;

import com.android.volley.VolleyError;
import com.zallerex.bean.DeclareAssessBean;
import com.zallerex.bean.DeclareBean;

public interface DeclareCallback {
    void onAssessError(VolleyError volleyError);
    void onAssessLoaded(DeclareAssessBean declareAssessBean);

    void onListLoaded(DeclareBean declareBean);
    void onListError(VolleyError volleyError);
}
