/*
 * Declares the detail screen's loads and its purchase request; product and agent ids go as ints,
 * and buyProduct also takes a product type string.
 */
package com.zallerex.high_techonlogy_detail;

/**
 * Requests of the product detail screen. Each result comes back through DetailModelListener.
 */
public interface DetailModel {

    void loadRegisterInfo();

    void loadScore();

    void loadProductDetail(int productId);

    void loadAgentProducts(int productId, int agentId);

    void buyProduct(int productId, int agentId, String productType);
    void loadCompanyInfo();
}
