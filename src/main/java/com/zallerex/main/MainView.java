/*
 * Methods MainActivity implements so the presenter layer can drive its screen.
 */
package com.zallerex.main;

import android.os.Bundle;

public interface MainView {

    /**
     * 显示数据加载
     */
    void showLoading();

    /**
     * 初始化View
     */
    void initView(Bundle bundle);

    /**
     * 隐藏数据加载
     */
    void hideLoading();
}
