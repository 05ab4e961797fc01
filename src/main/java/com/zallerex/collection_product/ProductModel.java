/*
 * Product data contract with no methods; ProductModelImpl implements it.
 */
package com.zallerex.collection_product;

public interface ProductModel {

}
