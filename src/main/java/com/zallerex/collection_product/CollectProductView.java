/*
 * Screen actions the presenter may call: setup, refresh end, progress display.
 */
package com.zallerex.collection_product;

public interface CollectProductView {
    void initView();
    void onRefreshComplete();
    void showProgress();
    void hideProgress();
}
