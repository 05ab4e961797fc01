/*
 * Callbacks for the signature flow, covering capture, file upload, submission success and Volley
 * errors.
 */
package com.zallerex.sing;

import com.android.volley.VolleyError;
import com.zallerex.bean.UploadBean;

public interface SignListener {
    void onUploadFailed(String message);

    void onCaptureFailed();

    void onCaptured(String filePath);

    void onUploadSuccess(UploadBean bean);

    void onError(VolleyError error);

    void onSignSuccess(UploadBean uploadBean);
}
