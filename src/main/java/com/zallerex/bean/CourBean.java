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

        private List<DataEntity> data;

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {

            private int id;
            private String courseName;
            private String courseImage;
            private String courseInfo;
            private double coursePrice;
            private String courseTime;
            private String courseType;
            private String createdTime;
            private int collectionCount;
            private int playTimes;

            public void setId(int id) {
                this.id = id;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseImage(String courseImage) {
                this.courseImage = courseImage;
            }

            public void setCourseInfo(String courseInfo) {
                this.courseInfo = courseInfo;
            }

            public void setCoursePrice(double coursePrice) {
                this.coursePrice = coursePrice;
            }

            public void setCourseTime(String courseTime) {
                this.courseTime = courseTime;
            }

            public void setCourseType(String courseType) {
                this.courseType = courseType;
            }

            public void setCreatedTime(String createdTime) {
                this.createdTime = createdTime;
            }

            public void setCollectionCount(int collectionCount) {
                this.collectionCount = collectionCount;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public int getId() {
                return id;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseImage() {
                return courseImage;
            }

            public String getCourseInfo() {
                return courseInfo;
            }

            public double getCoursePrice() {
                return coursePrice;
            }

            public String getCourseTime() {
                return courseTime;
            }

            public String getCourseType() {
                return courseType;
            }

            public String getCreatedTime() {
                return createdTime;
            }

            public int getCollectionCount() {
                return collectionCount;
            }

            public int getPlayTimes() {
                return playTimes;
            }
        }
    }
}
