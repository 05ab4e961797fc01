/*
 * Holds a search response as a tree of plain mutable objects: a status code and message, plus a
 * result carrying two independent lists, one of agents and one of products. Each list wraps a
 * total, an extra-data object with no fields, and the entries themselves. There is no logic
 * anywhere. Every setter stores the reference it is given and every getter hands back that same
 * reference, so lists are shared with whoever set them. Nothing checks that a total matches its
 * list size.
 */
package com.zallerex.bean;

import java.util.List;

public class SearchBean {

    /**
     * Kept as text, and nothing here compares it to a success value, so callers decide what counts
     * as success.
     */
    private String code;
    private String message;
    /**
     * Null until setResult is called, so callers reaching getAgentList or getProductList through
     * it must check it first.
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
     * Holds the agent and product lists side by side; either may be null independently of the
     * other.
     */
    public static class ResultEntity {

        private AgentListEntity agentList;

        private ProductListEntity productList;

        public void setAgentList(AgentListEntity agentList) {
            this.agentList = agentList;
        }

        public void setProductList(ProductListEntity productList) {
            this.productList = productList;
        }

        public AgentListEntity getAgentList() {
            return agentList;
        }

        public ProductListEntity getProductList() {
            return productList;
        }

        /**
         * Agent hits. total is its own int, 0 when never set and never derived from data, so it
         * can differ from data.size().
         */
        public static class AgentListEntity {
            private int total;
            private ExtraDataEntity extraData;

            private List<DataEntity> data;

            public void setTotal(int total) {
                this.total = total;
            }

            public void setExtraData(ExtraDataEntity extraData) {
                this.extraData = extraData;
            }

            /**
             * The list is stored, not copied, so later changes to the caller's list show through
             * getData.
             */
            public void setData(List<DataEntity> data) {
                this.data = data;
            }

            public int getTotal() {
                return total;
            }

            public ExtraDataEntity getExtraData() {
                return extraData;
            }

            public List<DataEntity> getData() {
                return data;
            }

            /**
             * Has no fields, so it carries no data and can only be present or null.
             */
            public static class ExtraDataEntity {
            }

            /**
             * One agent hit. Its simple name matches ProductListEntity.DataEntity, so outside code
             * must name it through its enclosing class when both are in scope.
             */
            public static class DataEntity {
                /**
                 * The int fields read as 0 when never set, so a 0 cannot be told apart from a
                 * missing value.
                 */
                private int agentId;
                private String companyName;
                private String mainBusiness;
                private String head;
                private String companyAddress;
                /**
                 * officeYears is a String, so any arithmetic on it needs parsing by the caller.
                 */
                private String officeYears;
                private String productType;
                private int declareCount;
                /**
                 * price, logo and productImage are typed Object, so any runtime type can be
                 * stored, for example a price held as a String or as a Number. Callers must check
                 * the type before casting.
                 */
                private Object price;
                private String feeScale;
                private Object logo;
                private int productId;
                private Object productImage;
                private String productName;

                public Object getPrice() {
                    return price;
                }

                public void setPrice(Object price) {
                    this.price = price;
                }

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

                public void setProductImage(Object productImage) {
                    this.productImage = productImage;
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

                public Object getProductImage() {
                    return productImage;
                }

                public String getCompanyAddress() {
                    return companyAddress;
                }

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

        /**
         * Product hits, shaped like AgentListEntity but with its own nested ExtraDataEntity and a
         * smaller DataEntity.
         */
        public static class ProductListEntity {
            private int total;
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

            public List<DataEntity> getData() {
                return data;
            }

            public static class ExtraDataEntity {
            }

            /**
             * One product hit, carrying only the id, company name, product name and an untyped
             * image value.
             */
            public static class DataEntity {
                private int productId;
                private String companyName;
                private String productName;
                /**
                 * Typed Object like the agent-side image, so the same runtime type check applies
                 * before use.
                 */
                private Object productImage;

                public void setProductImage(Object productImage) {
                    this.productImage = productImage;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public Object getProductImage() {
                    return productImage;
                }

                public int getProductId() {
                    return productId;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getProductName() {
                    return productName;
                }
            }
        }
    }
}
