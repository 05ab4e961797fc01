/*
 * Connects a CourseView to a CourseModelImpl it creates, passing itself to the model as the
 * listener. Requests flow from view to presenter to model, and results return from model to
 * presenter to view. Every callback returns early once view is null, so results that arrive after
 * detachView are dropped. A reply is shown only when its code equals "000000"; any other code
 * sends the reply's message to the matching error method. Network failures become text through
 * VolleyErrorHelper using the stored context.
 */
package com.zallerex.ocurse;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zallerex.bean.CourBean;
import com.zallerex.bean.CourInfo;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.VolleyErrorHelper;

public class CoursePresenterImpl implements CoursePresenter, CourseModelListener {
    /**
     * Used only to turn network errors into messages.
     */
    private Context context;
    /**
     * Nulled by detachView; every callback checks it before use.
     */
    private CourseView view;
    private CourseModel model;

    public CoursePresenterImpl(CourseView view, Context context) {
        this.view = view;
        this.context = context;
        // Passing this as the listener means the model reports back only to this presenter.
        this.model = new CourseModelImpl(this);
    }

    @Override
    public void detachView() {
        // Requests already queued still complete, and their callbacks find view null and return.
        view = null;
    }

    @Override
    public void loadCourseInfo(int courseId) {
        // Only this request toggles the loading indicator, and both of its callbacks call
        // hideLoading, so the indicator cannot stay shown after a reply.
        if (view != null) {
            view.showLoading();
            model.loadCourseInfo(courseId);
        }
    }

    @Override
    public void loadCoursesByType(String courseType) {
        // Unlike the guarded methods, this and loadCourseStatus send even after detachView; their
        // callbacks then drop the result.
        model.loadCoursesByType(courseType);
    }

    @Override
    public void collectCourse(int courseId) {
        if (view != null) {
            model.collectCourse(courseId);
        }
    }

    @Override
    public void cancelCollection(int courseId) {
        if (view != null) {
            model.cancelCollection(courseId);
        }
    }

    @Override
    public void loadFavorite(int courseId) {
        if (view != null) {
            model.loadFavorite(courseId);
        }
    }

    @Override
    public void loadCourseStatus(){
        model.loadCourseStatus();
    }


    @Override
    public void onCourseListLoaded(CourBean response) {
        if (view != null) {
            // Calling equals on the literal means a null code takes the error branch instead of
            // throwing, but a null response would still throw here.
            if ("000000".equals(response.getCode())) {
                view.showCourseList(response);
            } else {
                view.showCourseListError(response.getMessage());
            }
        }
    }

    @Override
    public void onCourseInfoLoaded(CourInfo response) {
        if (view != null) {
            view.hideLoading();
            if ("000000".equals(response.getCode())) {
                view.showCourseInfo(response);
            } else {
                view.showCourseInfoError(response.getMessage());
            }
        }
    }

    @Override
    public void onCollectLoaded(Regist_Result_Beam response) {
        if (view != null) {
            if ("000000".equals(response.getCode())) {
                view.showCollected(response);
            } else {
                view.showCollectError(response.getMessage());
            }
        }
    }

    @Override
    public void onCancelCollectionLoaded(Regist_Result_Beam response) {
        if (view != null) {
            if ("000000".equals(response.getCode())) {
                view.showCollectionCancelled(response);
            } else {
                view.showCancelCollectionError(response.getMessage());
            }
        }
    }

    @Override
    public void onFavoriteLoaded(Regist_Result_Beam response) {
        if (view != null) {
            if ("000000".equals(response.getCode())) {
                view.showFavorite(response);
            } else {
                view.showFavoriteError(response.getMessage());
            }
        }
    }

    @Override
    public void onCourseStatusLoaded(Regist_Result_Beam response){
        // Only this callback checks the response for null; a null response shows nothing.
        if ( view!=null && response!=null  ) {
            if ("000000".equals(response.getCode()))
                view.showCourseStatus(response);
            else view.showCourseStatusError(response.getMessage());
        }
    }

    @Override
    public void onCourseListError(VolleyError error) {
        if (view != null) {
            // VolleyErrorHelper builds the display text from the error and the context.
            view.showCourseListError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onCourseInfoError(VolleyError error) {
        if (view != null) {
            // The indicator is hidden before the error is shown, matching the showLoading call in
            // loadCourseInfo.
            view.hideLoading();
            view.showCourseInfoError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onCollectError(VolleyError error) {
        if (view != null) {
            view.showCollectError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onCancelCollectionError(VolleyError error) {
        if (view != null) {
            view.showCancelCollectionError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onFavoriteError(VolleyError error) {
        if (view != null) {
            view.showFavoriteError(VolleyErrorHelper.getMessage(error, context));
        }
    }

    @Override
    public void onCourseStatusError(VolleyError error){
        if ( view != null ) {
            view.showCourseStatusError(VolleyErrorHelper.getMessage(error, context));
        }
    }
}
