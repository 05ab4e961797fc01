package com.zallerex.utils;

import android.app.Activity;
import android.util.TypedValue;

/** 状态栏与标题栏高度 */
public class StatusBarHelper {

    private final Activity activity;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 标题栏高度加状态栏高度 */
    public int getTopMargin() {
        TypedValue value = new TypedValue();
        int actionBarSize = 0;
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return actionBarSize + getStatusBarHeight();
    }
}
