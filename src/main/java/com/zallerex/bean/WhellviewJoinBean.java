/*
 * Carries a reply whose result is a list of plain Strings; the list reference is stored and
 * returned as given, with no copying or null check.
 */
package com.zallerex.bean;

import java.util.List;

public class WhellviewJoinBean {

    private String code;
    private String message;
    private List<String> result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getResult() {
        return result;
    }
}
