/*
 * Operations the screen asks of its presenter: loading and cancelling by declareNo, copying,
 * dialing, dialogs, loading state and detaching.
 */
package com.zallerex.declar_edetail;

public interface DeclareDetailPresenter {

    void detachView();

    void loadDetail(String declareNo);

    void cancelDeclare(String declareNo);

    void copyText(String text);

    void callPhone(String phone);

    void showMessage(String message);

    void showCancelSuccess();

    void showLoading();

    void hideLoading();

    void showUploadGuide(String url);

}
