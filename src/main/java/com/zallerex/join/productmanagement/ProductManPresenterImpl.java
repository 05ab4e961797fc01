/*
 * Presenter for the product list. It owns the model and passes itself as the model's callback.
 * loadProducts shows the loading indicator before forwarding the request, and each response
 * becomes a view call. Code "000000" shows the products, any other code shows the bean's message,
 * and a network error shows the text VolleyErrorHelper produces.
 */
package com.zallerex.join.productmanagement;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zallerex.bean.ProductManagementListBean;
import com.zallerex.net.VolleyErrorHelper;

public class ProductManPresenterImpl implements ProductManPresenter,ProductManCallback {
    private ProductManView view;
    private Context context;
    private ProductManModel model;
    public ProductManPresenterImpl(ProductManView view,Context context){
        this.view =view;
        this.context=context;
        model =new ProductManModelImpl(this);
    }
    @Override
    public void detachView() {
        view =null;
    }

    @Override
    public void loadProducts() {
        // A load requested after detachView is dropped before any request is made.
        if (view==null)
            return;
        view.showLoading();
        model.loadProducts();
    }

    @Override
    public void onProductsLoaded(ProductManagementListBean bean) {
        if (view==null)
            return;
        view.hideLoading();
        if (bean==null)
            return;
        if ("000000".equals(bean.getCode()))
            view.showProducts(bean);
        else
            view.showMessage(bean.getMessage());
    }

    @Override
    public void onNetworkError(VolleyError error) {
        if (view==null)
            return;
        view.hideLoading();
        view.showMessage(VolleyErrorHelper.getMessage(error,context));
    }


}
