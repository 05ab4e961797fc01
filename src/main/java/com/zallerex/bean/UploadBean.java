/*
 * Carries a reply whose result is a single String rather than an entity; code and message sit
 * beside it, and all three are null until set.
 */
package com.zallerex.bean;

public class UploadBean {

    private String code;
    private String message;
    private String result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
