/*
 * Carries a reply with a code, a message and a list whose elements are LoopBean objects rather
 * than a nested type; the accessors store and return that list reference as given.
 */
package com.zallerex.bean;

import java.util.List;

public class HomePageBanner {

    private String code;
    private String message;
    private List<LoopBean> result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<LoopBean> result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<LoopBean> getResult() {
        return result;
    }
}
