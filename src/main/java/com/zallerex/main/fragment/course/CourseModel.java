/*
 * Starts a course fetch whose result comes back through a callback.
 */
package com.zallerex.main.fragment.course;

/**
 * Usec:总的model接口
 */

public interface CourseModel {

    void load();
}
