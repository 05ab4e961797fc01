/*
 * Holds a paged agent-product response: a code and a message wrapping one ResultEntity, which
 * carries a total, an extraData object and the list of DataEntity rows. Each DataEntity describes
 * one product together with its agent's company. AduitAdapterTwo reads the logo, company, product,
 * price and address of each DataEntity into a row. All members are plain fields behind setters and
 * getters that store and return values without checks.
 */
package com.zallerex.bean;

import java.util.List;

/**
 * The result is null until setResult is called. Callers must check it before reading total or
 * data.
 */
public class AgentProductListBean {

    /**
     * code and message are kept as set; nothing in this class interprets them.
     */
    private String code;
    private String message;
    private ResultEntity result;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Stores the given reference, so passing null returns the bean to the unset state.
     */
    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored entity itself, so changes made through it are seen by this bean.
     */
    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * total is stored separately from data, so it need not equal data.size(). An unset total
         * reads as 0.
         */
        private int total;
        /**
         * Unlike total, this reads null when unset, so a missing value and a present empty object
         * can be told apart.
         */
        private ExtraDataEntity extraData;
        private List<DataEntity> data;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setExtraData(ExtraDataEntity extraData) {
            this.extraData = extraData;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public ExtraDataEntity getExtraData() {
            return extraData;
        }

        /**
         * Returns the same list object that was set, not a copy. Changes made through it are seen
         * by every holder of this entity, and it is null until set.
         */
        public List<DataEntity> getData() {
            return data;
        }

        /**
         * Declares no fields, so an instance carries no values. Only whether extraData is null can
         * be observed.
         */
        public static class ExtraDataEntity {
        }

        /**
         * One product row. Besides the product's own id, name, image, type, price and fee scale,
         * it repeats the agent's id, company name, address, head, main business and office years.
         */
        public static class DataEntity {

            /**
             * feeScale is a String, so any numeric use has to parse it first.
             */
            private String feeScale;
            /**
             * agentId, productId and declareCount are ints, so each reads 0 when never set.
             */
            private int agentId;
            private int productId;
            private String companyName;
            private String mainBusiness;
            /**
             * productName, companyName and companyAddress read null when unset, and
             * AduitAdapterTwo passes them straight to setText.
             */
            private String productName;
            private String head;
            private String productImage;
            /**
             * price is a String here, while ProductDetailBean.ResultEntity types it as Object.
             * Moving a value between the two needs a conversion.
             */
            private String price;
            private String companyAddress;
            /**
             * logo is typed Object while the other text fields are String. Callers have to check
             * its runtime type before casting, and it may be null.
             */
            private Object logo;
            private String officeYears;
            /**
             * productType is free text; AgentProductRequestBean carries a productType filter with
             * the same name and type.
             */
            private String productType;
            private int declareCount;

            public void setFeeScale(String feeScale) {
                this.feeScale = feeScale;
            }

            public void setAgentId(int agentId) {
                this.agentId = agentId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public void setMainBusiness(String mainBusiness) {
                this.mainBusiness = mainBusiness;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public void setLogo(Object logo) {
                this.logo = logo;
            }

            public void setOfficeYears(String officeYears) {
                this.officeYears = officeYears;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            /**
             * Like every setter here, it accepts any value, including a negative count.
             */
            public void setDeclareCount(int declareCount) {
                this.declareCount = declareCount;
            }

            public String getFeeScale() {
                return feeScale;
            }

            public int getAgentId() {
                return agentId;
            }

            public int getProductId() {
                return productId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getMainBusiness() {
                return mainBusiness;
            }

            public String getProductName() {
                return productName;
            }

            public String getHead() {
                return head;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getPrice() {
                return price;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            /**
             * Returns the stored Object as is; AduitAdapterTwo calls toString on it only when it
             * is non-null.
             */
            public Object getLogo() {
                return logo;
            }

            public String getOfficeYears() {
                return officeYears;
            }

            public String getProductType() {
                return productType;
            }

            public int getDeclareCount() {
                return declareCount;
            }
        }
    }
}
