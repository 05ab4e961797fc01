/*
 * Result callbacks for the assessment requests: the loaded assessment, the submit response, cached
 * answers, plain failure text, or a Volley network error.
 */
package com.zallerex.assessment;

import com.android.volley.VolleyError;
import com.zallerex.bean.AssessCache;
import com.zallerex.bean.AssessOk;
import com.zallerex.bean.AssessmentBean;

public interface AssessCallback {
    void onAssessResult(AssessmentBean assessmentBean);
    void onOkResult(AssessOk assessOk);
    void onCacheLoaded(AssessCache assessCache);
    void onMessage(String msg);
    void onRequestError(VolleyError error);
}
