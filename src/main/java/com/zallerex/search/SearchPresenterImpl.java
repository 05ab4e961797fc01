/*
 * Sits between SearchView and SearchModelImpl. It shows the progress bar and forwards each search
 * to the model, then receives the results as the SearchCallback. Each callback hides progress and
 * sends success, a non-success code or a network error to the view. The initial search shows
 * failures as toasts, while the keyword search shows them in the message panel. Once detachView
 * clears the view, every method skips its work.
 */
package com.zallerex.search;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zallerex.bean.SearchBean;
import com.zallerex.net.VolleyErrorHelper;

public class SearchPresenterImpl implements SearchPresenter, SearchCallback {
    private SearchModel model;
    private SearchView view;
    private Context context;

    public SearchPresenterImpl(SearchView view, Context context) {
        // The model reports back to this presenter, which is why the presenter also implements
        // SearchCallback.
        this.model = new SearchModelImpl(this);
        this.view = view;
        this.context = context;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void searchFirst(String keyword, String areaCode) {
        // After detachView, no request is sent and the progress bar is left alone.
        if (view != null) {
            view.showProgress();
            model.searchFirst(keyword, areaCode);
        }
    }

    @Override
    public void searchSecond(String keyword, String areaCode) {
        if (view != null) {
            view.showProgress();
            model.searchSecond(keyword, areaCode);
        }
    }

    @Override
    public void onFirstSearchSuccess(SearchBean bean) {
        // Progress is hidden first; a null bean then ends the call with nothing else shown.
        if (view != null) {
            view.hideProgress();
            if (bean != null) {
                // Only this exact code string counts as success; any other code sends the server's
                // message to the view instead.
                if ("000000".equals(bean.getCode())) {
                    view.showFirstResults(bean);
                } else {
                    view.showToast(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onFirstSearchError(VolleyError error) {
        if (view != null) {
            view.hideProgress();
            // VolleyErrorHelper turns the error into readable text using the stored context.
            view.showToast(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onSecondSearchSuccess(SearchBean bean) {
        if (view != null) {
            view.hideProgress();
            if (bean != null) {
                if ("000000".equals(bean.getCode())) {
                    view.showSecondResults(bean);
                } else {
                    // Unlike the initial search, a failed keyword search shows its message in the
                    // panel rather than as a toast.
                    view.showEmptyMessage(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onSecondSearchError(VolleyError error) {
        if (view != null) {
            view.hideProgress();
            view.showEmptyMessage(VolleyErrorHelper.getMessage(error, context));
        }
    }
}
