/*
 * Holds a reply made of a code, a message and one nested ResultEntity whose text fields and
 * integer star level describe an agent's profile. Each field has a plain getter and setter that
 * store and return the value unchanged, with no checks, copying or derived values, so callers may
 * set fields in any order. A field never set reads back as null, except starLevel, which reads
 * back as 0.
 */
package com.zallerex.bean;

public class AgentHomeMsgBean {

    /**
     * code is kept as a String, so any comparison against a status value is a string comparison,
     * not a numeric one.
     */
    private String code;
    private String message;
    /**
     * Null until setResult is called; callers reading getResult().getX() need a null check first.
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
     * Static nested class, so it can be created without an outer AgentHomeMsgBean instance.
     */
    public static class ResultEntity {

        private String head;
        private String businessLicense;
        private String registerAddress;
        private String qualifiedInfo;
        private String companyInfo;
        private String mainBusiness;
        private String contactAddress;
        private String telephone;
        /**
         * Primitive int: it cannot hold null, so an absent value and a real 0 look the same.
         */
        private int starLevel;

        public void setHead(String head) {
            this.head = head;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public void setQualifiedInfo(String qualifiedInfo) {
            this.qualifiedInfo = qualifiedInfo;
        }

        public void setCompanyInfo(String companyInfo) {
            this.companyInfo = companyInfo;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public String getHead() {
            return head;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public String getQualifiedInfo() {
            return qualifiedInfo;
        }

        public String getCompanyInfo() {
            return companyInfo;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getStarLevel() {
            return starLevel;
        }
    }
}
