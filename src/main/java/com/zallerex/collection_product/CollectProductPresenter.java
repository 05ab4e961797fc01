/*
 * Connects the saved-products screen to its data model. It keeps the view and context, and builds
 * a ProductModelImpl with itself as callback. detach drops the view so the presenter stops
 * reaching a destroyed screen.
 */
package com.zallerex.collection_product;

import android.content.Context;

public class CollectProductPresenter implements Presenter, ModelCallback {
    private Context context;
    private CollectProductView view;
    private ProductModel model;

    public CollectProductPresenter(CollectProductView view, Context context) {
        this.view = view;
        this.context = context;
        model = new ProductModelImpl(this);
    }

    @Override
    public void detach() {
        view = null;
    }
}
