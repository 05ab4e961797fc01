/*
 * Carries a reply whose result is typed Object, so it can hold any shape and a reader must check
 * its runtime type before casting.
 */
package com.zallerex.bean;

public class Regist_Result_Beam {

    private String code;
    private String message;
    private Object result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
