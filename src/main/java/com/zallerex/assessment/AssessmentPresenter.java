/*
 * Lists what the assessment screen's presenter offers: dialogs, option display, loading the cache,
 * submitting answers as a map or as ready JSON, reset and release.
 */
package com.zallerex.assessment;

import android.content.Context;

import com.zallerex.bean.AssessmentBean;

import java.util.ArrayList;
import java.util.Map;

public interface AssessmentPresenter {
    void showConfirmDialog(String title, String message, Context context);

    void release();

    void resetAssessment();

    void showOptions(ArrayList<AssessmentBean.result.list.options> assessOptions);

    void submitAnswers(Map answerMap);

    void submitJson(String json);

    void loadCache();

    void showScoreDialog(String score, int type);

    void showEnterDialog();
}
