/*
 * Connects the fragment to the model: it starts both requests, then turns each callback into view
 * calls. A response code of "000000" counts as success. List responses and list errors always hide
 * progress and end the pull state; assessment responses never do. Every callback checks view, so
 * once detach nulls it, late responses are ignored.
 */
package com.zallerex.main.fragment.declare;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zallerex.bean.DeclareAssessBean;
import com.zallerex.bean.DeclareBean;
import com.zallerex.net.VolleyErrorHelper;
import com.zallerex.utils.AppConstants;

public class DeclarePresenterImpl implements DeclarePresenter, DeclareCallback {

    private Context context;
    private DeclareModel model;
    private DeclareView view;

    public DeclarePresenterImpl(DeclareView view,Context context) {
        this.view = view;
        // The presenter is the model's callback, so every response flows back through the methods
        // below.
        this.model = new DeclareModelImpl(this);
        this.context = context;
    }

    @Override
    public void loadData() {
        model.requestDeclareList();
        model.requestAssess();
    }

    @Override
    public void refresh() {
        view.showProgress();
        model.requestDeclareList();
        model.requestAssess();
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void onAssessError(VolleyError volleyError) {
        if (view != null) {
            view.showHint(VolleyErrorHelper.getMessage(volleyError, context));
        }
    }

    @Override
    public void onAssessLoaded(DeclareAssessBean declareAssessBean) {
        if (view != null && declareAssessBean != null) {
            if ("000000".equals(declareAssessBean.getCode())) {
                view.showAssess(declareAssessBean);
            } else {
                view.showHint(declareAssessBean.getMessage());
            }
        }
    }

    @Override
    public void onListLoaded(DeclareBean declareBean) {
        if (view != null) {
            view.hideProgress();
            view.onLoadComplete();
            if (declareBean != null) {
                if ("000000".equals(declareBean.getCode())) {
                    view.showList(declareBean);
                } else if ("100001".equals(declareBean.getCode())) {
                    AppConstants.token = "";
                    AppConstants.userId = "";
                } else {
                    view.showError(declareBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onListError(VolleyError volleyError) {
        if (view != null) {
            view.hideProgress();
            view.onLoadComplete();
            view.showError(VolleyErrorHelper.getMessage(volleyError, context));
        }
    }
}
