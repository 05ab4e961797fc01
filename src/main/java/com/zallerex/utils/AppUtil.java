package com.zallerex.utils;

import android.content.Context;
import android.widget.Toast;

public class AppUtil {

    /** 错误提示 */
    public static void showImageToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** 成功提示 */
    public static void showSmileToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }
}
