/*
 * Sits between a CompanyView and a CompanyModelImpl, which it builds with itself as the callback.
 * Load calls go to the model, and results return on the CompanyModelCallback methods. Each of
 * those methods first checks that a view is still attached, then turns codes and errors into view
 * calls, toasts or changes to the stored login. After detachView sets the view to null, those
 * callbacks do nothing, so late responses are dropped. The context is used for dialogs, toasts,
 * starting activities and turning a VolleyError into text.
 */
package com.zallerex.main.fragment.company;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.bean.CompanyBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.AppConstants;

import java.util.List;

public class CompanyPresenterImpl implements CompanyPresenter, CompanyModelCallback {

    private CompanyView view;
    private CompanyModel model;
    private Context context;

    public CompanyPresenterImpl(CompanyView view, Context context) {
        this.view = view;
        // The model keeps this presenter as its callback for its whole life, so results still
        // arrive here after detachView and are dropped by the view checks.
        model = new CompanyModelImpl(this);
        this.context = context;
    }

    @Override
    public void loadCompany() {
        // The progress bar shows before every company request is sent, whatever the result turns
        // out to be.
        view.showLoading();
        model.loadCompany();
    }

    @Override
    public void callPhone(final String phoneNum) {
        if (null != view) {


            final AlertDialogBuilder builder= new AlertDialogBuilder(context);
            // The buttons are listed cancel first and confirm second, and the listener array below
            // follows the same order: the first listener only dismisses, the second dials.
            builder.title("是否拨打:"+phoneNum).style(1).titleTextSize(15f).contentTextSize(14f).buttonTexts(new String[]{"取消","确定"}).show();
            //设置按钮监听
            builder.setOnButtonClickListeners(new DialogButtonListener[]{new DialogButtonListener() {

                @Override
                public void onButtonClick() {
                    builder.dismiss();

                }
            },new DialogButtonListener() {

                @Override
                public void onButtonClick() {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves the user
                    // to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
               builder.dismiss();
                }
            }});
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void contactQq() {
        // The chat URI carries AppConstants.qqNumber. If the app is not found, a short toast is
        // shown instead.
        if (isQqInstalled(context)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + AppConstants.qqNumber + "&version=1";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            Toast.makeText(context, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Unlike loadCompany, these three loads show no progress bar and go straight to the model.
     */
    @Override
    public void loadRegisterResult(){
        model.loadRegisterResult();
    }
    @Override
    public void loadByUrl(final String reqUrl) {
        model.loadByUrl(reqUrl);
    }
    @Override
    public void loadAgentStatus(){
        model.loadAgentStatus();
    }
    @Override
    public void onCompanyLoaded(CompanyBean bean) {
        if (null != view) {
            // The progress bar hides for every response, before the code is checked.
            view.hideLoading();
            if (null != bean) {
                // "000000" counts as success. Any other code shows the server message. "100001"
                // also clears the stored token and user name first and shows the login row. A null
                // bean does nothing more.
                if ("000000".equals(bean.getCode())) {
                    view.showCompany(bean);
                } else {
                    if ("100001".equals(bean.getCode())) {
                        AppConstants.token = "";
                        AppConstants.userName = "";
                        view.showLoginPrompt();
                    }
                    view.showMessage(bean.getMessage());
                }
            }

        }
    }
    @Override
    public void onLoadFailed(VolleyError error) {
        // A failed company load hides the progress bar shown by loadCompany and shows the error
        // text built by VolleyErrorHelper.
        if (null != view) {
            view.hideLoading();
            view.showMessage(VolleyErrorHelper.getMessage(error, context));
        }
    }
    @Override
    public void onRegisterLoaded(Regist_Result_Beam bean) {
        // A null bean or a detached view ends the call here. Otherwise, only code "000000" reaches
        // showRegisterResult, and any other code shows the server message.
        if (null != view && null != bean ) {
            if("000000".equals(bean.getCode())) {
                view.showRegisterResult(bean);
            }else {
                view.showMessage(bean.getMessage());
            }
        }
    }
    @Override
    public void onAgentStatusLoaded(Regist_Result_Beam bean) {
        if (null != view&& bean!=null) {

            // The raw code is passed on with no success check, so the view decides what each code
            // means; the bean's message is not used.
            view.showJoinStatus(bean.getCode());
        }
    }
    @Override
    public void onRegisterFailed(VolleyError error) {
        if (null != view ) {
            view.showRegisterResultError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onScanResultLoaded(Regist_Result_Beam response) {
        if (null != view) {
            // A non-success code is shown as a toast on context, not through view.showMessage.
            if("000000".equals(response.getCode())) {
                view.showScanResult(response);
            }else{

                Toast.makeText(context,response.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAgentStatusFailed(VolleyError error) {
        if (null != view) {
            // Agent and scan errors reach the view as the raw VolleyError, while company and
            // register errors are first turned into text by VolleyErrorHelper.
            view.showAgentStatusError(error);
        }
    }


    @Override
    public void onScanResultFailed(VolleyError error) {
        if (null != view) {
            view.showScanError(error);
        }
    }
    /**
     * Walks the list returned by getInstalledPackages(0) and returns true at the first package
     * with the fixed name. A null or empty list, or no match, gives false. Because the method is
     * static, it can be called without a presenter.
     */
    public static boolean isQqInstalled(Context context) {
        List<PackageInfo> packages = context.getPackageManager()
                .getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }
}
