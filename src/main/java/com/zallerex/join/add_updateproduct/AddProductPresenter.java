/*
 * Declares what a view can ask of the product add/edit screen's presenter: loading type data and
 * price options, uploading an image, saving a product and detaching the view.
 */
package com.zallerex.join.add_updateproduct;

import java.util.Map;

public interface AddProductPresenter {
    void detachView();
       void  loadJoinData();
    void  showPermissionDialog();
    void uploadImage(String url, Map<String, String> map, String imagePath);

    void updateProduct(String id, String productType,String productName, String productImage, String productInfo, String pricRange);

    void addProduct(String productType,String productName, String productImage, String productInfo, String pricRange);


    void loadPriceRanges();
}
