/*
 * All four values are fixed by the constructor, which checks none of them. category has no getter,
 * so it can be read only through reflection, such as a JSON serializer.
 */
package com.zallerex.bean;

/**
 * Paging and filter values of one agent-product list request.
 */
public class AgentProductRequestBean {

    private int start;
    private int length;
    private String category;
    private String productType;

    public AgentProductRequestBean(int start, int length, String category, String productType) {
        this.start = start;
        this.length = length;
        this.category = category;
        this.productType = productType;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    public String getProductType() {
        return productType;
    }
}
