/*
 * Sits between AuditView and AuditRepository. Requests from the view go to a repository it creates
 * with itself as the callback, and results come back through the AuditDataCallback methods, which
 * update the view. All three callbacks do nothing once detach has set the view to null, so replies
 * that arrive after the screen is destroyed are dropped. Product replies are split by their code
 * field into success, a case that clears the stored token and user id and opens the login screen,
 * and any other code, which is shown as a message.
 */
package com.zallerex.audit;

import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.zallerex.bean.AgentProductListBean;
import com.zallerex.bean.AgentProductRequestBean;
import com.zallerex.login.LoginActivity;
import com.zallerex.utils.AppConstants;

import java.util.ArrayList;

public class AuditPresenterImpl implements AuditPresenter, AuditDataCallback {
    private AuditView view;
    private AuditRepository repository;
    private Context context;

    public AuditPresenterImpl(AuditView view, Context context) {
        this.view = view;
        repository = new AuditRepositoryImpl(this);
        this.context = context;
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void loadByType(String pageType) {
        repository.loadByType(pageType);
    }

    @Override
    public void loadProducts(AgentProductRequestBean request) {
        // Loading is shown before the request and hidden again by onProductsLoaded or onError.
        view.showLoading();
        repository.loadProducts(request);
    }

    @Override
    public void onCategoriesLoaded(ArrayList<String> categories) {
        if (view != null) {
            view.showCategories(categories);
        }
    }

    @Override
    public void onProductsLoaded(AgentProductListBean products) {
        if (view != null) {
            view.hideLoading();
            view.stopRefresh();
            // A null reply still hides loading and stops the refresh indicators, but shows nothing
            // else.
            if (products != null) {
                if ("000000".equals(products.getCode())) {
                    view.showProducts(products);
                } else if ("100001".equals(products.getCode())) {
                    // session no longer valid: clear stored login and go to login screen
                    AppConstants.token = "";
                    AppConstants.userId = "";
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    view.showMessage(products.getMessage());
                } else {
                    view.showMessage(products.getMessage());
                }
            }
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        if (view != null) {
            view.hideLoading();
            view.stopRefresh();
            view.showError(volleyError);
        }
    }
}
