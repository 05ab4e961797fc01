/*
 * Lists the three assessment operations that AssessmentApiImpl carries out: two loads and one JSON
 * submission.
 */
package com.zallerex.assessment;

public interface AssessmentApi {
    void loadAssessment();

    void loadCache();

    void submitAssessment(String json);
}
