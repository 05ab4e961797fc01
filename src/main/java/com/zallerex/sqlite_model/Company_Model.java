package com.zallerex.sqlite_model;

import org.litepal.crud.LitePalSupport;

/**
 * A collected agent company of one user.
 */
public class Company_Model extends LitePalSupport {

    private String userId;
    private int agentId;
    private String logo;
    private String companyName;
    private String head;
    private String companyAddress;
    private String officeYears;
    private String mainBusiness;
    private int starLevel;

    public void setUserId(String userId) {
        this.userId = userId;
    }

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
}
