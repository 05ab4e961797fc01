package com.zallerex.utils;

import android.app.Activity;
import android.view.WindowManager;

/** 弹出窗口时调暗背景 */
public class WindowDimmer {

    public static void dim(Activity activity) {
        setAlpha(activity, 0.6f);
    }

    public static void restore(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
