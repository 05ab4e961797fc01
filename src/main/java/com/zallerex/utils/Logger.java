package com.zallerex.utils;

import android.util.Log;

public class Logger {

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
