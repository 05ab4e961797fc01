package com.zallerex.sing;

import com.android.volley.VolleyError;
import com.zallerex.bean.UploadBean;

public interface SignListener {
    void showMessage(String message);

    void showDialog();

    void showUploading(String message);

    void onUploadSuccess(UploadBean bean);

    void onError(VolleyError error);

    void onSignSuccess(UploadBean uploadBean);
}
