package com.zallerex.sing;

import com.zallerex.bean.UploadBean;

public interface UploadView {
    void showMessage(String filePath);

    void showLoading();

    void cancelUpload();

    void stopUpload();

    void startUpload();

    void hideLoading();

    void showUploadResult(UploadBean uploadBean);

    void showFailure(String error);

    void showUploadComplete(UploadBean uploadBean);

    void showError(String error);
}
