package cn.jpush.android.api;

// Stand-in for the JPush SDK: keeps whether push is on or off (SharedPreferences "jpush", key "stopped").

import android.content.Context;

public class JPushInterface {

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putBoolean("stopped", stopped).apply();
    }
}
