/*
 * Holds a reply with a code, a message and one ResultEntity describing a product together with its
 * company: ids, names, type, image, fee scale, address, business, telephone, office years and a
 * price. Getters and setters keep values as given, without checks or conversion. Text such as
 * officeYears and feeScale stays a String, and the two ids are ints that read 0 when never set.
 */
package com.zallerex.bean;

public class ProductDetailBean {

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

    public static class ResultEntity {

        /**
         * feeScale is kept as free text, so any fee arithmetic needs the caller to parse it.
         */
        private String feeScale;
        /**
         * agentId and productId are primitive ints, so 0 is both the unset value and a storable
         * id; callers cannot use 0 alone to tell the two apart.
         */
        private int agentId;
        private int productId;
        private String companyName;
        private String companyAddress;
        private String mainBusiness;
        private String telephone;
        /**
         * officeYears is a String, so numeric comparisons need parsing first.
         */
        private String officeYears;
        private String productName;
        private String productType;
        /**
         * price is Object here but a String in AgentProductListBean.DataEntity. Code reading it needs an
         * instanceof check before casting, and a null price stays null.
         */
        private Object price;
        /**
         * productImage has its accessors declared ahead of the others but behaves the same way: it
         * is stored and returned unchanged and is null when unset.
         */
        private String productImage;

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setFeeScale(String feeScale) {
            this.feeScale = feeScale;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        /**
         * Stores whatever object is passed without conversion, so a number set here comes back
         * from getPrice as that same boxed type, not as a String.
         */
        public void setPrice(Object price) {
            this.price = price;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setOfficeYears(String officeYears) {
            this.officeYears = officeYears;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getFeeScale() {
            return feeScale;
        }

        public int getProductId() {
            return productId;
        }

        public Object getPrice() {
            return price;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public String getMainBusiness() {
            return mainBusiness;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getOfficeYears() {
            return officeYears;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductType() {
            return productType;
        }
    }
}
