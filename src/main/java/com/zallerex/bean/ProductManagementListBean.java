/*
 * Carries a reply with a code, a message and one ResultEntity wrapping a data list of product
 * rows. Each row adds an isCheck flag to the product fields of ProductManageDetailBean but has no
 * productType, and it is a separate type that does not implement Serializable, so a row cannot be
 * handed on where a Serializable detail is required.
 */
package com.zallerex.bean;

import java.util.List;

public class ProductManagementListBean {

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
         * Null until setData; the reference is stored as given, so edits to the caller's list show
         * here.
         */
        private List<DataEntity> data;

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public static class DataEntity {

            private int productId;
            /**
             * An int flag; which value marks a row as checked is not decided by this class, and it
             * reads 0 until set.
             */
            private int isCheck;
            private String productImage;
            private String productName;
            private String productInfo;
            /**
             * Text price, as in the detail bean; parse it before comparing or summing.
             */
            private String price;

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductInfo(String productInfo) {
                this.productInfo = productInfo;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getProductId() {
                return productId;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductInfo() {
                return productInfo;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
