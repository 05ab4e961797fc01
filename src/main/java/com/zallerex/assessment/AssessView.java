/*
 * Screen contract driven by AssessPresenter: toggle loading, show the assessment, cache, submit
 * result, failures and messages, and receive the confirm tap, picked option and built JSON
 * payload.
 */
package com.zallerex.assessment;

import com.zallerex.bean.AssessCache;
import com.zallerex.bean.AssessOk;
import com.zallerex.bean.AssessmentBean;

public interface AssessView {
    void onConfirm();
    void onPayloadReady(String payload);
    void showLoading();
    void showFailure(String msg);
    void hideLoading();
    void showAssessment(AssessmentBean assessment);
    void showOk(AssessOk ok);
    void showMessage(String msg);
    void showCache(AssessCache cache);
    void showToast(String msg);
    void onOptionSelected(int position, int assessId, String answer);
    void reset();
}
