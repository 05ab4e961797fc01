/*
 * Mediates between MessageTypeActivity and MessageTypeModelImpl. It forwards requests to the model
 * it creates, receives the model's results as a MessageTypeCallback, and turns them into view
 * calls. The view reference is the only shared state: detach sets it to null, and the callback
 * methods then return without touching the screen. Results are judged by their code field, and
 * only 000000 leads to showing or updating the list.
 */
package com.zallerex.main.fragment.message.messagetype;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zallerex.bean.MessageBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.AppConstants;

public class MessageTypePresenterImpl implements MessageTypePresenter, MessageTypeCallback {

    private MessageTypeView view;
    private MessageTypeModel model;
    private Context context;

    public MessageTypePresenterImpl(MessageTypeView view, Context context) {
        this.view = view;
        // The model is given this presenter as its callback, so responses come back here.
        model = new MessageTypeModelImpl(this);
        this.context = context;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void loadMessages(String type) {
        model.loadMessages(type);
    }

    @Override
    public void refreshMessages(String type) {
        // Shows the progress bar, which onMessagesLoaded or onLoadError hides again; loadMessages
        // leaves it alone.
        model.loadMessages(type);
        view.showProgress();
    }

    @Override
    public void markRead(int msgId) {
        model.markRead(msgId);
    }

    @Override
    public void markAllRead(String type) {
        if (view != null) {
            model.markAllRead(type);
            view.showProgress();
        }
    }

    @Override
    public void confirmMarkAllRead() {
        if (view != null) {
            final AlertDialogBuilder builder = new AlertDialogBuilder(context);
            builder.content("是否全部标记为已读")
                    .style(1)
                    .titleTextSize(15.0F)
                    .contentTextSize(14.0F)
                    .buttonTexts(new String[]{"取消", "确定"})
                    .show();
            // The first button only closes the dialog. The second closes it and asks the view to
            // mark all as read, which comes back to markAllRead with the view's type.
            builder.setOnButtonClickListeners(new DialogButtonListener[]{
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick() {
                            builder.dismiss();
                        }
                    }, new DialogButtonListener() {
                @Override
                public void onButtonClick() {
                    builder.dismiss();
                    view.markAllRead();//标记所有为已读
                }
            }});
        }
    }

    @Override
    public void onMessagesLoaded(MessageBean messageBean) {
        if (view != null) {
            view.hideProgress();
            view.onLoadComplete();
            // hideProgress and onLoadComplete run before the null check, so a null body still ends
            // the loading state but shows nothing.
            if (messageBean != null) {
                String code = messageBean.getCode();
                if ("000000".equals(code)) {
                    view.showMessages(messageBean);
                } else if ("100001".equals(code)) {//清空保存的登录信息
                    AppConstants.token = "";
                    AppConstants.userId = "";
                } else {
                    view.showMessage(messageBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onLoadError(VolleyError volleyError) {
        if (view != null) {
            view.hideProgress();
            view.onLoadComplete();
            // Load errors go through showMessage, the image toast, while mark-all-read errors use
            // a plain Toast through showToast.
            view.showMessage(VolleyErrorHelper.getMessage(volleyError, context));
        }
    }

    @Override
    public void onMarkAllReadResult(Regist_Result_Beam result) {
        if (view != null) {
            view.hideProgress();
            if (result != null) {
                String code = result.getCode();
                if ("000000".equals(code)) {
                    // The list is updated only for code 000000; any other code shows the returned
                    // message as a toast, and the rows stay as they were.
                    view.onMarkedAllRead(result);
                } else {
                    view.showToast(result.getMessage());
                }
            }
        }
    }

    @Override
    public void onMarkAllReadError(VolleyError volleyError) {
        if (view != null) {
            view.hideProgress();
            view.showToast(VolleyErrorHelper.getMessage(volleyError, context));
        }
    }
}
