/*
 * Declares no methods; CollectionModelImpl implements it as the collection screen's model.
 */
package com.zallerex.collection_company;

public interface CollectionModel {
}
