/*
 * Calls the presenter makes on the screen: loading indicator, selector and year data, and submit
 * or upload results, with separate channels for submit errors, general errors and toasts.
 */
package com.zallerex.join.applyjoin;

import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;

import java.util.Map;

public interface ApplyJoinView {

    void initView();

    void showLoading();

    void hideLoading();

    void showBusinessOptions(WhellviewJoinBean whellviewJoinBean);

    void showYears(Map<Integer, String> yearsMap);

    void onSubmitSuccess(Regist_Result_Beam registResultBeam);

    void showSubmitError(String error);

    void showError(String error);

    void showToast(String message);

    void onUploadSuccess(UploadBean uploadBean);

}
