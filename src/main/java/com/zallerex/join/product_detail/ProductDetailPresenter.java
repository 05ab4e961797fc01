package com.zallerex.join.product_detail;

/**
 * Operations the product detail screen needs: load, delist, and release before destruction.
 */
public interface ProductDetailPresenter {

    // 请求商品详情数据
    void loadDetail(String productId);

    void delist(String productId);

    void release();// 释放内存操作
}
