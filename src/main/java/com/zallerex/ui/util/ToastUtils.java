package com.zallerex.ui.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast统一管理类
 */

public class ToastUtils {

    /**
     * One Toast is shared by every method, so a new message replaces the one on screen instead of
     * queueing behind it.
     */
    private static Toast toast;

    /**
     * 短时间显示Toast
     * @param context
     * @param message
     */
    public static void showToast(Context context , CharSequence message){
        // Only the first call creates the Toast, from the application context so that no activity
        // is kept; later calls swap in the new text and this method's duration.
        if (toast==null) {
            toast= Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        }else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    /**
     * 短时间显示Toast
     * @param context
     * @param message
     */
    public static void showToast(Context context , int message){
        if (toast==null) {
            toast= Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        }else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
    /**
     * 长时间显示Toast
     * @param context
     * @param message
     */
    public static void showLongToast(Context context,CharSequence message){
        if (toast==null) {
            toast= Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        }else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
    /**
     * 长时间显示Toast
     * @param context
     * @param message
     */
    public static void showLongToast(Context context,int message){
        if (toast==null) {
            toast= Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        }else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
    /**
     * 自定义显示Toast时间
     * @param context
     * @param message
     * @param duration
     */
    public static void showToast(Context context,CharSequence message,int duration){
        // The duration argument applies whether or not a Toast exists yet.
        if (toast==null) {
            toast= Toast.makeText(context.getApplicationContext(), message, duration);
        }else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }
    /**
     * 自定义显示Toast时间
     * @param context
     * @param message
     * @param duration
     */
    public static void showToast(Context context,int message,int duration){
        if (toast==null) {
            toast= Toast.makeText(context.getApplicationContext(), message, duration);
        }else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }
    /**
     * 取消Toast
     */
    public static void cancelToast(){
        // Does nothing if no message has been shown yet.
        if (toast!=null) {
            toast.cancel();
        }
    }
}
