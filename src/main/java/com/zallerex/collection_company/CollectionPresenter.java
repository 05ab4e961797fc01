/*
 * Presenter contract whose only operation, detach, drops the presenter's link to its view.
 */
package com.zallerex.collection_company;

public interface CollectionPresenter {
    /**
     *  视图层与presenter层分离
     */
    public void detach();

}
