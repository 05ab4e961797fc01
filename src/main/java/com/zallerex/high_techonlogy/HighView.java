/*
 * Screen contract covering view setup, loading and empty states, and load completion.
 */
package com.zallerex.high_techonlogy;

public interface HighView {
    void initViews();

    void showLoading();

    void showEmpty();

    void onLoadComplete();
}
