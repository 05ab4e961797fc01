/*
 * Carries a reply with a code, a message and one ResultEntity describing a product by id, image,
 * type, name, info and price. Both the outer class and ResultEntity are Serializable, so the whole
 * reply can be written out in one piece, which also requires any field added later to be
 * serializable.
 */
package com.zallerex.bean;

import java.io.Serializable;

public class ProductManageDetailBean implements Serializable {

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

    public static class ResultEntity implements Serializable {

        /**
         * int productId reads 0 until set.
         */
        private int productId;
        private String productImage;
        private String productType;
        private String productName;
        private String productInfo;
        /**
         * Price is kept as a String, not a number, so any arithmetic needs the caller to parse it
         * and handle text that is not numeric.
         */
        private String price;

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public void setProductType(String productType) {
            this.productType = productType;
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

        public String getProductImage() {
            return productImage;
        }

        public String getProductType() {
            return productType;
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
