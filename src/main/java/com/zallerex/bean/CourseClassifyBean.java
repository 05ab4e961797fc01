/*
 * Carries a reply with a code, a message and a list of course types, each paired with an isShow
 * flag. Accessors are plain; nothing here filters the list by that flag, so any hiding is up to
 * the reader.
 */
package com.zallerex.bean;

import java.util.List;

public class CourseClassifyBean {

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

    public static class ResultEntity {

        private String courseType;
        /**
         * An int, not a boolean; which values mean shown is not decided here, and an unset flag
         * reads 0.
         */
        private int isShow;

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getCourseType() {
            return courseType;
        }

        public int getIsShow() {
            return isShow;
        }
    }
}
