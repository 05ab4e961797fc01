/*
 * Fetches the course list: load queues a POST to the course index URL on the application's shared
 * Volley queue and returns at once. The parsed CourseBean or the Volley error later goes to the
 * callback given in the constructor.
 */
package com.zallerex.main.fragment.course;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CourseBean;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Usec:请求课程列表
 */

public class CourseModelImpl implements CourseModel {
    private CourseResultCallback callback;

    public CourseModelImpl(CourseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void load() {
        // Empty map, so the request carries no form parameters.
        Map<String, String> params = new HashMap<>();

        GsonRequest<CourseBean> request = new GsonRequest<CourseBean>(Request.Method.POST, ApiUrls.courseIndexUrl
                , CourseBean.class, params, new Response.Listener<CourseBean>() {
            @Override
            public void onResponse(CourseBean response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);

            }
        });

        // Nothing is sent until the request is added to the queue.
        DSLApplication.getRequestQueue().add(request);
    }
}
