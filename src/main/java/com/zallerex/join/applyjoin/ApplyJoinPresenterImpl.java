/*
 * Sits between the join view and ApplyJoinModelImpl: view actions go to the model, and as the
 * model's callback it turns results into view calls. A reply counts as success only when its code
 * is "000000"; otherwise its message is shown. Each callback checks the view first, so results
 * arriving after detachView are dropped. Years are built locally, and the permission dialog can
 * open this app's system settings page.
 */
package com.zallerex.join.applyjoin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.VolleyError;
import com.zallerex.bean.Apply_Submit_Bean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class ApplyJoinPresenterImpl implements ApplyJoinPresenter, ApplyJoinCallback {

    // 引入 ApplyJoinModel 和 ApplyJoinView
    private ApplyJoinModel model;
    /**
     * Nulled by detachView. loadOptions calls it unguarded, so it must run while a view is
     * attached.
     */
    private ApplyJoinView view;
    private Context context;
    /**
     * Rebuilt on each loadYears call: keys 1 to 9 are single years, and 10 stands for ten years or
     * more.
     */
    private Map<Integer, String> yearsMap;

    public ApplyJoinPresenterImpl(ApplyJoinView view, Context context) {
        this.view = view;
        this.context = context;
        // The presenter passes itself as the callback, so the model's results come back to the
        // methods below.
        this.model = new ApplyJoinModelImpl(this);  // 创建 Model 层实例
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadOptions() {
        // The matching hideLoading happens in onBusinessLoaded or onLoadError.
        view.showLoading();
        model.fetchOptions(); // 调用 Model 层的方法
    }

    @Override
    public void loadYears() {
        yearsMap = new HashMap<>();
        yearsMap.put(1, "一年");
        yearsMap.put(2, "二年");
        yearsMap.put(3, "三年");
        yearsMap.put(4, "四年");
        yearsMap.put(5, "五年");
        yearsMap.put(6, "六年");
        yearsMap.put(7, "七年");
        yearsMap.put(8, "八年");
        yearsMap.put(9, "九年");
        yearsMap.put(10, "十年及以上");
        if (null != view) {
            view.showYears(yearsMap);
        }
    }

    @Override
    public void submitApply(Apply_Submit_Bean submitBean) {
        // When the view is detached, neither the spinner nor the request happens.
        if (null != view) {
            view.showLoading();
            model.submitApply(submitBean);
        }
    }

    // Presenter实现，显示权限提示框
    @Override
    public void showPermissionDialog() {
        if (null != view) {
            // The listeners below pair with the button texts by position: index 0 (cancel) only
            // dismisses, and index 1 opens settings.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);

            dialog.content("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!")
                    .style(1)
                    .titleTextSize(15f)
                    .contentTextSize(14f)
                    .buttonTexts(new String[]{"取消", "确定"})
                    .show();

            // 设置对话框按钮的点击监听
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{new DialogButtonListener() {
                @Override
                public void onButtonClick() {
                    dialog.dismiss();
                }
            }, new DialogButtonListener() {
                @Override
                public void onButtonClick() {
                    Intent intent = buildSettingsIntent();
                    // The intent carries FLAG_ACTIVITY_NEW_TASK, so this works even when context
                    // is not an activity.
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            }});
        }
    }

    @Override
    public void uploadFile(String url, Map<String, String> params, String filePath) {
        // No loading indicator is shown for uploads; the result arrives in onUploadSuccess or
        // onError.
        model.uploadFile(url, params, filePath);
    }

    @Override
    public void onBusinessLoaded(WhellviewJoinBean whellviewJoinBean) {
        if (null != view) {
            view.hideLoading();
            if (null != whellviewJoinBean) {
                // Only code "000000" counts as success; a null bean just hides the spinner and
                // shows nothing.
                if ("000000".equals(whellviewJoinBean.getCode())) {
                    view.showBusinessOptions(whellviewJoinBean);
                } else {
                    view.showToast(whellviewJoinBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onLoadError(VolleyError error) {
        if (null != view) {
            view.hideLoading();
            // VolleyErrorHelper turns the error into display text using context.
            view.showToast(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onSubmitSuccess(Regist_Result_Beam registResultBeam) {
        if (null != view) {
            view.hideLoading();
            if (null != registResultBeam) {
                if ("000000".equals(registResultBeam.getCode())) {
                    view.onSubmitSuccess(registResultBeam);
                } else {
                    // A non-success code shows the server's message through the submit error
                    // channel rather than a toast.
                    view.showSubmitError(registResultBeam.getMessage());
                }
            }
        }
    }

    @Override
    public void onSubmitError(VolleyError error) {
        if (null != view) {
            view.hideLoading();
            view.showSubmitError(VolleyErrorHelper.getMessage(error, context));
        }
    }


    @Override
    public void onUploadSuccess(UploadBean uploadBean) {
        // No spinner was shown for uploads, so none is hidden here; a null bean is dropped without
        // notice.
        if (null != view && null != uploadBean) {
            if ("000000".equals(uploadBean.getCode())) {
                view.onUploadSuccess(uploadBean);
            } else {
                view.showError(uploadBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        if (null != view) {
            // Carries the model's plain messages for a missing file, an upload failure and a parse
            // failure.
            view.showError(error);
        }
    }

    /**
     * Picks the settings screen by SDK level. API 9 and above open the app details page for this
     * package; API 8 and below use the older InstalledAppDetails component with the package name
     * as an extra.
     */
    private Intent buildSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 根据手机系统版本来跳转到相应的权限设置界面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Android 2.3 (API level 9) 及以上
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI selects which app's details are shown.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // Android 2.2 (API level 8) 及以下版本使用旧版方法
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return intent;
    }
}
