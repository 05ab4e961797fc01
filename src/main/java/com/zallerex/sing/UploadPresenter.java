package com.zallerex.sing;

import android.content.Context;
import android.widget.ScrollView;

import java.util.Map;

public interface UploadPresenter {
    void detach();

    void captureScrollView(Context context, ScrollView scrollView);

    void uploadWithParams(String url, Map<String, String> params, String path);

    void submitData(String declareNo, String signatureType, String url);

    void clearSignature();

    void showPermissionDialog(Context context);
}
