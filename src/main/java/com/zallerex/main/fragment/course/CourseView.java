/*
 * UI actions the presenter drives: loading indicators, refresh end, toasts, and showing courses.
 */
package com.zallerex.main.fragment.course;

import com.zallerex.bean.CourseBean;

/**
 * Usec:课程fragment的v接口
 */

public interface CourseView {

    void initViews();

    void stopRefresh();

    void showLoading();

    void hideLoading();

    void showToast(String s);

    void showCourses(CourseBean bean);

}
