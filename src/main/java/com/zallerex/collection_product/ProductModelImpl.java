/*
 * Keeps the callback it is given; CollectProductPresenter passes itself.
 */
package com.zallerex.collection_product;

public class ProductModelImpl implements ProductModel {
    private ModelCallback callback;
    public ProductModelImpl(ModelCallback callback) {
        this.callback = callback;
    }
}
