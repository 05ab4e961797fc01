/*
 * Declares the home screen's data loads; only news paging and child-city lookup take parameters.
 */
package com.zallerex.main.fragment.homepage;

public interface HomeModel {
    void loadHomeItems();
    void loadBanners();
    void loadPopups();
    void loadCities();
    /**
     * start and length are sent unchanged as the paging parameters.
     */
    void loadNews(int start, int length);
    void loadUnreadMessages();
    void loadChildCities(String parentCode);
}
