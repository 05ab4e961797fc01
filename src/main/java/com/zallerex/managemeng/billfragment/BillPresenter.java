/*
 * Drives the bill load: start begins loading, and stop is called as the view goes away.
 */
package com.zallerex.managemeng.billfragment;

/**
 * 执行加载数据，并且执行回调方法
 */

public interface BillPresenter {
    void start();

    void stop();
}
