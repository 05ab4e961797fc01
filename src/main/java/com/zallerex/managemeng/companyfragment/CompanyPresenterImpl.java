/*
 * Sits between CompanyFragment and CompanyModelImpl. It shows progress and starts a request, and
 * on each answer it hides progress and picks what the view shows by the response code. A code of
 * 000000 counts as success and either shows companies or starts payment. Other codes show the
 * server's message, and 100001 on the list also clears the stored token and user id and opens
 * LoginActivity. Callbacks check view for null, so answers arriving after detachView change
 * nothing. The copy and call actions first ask for confirmation in a dialog.
 */
package com.zallerex.managemeng.companyfragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.bean.CompanyMmtBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.login.LoginActivity;
import com.zallerex.utils.AppConstants;

public class CompanyPresenterImpl implements CompanyPresenter, CompanyModelCallback {

    private CompanyView view;
    private CompanyModel model;
    /**
     * The activity given at construction, used for dialogs, the clipboard and starting activities,
     * and held for as long as the presenter lives.
     */
    private Context context;

    public CompanyPresenterImpl(CompanyView view, Context context) {
        this.view = view;
        // The model holds this presenter as its callback, so its answers come back to the success
        // and error methods here.
        model = new CompanyModelImpl(this);
        this.context = context;
    }

    @Override
    public void loadData() {
        view.showProgress();
        model.loadCompanies();
    }

    @Override
    public void detachView() {
        // Only the view is dropped. Requests already queued still complete and reach the
        // callbacks, which then do nothing.
        view = null;
    }

    @Override
    public void confirmCopy(final String declareNo) {
        if (view != null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("是否复制申报编号:<br>" + declareNo)
                    .style(1)
                    .titleTextSize(14.0f)
                    .contentTextSize(14.0f)
                    .buttonTexts(new String[]{"取消", "复制"})
                    .buttonTextColors(new int[]{context.getResources().getColor(R.color.colorPrimary),
                            context.getResources().getColor(R.color.colorPrimary)})
                    .show();
            // The two listeners are given in the same order as the two button texts, cancel first
            // and copy second.
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    }, new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            copyToClipboard(declareNo, context);
                            dialog.dismiss();
                        }
                    }
            });
        }
    }

    @Override
    public void confirmCall(final String phoneNumber) {
        if (view != null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("是否拨打:" + phoneNumber)
                    .style(1)
                    .titleTextSize(15.0f)
                    .contentTextSize(14.0f)
                    .buttonTexts(new String[]{"取消", "确定"})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            dialog.dismiss();
                        }
                    }, new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(phoneIntent);
                            dialog.dismiss();
                        }
                    }
            });
        }
    }

    @Override
    public void requestRegister(String declareNo) {
        view.showProgress();
        model.registerDeclare(declareNo);
    }

    @Override
    public void onLoadSuccess(CompanyMmtBean companyMmtBean) {
        if (view != null) {
            view.hideProgress();
            // A null body is ignored after progress is hidden, so no toast appears.
            if (companyMmtBean != null) {
                if ("000000".equals(companyMmtBean.getCode())) {
                    view.showCompanies(companyMmtBean);
                } else {
                    if ("100001".equals(companyMmtBean.getCode())) {
                        // 清除登录信息并跳转登录页
                        AppConstants.token = "";
                        AppConstants.userId = "";
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                    view.showToast(companyMmtBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onLoadError(VolleyError error) {
        if (view != null) {
            view.hideProgress();
            // Volley errors go to showError, which turns them into toast text.
            view.showError(error);
        }
    }

    @Override
    public void onRegisterSuccess(Regist_Result_Beam regist_result_beam) {
        if (view != null) {
            view.hideProgress();
            if (regist_result_beam != null) {
                if ("000000".equals(regist_result_beam.getCode())) {
                    // The whole result object goes to the view, which turns its result field into
                    // the order string for payment.
                    view.startPayment(regist_result_beam);
                } else {
                    view.showToast(regist_result_beam.getMessage());
                }
            }
        }
    }

    @Override
    public void onRegisterError(VolleyError error) {
        if (view != null) {
            view.hideProgress();
            // Register failures use showRegisterError, kept apart from list-load errors.
            view.showRegisterError(error);
        }
    }

    public static void copyToClipboard(String content, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Surrounding whitespace is trimmed, so " A123 " is copied as "A123".
        clipboard.setText(content.trim());
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();

    }

}
