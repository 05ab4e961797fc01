package com.zallerex.sing;

import com.zallerex.bean.UploadBean;

public interface UploadView {
    void uploadSignature(String filePath);

    void showCaptureFailed();

    void initView();

    void clearSignature();

    void showLoading();

    void hideLoading();

    void onImageUploaded(UploadBean uploadBean);

    void showFailure(String error);

    void showUploadComplete(UploadBean uploadBean);

    void showError(String error);
}
