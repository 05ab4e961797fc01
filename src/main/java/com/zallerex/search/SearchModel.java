package com.zallerex.search;

/**
 * Starts the initial search and the keyword search for an area code.
 */
public interface SearchModel {
    void searchFirst(String keyword, String areaCode);

    void searchSecond(String keyword, String areaCode);
}
