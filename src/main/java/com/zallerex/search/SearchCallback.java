package com.zallerex.search;

import com.android.volley.VolleyError;
import com.zallerex.bean.SearchBean;

/**
 * Receives the outcome of each of the two search requests; SearchPresenterImpl implements it.
 */
public interface SearchCallback {
    void onFirstSearchSuccess(SearchBean bean);

    void onFirstSearchError(VolleyError error);

    void onSecondSearchSuccess(SearchBean bean);

    void onSecondSearchError(VolleyError error);
}
