package com.zaaach.citypicker.model;

// Part of the CityPicker stand-in: a city with its name, province and code.

public class City {
    private final String name;
    protected final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
