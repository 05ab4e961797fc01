package com.zallerex.utils;

/** 定位结果 */
public class GlobalData {
    public static String latitude = "";
    public static String longitude = "";
    public static String city = "";
    public static String cityCode = "";
}
