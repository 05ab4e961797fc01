package com.zallerex.sqlite_model;

import org.litepal.crud.LitePalSupport;

/**
 * A collected product of one user; price is kept as text.
 */
public class Product_Model extends LitePalSupport {

    private String userId;
    private int agentId;
    private int productId;
    private String productName;
    private String productType;
    private String companyAddress;
    private String companyName;
    private String feeScale;
    private String mainBusiness;
    private String officeYears;
    private String telephone;
    private String productImage;
    private String price;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFeeScale(String feeScale) {
        this.feeScale = feeScale;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public void setOfficeYears(String officeYears) {
        this.officeYears = officeYears;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setPrice(Object price) {
        this.price = price == null ? null : price.toString();
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFeeScale() {
        return feeScale;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public String getOfficeYears() {
        return officeYears;
    }

    public String getProductImage() {
        return productImage;
    }
}
