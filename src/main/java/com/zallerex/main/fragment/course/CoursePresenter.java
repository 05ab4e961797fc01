/*
 * Operations the fragment calls to fetch courses and to stop updates.
 */
package com.zallerex.main.fragment.course;

/**
 * Usec:课程p接口
 */

public interface CoursePresenter {

    void detach();

    void loadData();

    void refreshData();
}
