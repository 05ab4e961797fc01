package com.zallerex.search;

import com.zallerex.bean.SearchBean;

/**
 * UI operations the presenter calls; SearchActivity implements them and owns every view.
 */
public interface SearchView {
    void initViews();

    void showProgress();

    void hideProgress();

    void showFirstResults(SearchBean result);

    void showSecondResults(SearchBean result);

    void showEmptyMessage(String message);

    void showToast(String msg);
}
