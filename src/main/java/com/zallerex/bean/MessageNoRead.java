/*
 * Carries a reply whose result is a single int count rather than an object or list; it reads 0
 * until setResult is called.
 */
package com.zallerex.bean;

public class MessageNoRead {

    private String code;
    private String message;
    private int result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }
}
