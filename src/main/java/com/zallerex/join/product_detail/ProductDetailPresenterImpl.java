/*
 * Presenter for the product detail screen. loadDetail and delist show the loading indicator and
 * hand the request to a model that this presenter builds itself, with this same object as the
 * model's callback. Each callback first returns if release has cleared the view. It then hides
 * loading and routes the result: code "000000" goes to the view's success method, and any other
 * code shows the bean's message.
 */
package com.zallerex.join.product_detail;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zallerex.bean.ProductManageDetailBean;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.VolleyErrorHelper;

public class ProductDetailPresenterImpl implements ProductDetailPresenter,ProductDetailCallback {

    private ProductDetailView view;
    private ProductDetailModel model;
    private Context context;

    public ProductDetailPresenterImpl(ProductDetailView view,Context context){
        this.view =view;
        this.context=context;
        model =new ProductDetailModelImpl(this);
    }

    @Override
    public void release() {
        // With the view nulled, any callback that arrives later returns early and leaves the
        // released screen alone. loadDetail and delist still use view directly, so they must not
        // be called after release.
        view =null;
    }

    @Override
    public void loadDetail(String id) {
        view.showLoading();
        model.requestDetail(id);
    }

    @Override
    public void delist(String productId) {
        view.showLoading();
        model.requestDelist(productId);
    }

    @Override
    public void onDetailLoaded(ProductManageDetailBean bean) {
        if (view==null)
            return;
        view.hideLoading();
        // A null bean leaves the loading indicator hidden and puts nothing on screen.
        if (bean==null)
            return;
        if ("000000".equals(bean.getCode()))
            view.showDetail(bean);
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

    @Override
    public void onDelistError(VolleyError error) {
        if (view==null)
            return;
        view.hideLoading();
        // Delist failures go to showError, while load failures go to showMessage.
        view.showError(VolleyErrorHelper.getMessage(error,context));
    }

    @Override
    public void onDelistResult(Regist_Result_Beam bean) {
        if (view==null)
            return;
        view.hideLoading();
        if (bean==null)
            return;
        if ("000000".equals(bean.getCode()))
            view.showDelistResult(bean);
        else
            view.showError(bean.getMessage());
    }
}
