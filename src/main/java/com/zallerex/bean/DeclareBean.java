/*
 * Holds a reply whose result is a list of declarations, each with a date, type, number, progress
 * text, an integer isPay flag and a list of ProgressEntity steps that pair a name with an integer
 * isDoing flag. The outer class and both nested classes implement Serializable, so a whole
 * instance can be written with Java serialization; the List fields serialize only if the list
 * objects placed in them are themselves serializable. Getters and setters store and return
 * references unchanged.
 */
package com.zallerex.bean;

import java.io.Serializable;
import java.util.List;

public class DeclareBean implements Serializable {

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
     * Must stay Serializable along with ProgressEntity, since the outer bean holds them in its
     * result list; without it, serializing a filled DeclareBean throws NotSerializableException.
     */
    public static class ResultEntity implements Serializable{

        private String declareDate;
        private String declareType;
        private String declareNo;
        private String declareProgress;
        /**
         * isPay is an int, so an unset value reads as 0 and cannot be told apart from a stored 0.
         */
        private int isPay;
        private List<ProgressEntity> progress;

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public void setDeclareDate(String declareDate) {
            this.declareDate = declareDate;
        }

        public void setDeclareType(String declareType) {
            this.declareType = declareType;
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

        public String getDeclareDate() {
            return declareDate;
        }

        public String getDeclareType() {
            return declareType;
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

        public static class ProgressEntity implements Serializable{

            private String progressName;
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
