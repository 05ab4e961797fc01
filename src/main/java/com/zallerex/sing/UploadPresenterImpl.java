package com.zallerex.sing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ScrollView;

import com.android.volley.VolleyError;
import com.zallerex.bean.UploadBean;
import com.zallerex.capture.ScreenCapture;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;

import java.util.Map;

public class UploadPresenterImpl implements UploadPresenter, SignListener {
    private UploadView view;
    private SignApi api;
    private Context context;

    public UploadPresenterImpl(UploadView view) {
        this.view = view;
        api = new SignApiImpl(this);
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void captureScrollView(Context context, ScrollView scrollView) {
        this.context = context;
        ScreenCapture.captureScrollView(context, scrollView, this);
    }

    @Override
    public void uploadWithParams(String url, Map<String, String> params, String path) {
        if (view != null) {
            view.showLoading();
        }
        api.uploadFile(url, params, path);
    }

    @Override
    public void submitData(String declareNo, String signatureType, String url) {
        api.submitSign(declareNo, signatureType, url);
    }

    @Override
    public void clearSignature() {
        if (view != null) {
            view.clearSignature();
        }
    }

    @Override
    public void showPermissionDialog(final Context context) {
        final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.content("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!").style(1).contentTextSize(15.0f).buttonTextSize(14.0f).buttonTexts("取消", "确定").show();
        dialog.setOnButtonClickListeners(new DialogButtonListener() {
            @Override
            public void onButtonClick() {
                dialog.dismiss();
            }
        }, new DialogButtonListener() {
            @Override
            public void onButtonClick() {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onCaptured(String filePath) {
        if (view != null) {
            view.uploadSignature(filePath);
        }
    }

    @Override
    public void onCaptureFailed() {
        if (view != null) {
            view.showCaptureFailed();
        }
    }

    @Override
    public void onUploadFailed(String message) {
        if (view != null) {
            view.hideLoading();
            view.showFailure(message);
        }
    }

    @Override
    public void onUploadSuccess(UploadBean bean) {
        if (view == null) {
            return;
        }
        if (bean != null && "000000".equals(bean.getCode())) {
            view.onImageUploaded(bean);
        } else {
            view.hideLoading();
            view.showFailure(bean == null ? "" : bean.getMessage());
        }
    }

    @Override
    public void onSignSuccess(UploadBean uploadBean) {
        if (view == null) {
            return;
        }
        view.hideLoading();
        if (uploadBean != null && "000000".equals(uploadBean.getCode())) {
            view.showUploadComplete(uploadBean);
        } else {
            view.showError(uploadBean == null ? "" : uploadBean.getMessage());
        }
    }

    @Override
    public void onError(VolleyError error) {
        if (view != null) {
            view.hideLoading();
            view.showError(VolleyErrorHelper.getMessage(error, context));
        }
    }
}
