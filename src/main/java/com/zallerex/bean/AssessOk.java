/*
 * Holds a reply with a code, a message and one ResultEntity of five integer scores. Getters and
 * setters pass values through without checks, and score is stored on its own rather than computed
 * from the other four, so nothing keeps it equal to their sum.
 */
package com.zallerex.bean;

public class AssessOk {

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
         * All five scores are primitive ints, so a score never set reads as 0 and cannot be told
         * apart from a real zero.
         */
        private int score;
        private int yjkfScore;
        private int qyczScore;
        private int zscqScore;
        private int kjcgScore;

        public void setScore(int score) {
            this.score = score;
        }

        public void setYjkfScore(int yjkfScore) {
            this.yjkfScore = yjkfScore;
        }

        public void setQyczScore(int qyczScore) {
            this.qyczScore = qyczScore;
        }

        public void setZscqScore(int zscqScore) {
            this.zscqScore = zscqScore;
        }

        public void setKjcgScore(int kjcgScore) {
            this.kjcgScore = kjcgScore;
        }

        public int getScore() {
            return score;
        }

        public int getYjkfScore() {
            return yjkfScore;
        }

        public int getQyczScore() {
            return qyczScore;
        }

        public int getZscqScore() {
            return zscqScore;
        }

        public int getKjcgScore() {
            return kjcgScore;
        }
    }
}
