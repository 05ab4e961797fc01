/*
 * Sits between the screen and DeclareDetailModelImpl: requests go out through the model, and
 * results come back here as callbacks and are checked before they reach the view. Each callback,
 * and most UI methods, first tests the view field, which detachView clears, so results arriving
 * after detaching are dropped. Replies are dispatched by code: 000000 goes to the view's success
 * method, 100001 also clears the stored token and user id, and any other code shows the reply's
 * message.
 */
package com.zallerex.declar_edetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zallerex.R;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.bean.DeclareDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.AppConstants;

public class DeclareDetailPresenterImpl implements DeclareDetailCallback, DeclareDetailPresenter {

    /**
     * Null after detachView; the callbacks then do nothing.
     */
    private DeclareDetailView view;
    /**
     * Created with this as its callback, so the model's results come back to the on… methods
     * below.
     */
    private DeclareDetailModel model;
    /**
     * Used for dialogs, colors, the clipboard, the toast and starting the dialer.
     */
    private Context context;

    public DeclareDetailPresenterImpl(DeclareDetailView view, Context context) {

        this.view = view;
        this.model = new DeclareDetailModelImpl(this);
        this.context = context;
    }

    /**
     * The dialog shows url and has two buttons. The listeners are passed in the same order as the
     * button texts: the first only dismisses, and the second copies url through copyText and then
     * dismisses.
     */
    @Override
    public void showUploadGuide(final String url) {
        {
            if (view != null) {
                final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
                dialog.content("资料上传请前往官网<br>" + url)
                        .style(1)
                        .contentTextSize(14f)
                        .buttonTextSize(14f)
                        .buttonTexts(new String[]{"取消", "复制上传地址"})
                        .buttonTextColors(new int[]{context.getResources().getColor(R.color.colorPrimary), context.getResources().getColor(
                                R.color.colorPrimary)})
                        .show();


                dialog.setOnButtonClickListeners(new DialogButtonListener() {
                    @Override
                    public void onButtonClick() {
                        dialog.dismiss();
                    }
                }, new DialogButtonListener() {
                    @Override
                    public void onButtonClick() {
                        copyText(url);
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void showLoading() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Unlike cancelDeclare, this does not show the loading indicator; onDetailLoaded and
     * onDetailError still hide it.
     */
    @Override
    public void loadDetail(String declareNo) {
        model.requestDeclareDetail(declareNo);
    }


    /**
     * Shows the loading indicator before sending, and onCancelLoaded and onCancelError each hide
     * it again. The request is sent even when the view is detached.
     */
    @Override
    public void cancelDeclare(String declareNo) {
        if (view != null) {
            view.showLoading();
        }
        model.requestCancelDeclare(declareNo);
    }

    /**
     * The dialog can't be closed by the back key or an outside touch, so its single button is the
     * only way out; that button dismisses the dialog and then calls finishPage.
     */
    @Override
    public void showCancelSuccess() {
        if (view != null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.content("申报取消成功")
                    .title("提示")
                    .style(1)
                    .contentTextSize(14f)
                    .buttonTextSize(14f)
                    .buttonCount(1).buttonTexts(new String[]{"确定"})
                    .buttonTextColors(new int[]{context.getResources().getColor(R.color.colorPrimary)})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener() {
                @Override
                public void onButtonClick() {
                    dialog.dismiss();
                    view.finishPage();
                }
            });
        }
    }

    /**
     * The same single-button dialog as showCancelSuccess, but it can be closed by the back key or
     * an outside touch, and it has no follow-up action.
     */
    @Override
    public void showMessage(String message) {
        if (view != null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.content(message)
                    .title("提示")
                    .style(1)
                    .contentTextSize(14f)
                    .buttonTextSize(14f)
                    .buttonCount(1).buttonTexts(new String[]{"确定"})
                    .buttonTextColors(new int[]{context.getResources().getColor(R.color.colorPrimary)})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener() {
                @Override
                public void onButtonClick() {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Hides loading first, then dispatches on the code; a null bean leaves loading hidden and
     * shows nothing. Example: code 100001 sets AppConstants.token and userId to empty strings and
     * then shows bean.getMessage(). A null code falls to the error branch because the comparison
     * is called on the constant.
     */
    @Override
    public void onDetailLoaded(DeclareDetailBean bean) {
        if (view != null) {
            view.hideLoading();
            if (bean != null) {
                if ("000000".equals(bean.getCode())) {
                    view.showDeclareDetail(bean);
                } else {
                    if ("100001".equals(bean.getCode())) {
                        AppConstants.token = "";
                        AppConstants.userId = "";
                    }
                    view.showError(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onDetailError(VolleyError error) {

        if (view != null) {
            view.hideLoading();
            view.showDetailError(error);
        }
    }

    /**
     * Same dispatch as onDetailLoaded; a successful reply goes to view.showCancelResult, not
     * directly to showCancelSuccess.
     */
    @Override
    public void onCancelLoaded(Regist_Result_Beam beam) {

        if (view != null) {
            view.hideLoading();
            if (beam != null) {
                if ("000000".equals(beam.getCode())) {
                    view.showCancelResult(beam);
                } else {
                    if ("100001".equals(beam.getCode())) {
                        AppConstants.token = "";
                        AppConstants.userId = "";
                    }
                    view.showError(beam.getMessage());
                }
            }
        }
    }

    /**
     * Unlike onDetailError, the error is turned into display text here, which needs context.
     */
    @Override
    public void onCancelError(VolleyError error) {
        if (view != null) {
            view.hideLoading();
            view.showCancelError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    /**
     * Has no view check, so it also runs when the view is detached. The text is trimmed before it
     * is stored, so a null text throws, and the toast is shown after each copy.
     */
    @Override
    public void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text.trim());
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the second button starts the dialer. ACTION_DIAL opens the dialer with the number
     * filled in rather than placing the call, and FLAG_ACTIVITY_NEW_TASK lets startActivity work
     * when context is not an Activity.
     */
    @Override
    public void callPhone(final String phone) {
        if (view != null) {
            final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
            dialog.content("是否拨打:" + phone)
                    .style(1)
                    .contentTextSize(15f)
                    .buttonTextSize(14f)
                    .buttonTexts(new String[]{"取消", "确定"})
                    .show();
            dialog.setOnButtonClickListeners(new DialogButtonListener() {
                @Override
                public void onButtonClick() {
                    dialog.dismiss();
                }
            }, new DialogButtonListener() {
                @Override
                public void onButtonClick() {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
    }

}
