/*
 * Carries a reply with a code, a message and one ResultEntity holding an assessment score and its
 * date. The score is an int and the date a String, both set and read through unchecked accessors.
 */
package com.zallerex.bean;

public class DeclareAssessBean {

    private String code;
    private String message;
    private ResultEntity result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        private int score;
        /**
         * Stored as text; no date format is parsed or checked, and it is null until set.
         */
        private String assessDate;

        public void setScore(int score) {
            this.score = score;
        }

        public void setAssessDate(String assessDate) {
            this.assessDate = assessDate;
        }

        public int getScore() {
            return score;
        }

        public String getAssessDate() {
            return assessDate;
        }
    }
}
