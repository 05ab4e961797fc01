/*
 * Model contract with a single request, for the product management list.
 */
package com.zallerex.join.productmanagement;

public interface ProductManModel {

    void loadProducts();
}
