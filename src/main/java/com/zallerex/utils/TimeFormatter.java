package com.zallerex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 列表刷新时间 */
public class TimeFormatter {

    public String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
