/*
 * Sits between an AddProductView and a ProductModelImpl that it creates, passing itself to the
 * model as the callback. Requests from the view go to the model, in most cases after showLoading.
 * The model answers through the ProductModelCallback methods here. These drop the result once
 * detachView has cleared the view, hide loading for join-data and save results, and treat a
 * response as success only when its code is "000000". The price options and the permission dialog
 * are built here without the model.
 */
package com.zallerex.join.add_updateproduct;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.VolleyError;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.bean.UploadBean;
import com.zallerex.bean.WhellviewJoinBean;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.net.VolleyErrorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddProductPresenterImpl implements AddProductPresenter, ProductModelCallback {
    /**
     * Set to null by detachView; all six callback methods check it first, so network results that
     * arrive after the screen goes away are dropped.
     */
    private AddProductView view;
    private Context context;
    private ProductAddModel model;

    public AddProductPresenterImpl(AddProductView view, Context context) {
        this.view = view;
        this.context = context;
        // The model keeps this presenter as its callback, so results come back here rather than to
        // the view.
        model = new ProductModelImpl(this);
    }

    @Override
    public void detachView() {
        // Requests already queued in the model keep running; only their results are ignored,
        // through the null checks in the callbacks.
        this.view = null;
    }

    @Override
    public void loadJoinData() {
        // With no view attached, neither the loading indicator nor the request is started.
        if (view != null) {
            view.showLoading();
            model.loadJoinData();
        }
    }

    @Override
    public void loadPriceRanges() {

        // A fixed list is built on each call, with no network request, and handed to the view in
        // this order: the non-numeric choice first, then ascending price bands.
        List<String> list = new ArrayList<>();
        list.add("面议");
        list.add("3000-5000元");
        list.add("5000-8000元");
        list.add("8000-10000元");
        list.add("10000-20000元");
        list.add("20000-30000元");
        list.add("30000-50000元");
        list.add("50000-80000元");
        list.add("80000-100000元");
        list.add("100000元以上");
        if (view != null) {

            view.showPriceOptions(list);
        }
    }

    //权限处理
    @Override
    public void showPermissionDialog() {

        if (view != null) {
            // The dialog uses the presenter's context; the first button only dismisses it, and the
            // second opens this app's settings page and then dismisses.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("图片上传需要的相机,存储权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用!").style(1).titleTextSize(15.0F).contentTextSize(14.0F).buttonTexts(new String[]{"取消", "确定"}).show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{new DialogButtonListener() {
                @Override
                public void onButtonClick() {

                    dialog.dismiss();
                }
            }, new DialogButtonListener() {
                @Override
                public void onButtonClick() {
                    Intent intent = buildSettingsIntent();
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            }});
        }
    }

    /**
     * Picks the settings screen by API level, and the two branches cover every level. GINGERBREAD
     * and later use the app-details action with a "package" URI for this app, while FROYO and
     * earlier name the settings component directly and pass the package as an extra.
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
     */
    private Intent buildSettingsIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }

        return intent;
    }

    @Override
    public void uploadImage(String url, Map<String, String> map, String imagePath) {

        // No loading indicator is shown for uploads; the result comes back through onUploadSuccess
        // or onMessage.
        model.uploadImage(url, map, imagePath);
    }

    @Override
    public void updateProduct(String id, String productType, String productName, String productImage, String productInfo, String pricRange) {
        // Requires an attached view, because showLoading is called here before any null check.
        view.showLoading();
        model.updateProduct(id, productType, productName, productImage, productInfo, pricRange);
    }

    @Override
    public void addProduct(String productType, String productName, String productImage, String productInfo, String pricRange) {
        // Same flow as updateProduct; the model sends an empty id in place of an existing one and
        // posts to the same save URL.
        view.showLoading();
        model.addProduct(productType, productName, productImage, productInfo, pricRange);
    }

    @Override
    public void onJoinLoaded(WhellviewJoinBean bean) {
        if (view != null) {
            view.hideLoading();
            // A null bean hides loading and shows nothing else. For example, code "000000" shows
            // the join info, while any other code, such as "100001", shows the bean's message.
            if (bean != null) {
                if ("000000".equals(bean.getCode())) {
                    view.showJoinInfo(bean);
                } else {
                    view.showMessage(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onJoinError(VolleyError error) {
        if (view != null) {
            view.hideLoading();
            // VolleyErrorHelper turns the error into display text, using the context.
            view.showMessage(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onUploadSuccess(UploadBean bean) {
        // Loading is not hidden here because uploadImage never showed it; a null bean is ignored.
        if (view != null&&bean!=null) {

            if ("000000".equals(bean.getCode())) {

                view.showUploadResult(bean);
            } else {
                // Upload codes other than "000000" go to showError, not to showMessage as join
                // data does.
                view.showError(bean.getMessage());

            }
        }
    }

    @Override
    public void onMessage(String message) {
        if (view != null) {
            // Receives the model's upload failure texts, for a missing file, a transport failure
            // or a reply that could not be handled, and shows each one through showError.
            view.showError(message);
        }
    }

    @Override
    public void onProductSaved(Regist_Result_Beam response) {
        if (view != null) {
            view.hideLoading();
            // As with join data, a null response only hides loading. Code "000000" reports the
            // saved product, and any other code reports the response's message as a product error.
            if (response != null) {
                if ("000000".equals(response.getCode())) {
                    view.showProductSaved(response);
                } else {
                    view.showProductError(response.getMessage());
                }
            }
        }
    }

    @Override
    public void onProductError(VolleyError error) {
        if (view != null) {
            view.hideLoading();
            // Network failures from both addProduct and updateProduct arrive here.
            view.showProductError(VolleyErrorHelper.getMessage(error, context));
        }
    }
}
