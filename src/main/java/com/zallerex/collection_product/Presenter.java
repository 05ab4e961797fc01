/*
 * Presenter contract; detach drops the screen reference when the activity ends.
 */
package com.zallerex.collection_product;

public interface Presenter {
    void detach();
}
