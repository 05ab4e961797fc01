/*
 * Operations the course screen calls to fetch or change course data; detachView stops later
 * results from reaching the screen.
 */
package com.zallerex.ocurse;

public interface CoursePresenter {
    void detachView();

    // 获取课程信息
    void loadCourseInfo(int courseId);

    // 获取同课程类别课程列表
    void loadCoursesByType(String courseType);

    void collectCourse(int courseId);

    void cancelCollection(int courseId);

    void loadFavorite(int courseId);

    void loadCourseStatus();
}
