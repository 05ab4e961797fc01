/*
 * Carries a login reply: a code, a message and one ResultEntity with the userId and a token.
 * Fields are written and read through plain accessors with no checks.
 */
package com.zallerex.bean;

public class LoginBean {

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

        private String userId;
        /**
         * Held as a plain String field; this class neither writes it anywhere else nor clears it.
         */
        private String token;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }
    }
}
