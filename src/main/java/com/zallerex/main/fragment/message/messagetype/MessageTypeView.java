/*
 * Screen operations the presenter calls to show progress, results and errors. markAllRead is the
 * one call that goes back to the presenter with the current type.
 */
package com.zallerex.main.fragment.message.messagetype;

import com.zallerex.bean.MessageBean;
import com.zallerex.bean.Regist_Result_Beam;

public interface MessageTypeView {
    void initView();

    void onLoadComplete();

    void showProgress();

    void hideProgress();

    void showMessages(MessageBean list);

    void showMessage(String msg);

    void showToast(String msg);

    void onMarkedAllRead(Regist_Result_Beam result);

    void markAllRead();
}
