/*
 * Screen-side operations the presenter calls to show a loaded detail, a cancel result, errors and
 * the loading indicator, and to close the page.
 */
package com.zallerex.declar_edetail;

import com.android.volley.VolleyError;
import com.zallerex.bean.DeclareDetailBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface DeclareDetailView {

    void showDeclareDetail(DeclareDetailBean bean);

    void showError(String errMessage);

    void showDetailError(VolleyError error);

    void initView();

    void showCancelResult(Regist_Result_Beam beam);

    void showCancelError(String errMessage);

    void showLoading();

    void hideLoading();

    void finishPage();

}
