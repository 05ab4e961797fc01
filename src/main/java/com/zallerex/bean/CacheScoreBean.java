/*
 * Carries a reply of a code, a message and a list of ResultEntity rows, each pairing an assessName
 * with a value. Fields are plain accessor pairs with no checks, so anything never set reads back
 * as null.
 */
package com.zallerex.bean;

import java.util.List;

public class CacheScoreBean {

    private String code;
    private String message;
    private List<ResultEntity> result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    /**
     * One row; value is a String, so any number it holds has to be parsed by the reader.
     */
    public static class ResultEntity {

        private String assessName;
        private String value;

        public void setAssessName(String assessName) {
            this.assessName = assessName;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getAssessName() {
            return assessName;
        }

        public String getValue() {
            return value;
        }
    }
}
