/*
 * Model that only stores the presenter callback passed to its constructor and defines no other
 * behaviour.
 */
package com.zallerex.collection_company;

public class CollectionModelImpl implements CollectionModel {
    private PresenterCallback callback;
    public CollectionModelImpl(PresenterCallback callback){
        this.callback = callback;
    }
}
