/*
 * Carries a reply with a code, a message and a list of entries, each a code paired with a name.
 * Accessors only store and return fields.
 */
package com.zallerex.bean;

import java.util.List;

public class HomePopwBean {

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

    public static class ResultEntity {

        /**
         * Same name as the outer code but a separate field: the outer one belongs to the whole
         * reply, this one to a single entry.
         */
        private String code;
        private String name;

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
