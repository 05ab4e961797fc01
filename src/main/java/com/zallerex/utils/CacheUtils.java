/*
 * Measures, formats and deletes the app's cache and data folders on disk. getCacheSize sums the
 * internal cache and, when storage is mounted, the external cache through the recursive
 * getFileSize, then turns the byte count into a unit string with formatSize. The clear methods
 * share two deletion helpers: deleteDirectory removes a path along with everything under it, and
 * deleteFilesIn empties a folder but keeps the folder itself. No state is shared, and the methods
 * may be called in any order.
 */
package com.zallerex.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
    /**
     * 获取缓存大小
     * @param context 上下文对象
     * @return 带单位的缓存大小
     */
    public static String getCacheSize(Context context) throws Exception
    {
        // The internal cache is always counted, while the external cache is counted only when
        // storage is mounted.
        long fileSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            fileSize += getFileSize(context.getExternalCacheDir());
        }
        return formatSize(fileSize);
    }

    /**
     * 清除App内部缓存和外部缓存
     * @param context 上下文对象
     * @return 清除成功返回true，否则返回false
     */
    public static boolean clearCache(Context context) {
        // Internal deletion runs first and always. Putting the external call on the left of &&
        // means it still runs after an internal failure, and the result is true only if both
        // succeed. deleteDirectory also removes the cache folders themselves.
        boolean deleteFlag = deleteDirectory(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return deleteDirectory(context.getExternalCacheDir()) && deleteFlag;
        }
        return deleteFlag;
    }

    /**
     * 递归删除目录及其内容
     * @param directory 需要删除的目录
     * @return 删除成功返回true，否则返回false
     */
    private static boolean deleteDirectory(File directory) {
        // Depth-first: every child is removed before its parent, and the first child that fails
        // stops the walk with false, leaving the remaining entries in place. A null argument
        // counts as success, and a plain file is deleted directly.
        boolean deleteFlag = false;
        if (directory != null && directory.isDirectory()) {
            String[] files = directory.list();
            for (String file : files) {
                deleteFlag = deleteDirectory(new File(directory, file));
                if (!deleteFlag) {
                    return false;
                }
            }
            deleteFlag = directory.delete();
        } else if (directory != null && !directory.isDirectory()) {
            deleteFlag = directory.delete();
        } else {
            deleteFlag = true;
        }
        return deleteFlag;
    }

    /**
     * 获取文件大小
     * @param file 需要获取大小的文件
     * @return 所有文件的大小
     */
    public static long getFileSize(File file) throws Exception {
        // Sums the lengths of regular files recursively; directories themselves add nothing. Any
        // exception, for example from a null or unlistable folder, is printed and the total
        // gathered so far is returned, so the size can come out low instead of the call failing.
        long size = 0;
        try {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size = size + getFileSize(files[i]);
                } else {
                    size = size + files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     * @param size 需要格式化的文件大小
     * @return 格式化后带单位的大小
     */
    public static String formatSize(double size) {
        // Divides by 1024 step by step and stops at the first unit whose value is at least 1,
        // rounding half-up to two places. For example, 1536 bytes gives 1.5 and returns 1.50KB,
        // and 3145728 bytes returns 3.00MB. Anything under 1024 bytes returns 0K.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 清除App内部缓存(/data/data/com.xxx.xxx/cache)
     * @param context 上下文对象
     */
    public static void clearInternalCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    /**
     * 清除App所有数据库(/data/data/com.xxx.xxx/databases)
     * @param context 上下文对象
     */
    public static void clearDatabases(Context context) {
        // The path is built from a fixed data prefix plus the package name rather than obtained
        // from the context.
        deleteFilesIn(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    /**
     * 清除App SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     * @param context 上下文对象
     */
    public static void clearSharedPrefs(Context context) {
        File file = new File("/data/data/" + context.getPackageName() + "/shared_prefs");
        deleteFilesIn(file);
    }

    /**
     * 删除指定名称的数据库
     * @param context 上下文对象
     * @param name 需要删除的数据库名称
     */
    public static void deleteDatabase(Context context, String name) {
        context.deleteDatabase(name);
    }

    /**
     * 清除App files目录下的文件(Context.getFilesDir())
     * @param context 上下文对象
     */
    public static void clearFiles(Context context) {
        deleteFilesIn(context.getFilesDir());
    }

    /**
     * 清除App所有的外部缓存(/sdcard/android/data/<package>/cache)
     * @param context 上下文对象
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteFilesIn(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的所有文件
     * @param dirPath 需要删除的文件夹
     */
    private static void deleteFilesIn(File dirPath) {
        if (dirPath != null && dirPath.exists() && dirPath.isDirectory()) {
            // Each child is removed but the folder itself stays. The per-child results are
            // ignored, so a partial failure goes unreported.
            for (File file : dirPath.listFiles()) {
                deleteDirectory(file);
            }
        }
    }
}
