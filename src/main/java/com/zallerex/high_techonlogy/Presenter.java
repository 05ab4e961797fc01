/*
 * Presenter contract with one call, detachView, which HighActivity makes in onDestroy.
 */
package com.zallerex.high_techonlogy;

public interface Presenter {
    void detachView();
}
