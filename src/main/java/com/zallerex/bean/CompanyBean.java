/*
 * Carries a reply whose code and message sit beside a single ResultEntity describing one company
 * by name, address, phone and role. Every field is a String behind a plain setter and getter, so
 * nothing is checked or converted and unset fields stay null.
 */
package com.zallerex.bean;

public class CompanyBean {

    private String code;
    private String message;
    /**
     * A single object, not a list as in several of the other reply classes; null until setResult
     * is called.
     */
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

        private String companyName;
        private String companyAddress;
        private String phone;
        /**
         * Kept as free text; no set of allowed values is enforced here.
         */
        private String role;

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getPhone() {
            return phone;
        }

        public String getRole() {
            return role;
        }
    }
}
