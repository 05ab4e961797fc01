/*
 * Screen operations the presenter drives: progress, list rows, the score header, error and hint
 * messages, and ending the pull-refresh state.
 */
package com.zallerex.main.fragment.declare;

import com.zallerex.bean.DeclareAssessBean;
import com.zallerex.bean.DeclareBean;

public interface DeclareView {
    void initView();
    void showAssess(DeclareAssessBean declareAssessBean);
    void showList(DeclareBean declareBean);
    void showHint(String message);
    void showError(String message);
    void onLoadComplete();
    void showProgress();
    void hideProgress();
}
