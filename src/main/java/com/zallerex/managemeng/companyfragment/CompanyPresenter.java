/*
 * Loading, detaching and the three row actions that the fragment hands to its presenter.
 */
package com.zallerex.managemeng.companyfragment;

public interface CompanyPresenter {

    void loadData();
    void detachView();

    void confirmCopy(String declareNo);
    void confirmCall(String phoneNumber);
    void requestRegister(String declareNo);

}
