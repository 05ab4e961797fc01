package com.zallerex.join.product_detail;

/**
 * Contract for the two product network requests, each keyed by a product id.
 */
public interface ProductDetailModel {

    // 请求商品详情数据
    void requestDetail(String productId);

    //商家下架货品
    void requestDelist(String productId);
}
