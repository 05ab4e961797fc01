/*
 * Screen operations that CollectionCompanyActivity implements: view setup, loading indicator
 * toggling and ending a refresh.
 */
package com.zallerex.collection_company;

public interface CollectionView {
    void initViews();
    void showLoading();
    void hideLoading();
    void finishRefresh();
}
