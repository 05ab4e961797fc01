/*
 * Carries a reply with a code, a message and one ResultEntity that widens the company record of
 * CompanyBean with licence, credit code, contact and field details. It is a passive holder: each
 * private field is written and read through its own accessor pair, with no validation, copying or
 * defaults, so the caller decides what an absent value means.
 */
package com.zallerex.bean;

public class CompanyDetailBean {

    private String code;
    private String message;
    /**
     * Null until setResult runs; a reader should check it before calling any ResultEntity getter.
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

    /**
     * Shares companyName, phone and companyAddress with CompanyBean.ResultEntity but is a separate
     * type, so one cannot be passed where the other is expected.
     */
    public static class ResultEntity {

        /**
         * Held as a plain String and never interpreted by this class.
         */
        private String businessLicense;
        private String companyName;
        private String phone;
        private String creditCode;
        private String companyAddress;
        private String email;
        private String technicalField;
        private String head;

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setCreditCode(String creditCode) {
            this.creditCode = creditCode;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTechnicalField(String technicalField) {
            this.technicalField = technicalField;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getEmail() {
            return email;
        }

        public String getTechnicalField() {
            return technicalField;
        }

        public String getHead() {
            return head;
        }
    }
}
