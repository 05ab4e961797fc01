/*
 * Sends course requests to the server and hands each reply to a listener. Every method puts its
 * arguments into a form map, wraps it in a POST GsonRequest typed to the expected bean, and adds
 * it to the shared Volley queue from DSLApplication. The method returns at once, and Volley later
 * calls exactly one of two callbacks: success forwards the parsed bean to the matching listener
 * method, and failure forwards the VolleyError. The only state is the listener. No request is
 * cancelled or merged with another, so repeated calls send repeated requests.
 */
package com.zallerex.ocurse;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.CourBean;
import com.zallerex.bean.CourInfo;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.net.GsonRequest;
import com.zallerex.utils.ApiUrls;

import java.util.HashMap;
import java.util.Map;

public class CourseModelImpl implements CourseModel {
    /**
     * Set once in the constructor and never checked for null, so a null listener would throw
     * inside the first callback.
     */
    private CourseModelListener listener;

    public CourseModelImpl(CourseModelListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadCourseInfo(final int courseId) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as its decimal string, e.g. 42 becomes "42"; a negative id is sent as
        // written, e.g. "-1".
        params.put("courseId", courseId+"");

        // The response class argument tells GsonRequest which bean to parse the reply into; it
        // must match the listener's type parameter.
        GsonRequest<CourInfo> request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.courseInfoUrl,
                CourInfo.class,
                params,
                new Response.Listener<CourInfo>() {
                    @Override
                    public void onResponse(CourInfo response) {
                        listener.onCourseInfoLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onCourseInfoError(error);
                    }
                });
        // Adding to the queue starts the network work off the main thread, and Volley delivers
        // both callbacks on the main thread by default.
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void loadCoursesByType(final String courseType) {
        Map<String, String> params = new HashMap<>();
        // The type string goes into the form map unchanged; nothing here checks it for null or
        // empty.
        params.put("courseType", courseType);

        GsonRequest<CourBean> request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.sameTypeCourseUrl,
                CourBean.class,
                params,
                new Response.Listener<CourBean>() {
                    @Override
                    public void onResponse(CourBean response) {
                        listener.onCourseListLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onCourseListError(error);
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void collectCourse(final int courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId+"");

        // Collecting and cancelling share the same result bean and differ only in URL and
        // callbacks.
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.collectCourseUrl,
                Regist_Result_Beam.class,
                params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        listener.onCollectLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onCollectError(error);
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void cancelCollection(final int courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId+"");

        GsonRequest<Regist_Result_Beam> request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.cancelCollectionUrl,
                Regist_Result_Beam.class,
                params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        listener.onCancelCollectionLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onCancelCollectionError(error);
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void loadFavorite(final int courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId+"");

        // This request posts the id to coursePayUrl and reports through the onFavorite pair of
        // callbacks.
        GsonRequest<Regist_Result_Beam> request = new GsonRequest<>(Request.Method.POST,
                ApiUrls.coursePayUrl,
                Regist_Result_Beam.class,
                params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        listener.onFavoriteLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onFavoriteError(error);
                    }
                });
        DSLApplication.getRequestQueue().add(request);
    }

    @Override
    public void loadCourseStatus(){
        // The map stays empty, so this request carries no form fields.
        Map<String,String> params = new HashMap<>();
        // Built like the others except for the empty map; its result goes to the onCourseStatus
        // pair.
        GsonRequest<Regist_Result_Beam> isPerfect = new GsonRequest<Regist_Result_Beam>(
                Request.Method.POST,
                ApiUrls.isPerfectInfoUrl,
                Regist_Result_Beam.class,
                params,
                new Response.Listener<Regist_Result_Beam>() {
                    @Override
                    public void onResponse(Regist_Result_Beam response) {
                        listener.onCourseStatusLoaded(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onCourseStatusError(error);
                    }
                }
        );
        DSLApplication.getRequestQueue().add(isPerfect);
    }
}
