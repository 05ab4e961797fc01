/*
 * Declares no methods; CollectionPresenterImpl implements it and passes itself to
 * CollectionModelImpl.
 */
package com.zallerex.collection_company;

public interface PresenterCallback {
}
