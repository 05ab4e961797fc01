/*
 * Links a CollectionView and a Context to a CollectionModelImpl that it builds with itself as the
 * callback. detach clears only the view reference, so the context and model stay held.
 */
package com.zallerex.collection_company;

import android.content.Context;

public class CollectionPresenterImpl implements CollectionPresenter,PresenterCallback {
    private CollectionView view;
    private Context context;
    private CollectionModel model;
    public CollectionPresenterImpl(CollectionView collectionView,Context context){
        this.view = collectionView;
        this.context = context;
        this.model = new CollectionModelImpl(this);
    }
    @Override
    public void detach() {
        this.view = null;
    }
}
