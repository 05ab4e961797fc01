/*
 * Holds one agent's home-page response: a code and a message plus a single ResultEntity describing
 * the agent. Every field is set and read through plain setters and getters with no checks or
 * conversion, so whatever is supplied, including null, comes back unchanged.
 */
package com.zallerex.bean;

public class AgentHomeBean {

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

    /**
     * agentId and starLevel are ints, so an unset value reads 0 and cannot be told apart from a
     * real 0; the String fields read null instead.
     */
    public static class ResultEntity {

        private int agentId;
        /**
         * logo is a String here, whereas AgentProductListBean.DataEntity types its logo as Object.
         */
        private String logo;
        private String companyName;
        private String head;
        private String companyAddress;
        /**
         * officeYears is text, not a number, so any arithmetic on it needs parsing first.
         */
        private String officeYears;
        private String mainBusiness;
        private int starLevel;

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setOfficeYears(String officeYears) {
            this.officeYears = officeYears;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getLogo() {
            return logo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getHead() {
            return head;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getOfficeYears() {
            return officeYears;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public int getStarLevel() {
            return starLevel;
        }
    }
}
