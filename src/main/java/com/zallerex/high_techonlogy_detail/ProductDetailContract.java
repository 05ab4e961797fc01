package com.zallerex.high_techonlogy_detail;

/**
 * Declares presenter operations for attaching, loading, buying and the collect state.
 */
public interface ProductDetailContract {

    void attach();

    void detach();

    void loadProductDetail(int productId);

    void loadAgentProducts(int productId, int agentId);

    void buyProduct(int productId, int agentId, String productType);
    void loadCollectState();
}
