/*
 * Carries the eight text fields of a submission, from addresses and business content to a logo,
 * and implements Serializable so an instance can be written out with Java serialization. It can be
 * filled either through the eight-argument constructor or through the no-argument constructor
 * followed by setters, and both paths end in the same state. Getters return exactly what was
 * stored, and no field is checked or trimmed.
 */
package com.zallerex.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java derives one from the class structure, so adding,
 * removing or retyping fields changes that value.
 */
public class  Apply_Submit_Bean implements Serializable {

    private String registerSite;
    private String contactAddress;
    private String businessContent;
    /**
     * officeYears is kept as a String, so any numeric use needs parsing by the caller.
     */
    private String officeYears;
    private String qualifiedInfo;
    private String companyIntro;
    private String goodness;
    private String logo;

    /**
     * Leaves all eight fields null until their setters are called.
     */
    public Apply_Submit_Bean() {
    }

    /**
     * Parameters are assigned to the fields of the same name; since all are String, swapping two
     * arguments still compiles, so callers must follow this exact parameter order.
     */
    public Apply_Submit_Bean(String registerSite, String contactAddress, String businessContent, String officeYears, String qualifiedInfo, String companyIntro, String goodness, String logo) {
        this.registerSite = registerSite;
        this.contactAddress = contactAddress;
        this.businessContent = businessContent;
        this.officeYears = officeYears;
        this.qualifiedInfo = qualifiedInfo;
        this.companyIntro = companyIntro;
        this.goodness = goodness;
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoodness() {
        return goodness;
    }

    public void setGoodness(String goodness) {
        this.goodness = goodness;
    }

    public String getRegisterSite() {
        return registerSite;
    }

    public void setRegisterSite(String registerSite) {
        this.registerSite = registerSite;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    public String getOfficeYears() {
        return officeYears;
    }

    public void setOfficeYears(String officeYears) {
        this.officeYears = officeYears;
    }

    public String getQualifiedInfo() {
        return qualifiedInfo;
    }

    public void setQualifiedInfo(String qualifiedInfo) {
        this.qualifiedInfo = qualifiedInfo;
    }

    public String getCompanyIntro() {
        return companyIntro;
    }

    public void setCompanyIntro(String companyIntro) {
        this.companyIntro = companyIntro;
    }
}
