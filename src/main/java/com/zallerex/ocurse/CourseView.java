/*
 * The course screen's contract with its presenter: loading toggles, plus one success method and
 * one message-taking error method per request. The presenter calls the loading pair only around
 * the course-info request.
 */
package com.zallerex.ocurse;

import com.zallerex.bean.CourBean;
import com.zallerex.bean.CourInfo;
import com.zallerex.bean.Regist_Result_Beam;

public interface CourseView {
    void showLoading();
    void hideLoading();
    void resetView();

    void showCourseList(CourBean response);
    void showCourseInfo(CourInfo response);
    void showCollected(Regist_Result_Beam response);
    void showCollectionCancelled(Regist_Result_Beam response);
    void showFavorite(Regist_Result_Beam response);
    void showCourseStatus(Regist_Result_Beam response);

    void showCourseListError(String message);
    void showCourseInfoError(String message);
    void showCollectError(String message);
    void showCancelCollectionError(String message);
    void showFavoriteError(String message);
    void showCourseStatusError(String message);
}
