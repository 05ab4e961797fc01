/*
 * Resolves storage paths: the external storage root, the app's internal files folder, and a Seeker
 * subfolder on external storage that is created on demand.
 */
package com.zallerex.download;

import android.os.Environment;

import com.zallerex.application.DSLApplication;

import java.io.File;

public class FileUtils {

    public static File getSeekerDir(String dirName) {
        // Returns null when external storage is not mounted, and createDir also returns null when
        // it cannot make the folder.
        if (isSdCardMounted()) {
            return createDir(getSdCardPath() + "/Seeker/" + dirName);
        } else {
            return null;
        }
    }

    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static File createDir(String pathName) {
        File dir = new File(pathName);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }
        return dir;
    }

    public static String getAppDataDir() {
        return DSLApplication.getInstance().getFilesDir().getAbsolutePath();
    }

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
