package com.zallerex.join.add_updateproduct;

import java.util.Map;

public interface ProductAddModel {
    void addProduct(String product, String productName, String congfId, String productDes, String productCoding);

    void updateProduct(String producId, String product, String productName, String congfId, String productDes, String productCoding);

    void uploadImage(String url, Map<String, String> formData, String imagePath);

    void cancel();
}
