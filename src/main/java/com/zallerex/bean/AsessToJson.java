/*
 * Fields are fixed by the constructor and never change. Only value has a getter, so the other four
 * reach the outside only through reflection, such as a JSON serializer.
 */
package com.zallerex.bean;

/**
 * One answer of the assessment; the field names are the JSON keys sent in assessList.
 */
public class AsessToJson {

    private String id;
    private String assessName;
    private String level;
    private String value;
    private String type;

    public AsessToJson(String id, String assessName, String level, String value, String type) {
        this.id = id;
        this.assessName = assessName;
        this.level = level;
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }
}
