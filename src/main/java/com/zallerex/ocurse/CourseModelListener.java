/*
 * Callbacks the course model uses to report results. Each model operation has one success method
 * taking the parsed bean and one error method taking the VolleyError, and exactly one of the pair
 * runs per request. CoursePresenterImpl implements this and passes itself to the model.
 */
package com.zallerex.ocurse;

import com.android.volley.VolleyError;
import com.zallerex.bean.CourBean;
import com.zallerex.bean.CourInfo;
import com.zallerex.bean.Regist_Result_Beam;

public interface CourseModelListener {
    void onCourseInfoLoaded(CourInfo response);
    void onCourseListLoaded(CourBean response);
    void onCollectLoaded(Regist_Result_Beam response);
    void onCancelCollectionLoaded(Regist_Result_Beam response);
    void onFavoriteLoaded(Regist_Result_Beam response);

    void onCourseInfoError(VolleyError error);
    void onCourseListError(VolleyError error);
    void onCollectError(VolleyError error);
    void onCancelCollectionError(VolleyError error);
    void onFavoriteError(VolleyError error);

    void onCourseStatusLoaded(Regist_Result_Beam response);
    void onCourseStatusError(VolleyError error);

}
