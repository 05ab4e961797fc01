/*
 * Carries a reply with a code, a message and one ResultEntity that wraps a list of course rows
 * under data. Each row takes every field and accessor of CourseBean.ResultEntity through
 * inheritance, so a change there changes these rows too.
 */
package com.zallerex.bean;

import java.util.List;

public class CourBean {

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

        /**
         * Null until setData is called; nothing here turns a null into an empty list.
         */
        private List<DataEntity> data;

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public List<DataEntity> getData() {
            return data;
        }

        /** A course row: the same fields as a CourseBean result. */
        public static class DataEntity extends CourseBean.ResultEntity {
        }
    }
}
