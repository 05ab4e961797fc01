/*
 * Gathers registration input in one object: account fields, a verification code with its msgId,
 * location codes, company details and a contact name. Unlike the reply classes it has no code,
 * message or result, and every field is a String behind a plain setter and getter, so nothing is
 * trimmed, validated or cross-checked.
 */
package com.zallerex.bean;

public class RegistBean {

    /**
     * Set and read like any other field; whether it holds a valid number is left to the caller.
     */
    private String phone;
    private String pwd1;
    private String verifyCode;
    /**
     * verifyCode and msgId are independent fields; this class does not check that both are set.
     */
    private String msgId;
    /**
     * areaCode, cityCode and provinceCode are separate Strings; no check makes them agree with one
     * another.
     */
    private String areaCode;
    private String businessLincence;
    private String cityCode;
    private String provinceCode;
    private String company_address;
    /**
     * Held beside businessLincence as another free-text identifier; neither is checked for format
     * or length.
     */
    private String company_code;
    private String company_name;
    /**
     * company_technology and mainBusiness are both free text with no length limit here.
     */
    private String company_technology;
    private String emaol_address;
    private String mainBusiness;
    private String person_name;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd1(String pwd1) {
        this.pwd1 = pwd1;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBusinessLincence(String businessLincence) {
        this.businessLincence = businessLincence;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_technology(String company_technology) {
        this.company_technology = company_technology;
    }

    public void setEmaol_address(String emaol_address) {
        this.emaol_address = emaol_address;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public void setPerson_name(String person_name) {
        this.person_name = person_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd1() {
        return pwd1;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBusinessLincence() {
        return businessLincence;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_code() {
        return company_code;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_technology() {
        return company_technology;
    }

    public String getEmaol_address() {
        return emaol_address;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public String getPerson_name() {
        return person_name;
    }
}
