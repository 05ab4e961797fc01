/*
 * Receives the model's results: selector options, form submission and image upload, each with an
 * error path.
 */
package com.zallerex.join.applyjoin;

import com.android.volley.VolleyError;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;

public interface ApplyJoinCallback {

    //获取选择框设置信息
    void onBusinessLoaded(WhellviewJoinBean whellviewJoinBean);

    //加载异常
    void onLoadError(VolleyError error);

    //提交申请返回
    void onSubmitSuccess(Regist_Result_Beam registResultBeam);

    //提交申请异常
    void onSubmitError(VolleyError error);

    //提交图片返回
    void onUploadSuccess(UploadBean uploadBean);

    /**
     * A plain message, used by the upload path for missing files and failures.
     */
    void onError(String error);
}
