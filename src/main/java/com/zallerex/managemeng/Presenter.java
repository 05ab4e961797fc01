/*
 * CompanyMmtACtivity calls detachView from onDestroy so the presenter drops its view.
 */
package com.zallerex.managemeng;

public interface Presenter {
    void detachView();
}
