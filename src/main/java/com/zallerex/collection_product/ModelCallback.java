/*
 * Interface the product model uses to call back its presenter; declares nothing.
 */
package com.zallerex.collection_product;

public interface ModelCallback {

}
