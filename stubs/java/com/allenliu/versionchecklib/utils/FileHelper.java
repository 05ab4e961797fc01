package com.allenliu.versionchecklib.utils;

// Part of the version-check stand-in: where the downloaded APK is kept.

import android.os.Environment;

import java.io.File;

public class FileHelper {

    public static String getDownloadApkCachePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "versionchecklib");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
