/*
 * Declares the data operations behind adding or editing a product: create, update, image upload
 * with form fields, and loading join data.
 */
package com.zallerex.join.add_updateproduct;

import java.util.Map;

public interface ProductAddModel {
    void addProduct(String productType, String productName, String productImage, String productInfo, String pricRange);

    void updateProduct(String id, String productType, String productName, String productImage, String productInfo, String pricRange);

    void uploadImage(String url, Map<String, String> formData, String imagePath);

    void loadJoinData();
}
