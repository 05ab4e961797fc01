/*
 * Links the fragment and the model: it asks the model to load, receives the outcome as the model's
 * callback, and turns it into view calls. Each method checks view for null, so once detach runs
 * any later response is dropped.
 */
package com.zallerex.main.fragment.course;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zallerex.bean.CourseBean;
import com.zallerex.net.VolleyErrorHelper;

public class CoursePresenterImpl implements CoursePresenter, CourseResultCallback {
    private CourseModel model;
    private CourseView view;
    private Context context;

    public CoursePresenterImpl(CourseView view, Context context) {
        this.view = view;
        this.context = context;
        model = new CourseModelImpl(this);
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void loadData() {
        if (view != null) {
            view.showLoading();
            model.load();
        }
    }

    @Override
    public void refreshData() {
        if (view != null) {
            // No showLoading here; the pull header already shows progress.
            model.load();
        }
    }

    @Override
    public void onSuccess(CourseBean bean) {
        if (view != null) {
            view.hideLoading();
            view.stopRefresh();
            if (bean != null) {
                // Only code "000000" shows the courses; any other code shows the server message,
                // and a null bean only ends the loading state.
                if ("000000".equals(bean.getCode())) {
                    view.showCourses(bean);
                } else {
                    view.showToast(bean.getMessage());
                }
            }
        }
    }

    @Override
    public void onError(VolleyError error) {
        if (view != null) {
            view.hideLoading();
            view.stopRefresh();
            view.showToast(VolleyErrorHelper.getMessage(error, context));
        }
    }
}
