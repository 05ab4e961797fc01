package com.zaaach.citypicker.model;

// Part of the CityPicker stand-in: a city offered in the hot-city list.

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
