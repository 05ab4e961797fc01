/*
 * Asynchronous course operations; each starts a request, and its implementation reports results
 * through CourseModelListener instead of returning them.
 */
package com.zallerex.ocurse;

public interface CourseModel {
    // 课程信息
    void loadCourseInfo(int courseId);

    // 同类型课程列表
    void loadCoursesByType(String courseType);

    void collectCourse(int courseId);

    void cancelCollection(int courseId);

    void loadFavorite(int courseId);

    void loadCourseStatus();

}
