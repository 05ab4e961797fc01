/*
 * Receives one course-list outcome: the parsed bean, or the Volley error.
 */
package com.zallerex.main.fragment.course;

import com.android.volley.VolleyError;
import com.zallerex.bean.CourseBean;

/**
 * Usec:课程回调
 */

public interface CourseResultCallback {

    void onSuccess(CourseBean bean);

    void onError(VolleyError error);
}
