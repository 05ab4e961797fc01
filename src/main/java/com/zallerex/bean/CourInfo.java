/*
 * Holds a reply with a code, a message and one ResultEntity describing a course: identifiers,
 * names, type, timing, price, counts, lecturer details, media addresses and two integer flags.
 * Every field has a plain getter and setter with no checks or conversions, so values come back
 * exactly as set. Times stay as Strings and are not parsed here, while price is a double, and
 * counts and flags are ints that default to 0 when never set.
 */
package com.zallerex.bean;

public class CourInfo {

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
         * id defaults to 0 when unset, so a 0 here cannot be relied on to mean a real course.
         */
        private int id;
        private String courseName;
        private String courseType;
        /**
         * createdTime and courseTime are plain Strings; any date or duration arithmetic needs the
         * caller to parse them first.
         */
        private String createdTime;
        /**
         * A double holds binary fractions, so a decimal price such as 0.1 is stored approximately;
         * summing prices can drift, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double coursePrice;
        private int collectionCount;
        private String courseTime;
        /**
         * isPay and isCollection are ints, not booleans, and the class does not restrict them to 0
         * or 1.
         */
        private int isPay;
        private String lecturerName;
        private String lecturerHead;
        private String lecturerInfo;
        /**
         * courseUrl, lecturerHead and courseImage are held as plain Strings and are not checked as
         * addresses.
         */
        private String courseUrl;
        private int isCollection;
        /**
         * playTimes and collectionCount are int counters, so they top out at 2147483647 and read 0
         * when never set.
         */
        private int playTimes;
        private String courseInfo;
        private String courseImage;

        public void setId(int id) {
            this.id = id;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setCoursePrice(double coursePrice) {
            this.coursePrice = coursePrice;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public void setCourseTime(String courseTime) {
            this.courseTime = courseTime;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public void setLecturerHead(String lecturerHead) {
            this.lecturerHead = lecturerHead;
        }

        public void setLecturerInfo(String lecturerInfo) {
            this.lecturerInfo = lecturerInfo;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public void setCourseInfo(String courseInfo) {
            this.courseInfo = courseInfo;
        }

        public void setCourseImage(String courseImage) {
            this.courseImage = courseImage;
        }

        public int getId() {
            return id;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseType() {
            return courseType;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public double getCoursePrice() {
            return coursePrice;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public int getIsPay() {
            return isPay;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerHead() {
            return lecturerHead;
        }

        public String getLecturerInfo() {
            return lecturerInfo;
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public String getCourseInfo() {
            return courseInfo;
        }

        public String getCourseImage() {
            return courseImage;
        }
    }
}
