package com.zallerex.search;

/**
 * Starts both searches and lets the view detach.
 */
public interface SearchPresenter {
    void detachView();

    void searchFirst(String keyword, String areaCode);

    void searchSecond(String keyword, String areaCode);
}
