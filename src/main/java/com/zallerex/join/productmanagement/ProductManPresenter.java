/*
 * Presenter contract: start loading the product list, or detach the view.
 */
package com.zallerex.join.productmanagement;

public interface ProductManPresenter {

    void detachView();
    void loadProducts();
}
