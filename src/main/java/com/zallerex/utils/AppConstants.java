package com.zallerex.utils;

/**
 * App-wide login and UI state. Strings start as "": a null form value or header fails the request.
 */
public class AppConstants {
    public static String token = "";
    public static String userId = "";
    public static String userName = "";
    public static String companyName = "";
    public static String phone = "";
    public static String role = "";
    public static String areaCode = "";
    public static String number = "";
    public static String qqNumber = "";
    public static String sobotAppKey = "";
    public static int currentTab = 1;
    public static int companyMmtTab = 1;
    public static final String pushSwitchKey = "push_switch";
}
