/*
 * Holds a reply whose result is a list of ResultEntity records, each describing one declaration
 * with its company, contact phone, dates, type, number, progress text, order status and a list of
 * ProgressEntity steps. Each step pairs a name with an integer isDoing flag. Every member is a
 * plain field with a getter and setter, and lists are stored and returned by reference, so changes
 * a caller makes to a returned list show up in this object.
 */
package com.zallerex.bean;

import java.util.List;

public class CompanyMmtBean {

    private String code;
    private String message;
    /**
     * Null until set; an empty list and an unset list are different states that callers must each
     * handle.
     */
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

        private String head;
        private String declareDate;
        private String declareType;
        private String phone;
        private String companyName;
        private String declareNo;
        /**
         * declareProgress is a single String kept apart from the progress list, and neither is
         * derived from the other, so setting one does not update the other.
         */
        private String declareProgress;
        /**
         * Stored exactly as passed to setProgress, not copied, and may be null.
         */
        private List<ProgressEntity> progress;
        private String orderStatus;

        public void setHead(String head) {
            this.head = head;
        }

        public void setDeclareDate(String declareDate) {
            this.declareDate = declareDate;
        }

        public void setDeclareType(String declareType) {
            this.declareType = declareType;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDeclareNo(String declareNo) {
            this.declareNo = declareNo;
        }

        public void setDeclareProgress(String declareProgress) {
            this.declareProgress = declareProgress;
        }

        public void setProgress(List<ProgressEntity> progress) {
            this.progress = progress;
        }

        public String getHead() {
            return head;
        }

        public String getDeclareDate() {
            return declareDate;
        }

        public String getDeclareType() {
            return declareType;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getDeclareNo() {
            return declareNo;
        }

        public String getDeclareProgress() {
            return declareProgress;
        }

        public List<ProgressEntity> getProgress() {
            return progress;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public static class ProgressEntity {

            private String progressName;
            /**
             * isDoing is an int, not a boolean, so any value beyond 0 and 1 is stored unchanged;
             * readers must decide which values mean an active step.
             */
            private int isDoing;

            public void setProgressName(String progressName) {
                this.progressName = progressName;
            }

            public void setIsDoing(int isDoing) {
                this.isDoing = isDoing;
            }

            public String getProgressName() {
                return progressName;
            }

            public int getIsDoing() {
                return isDoing;
            }
        }
    }
}
