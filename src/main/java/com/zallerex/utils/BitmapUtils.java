package com.zallerex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zallerex.application.DSLApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 上传前压缩图片 */
public class BitmapUtils {

    private static final int MAX_SIDE = 800;

    /** 压缩后的副本写入缓存目录，返回其路径；图片无效时抛出 NullPointerException */
    public static String saveCropped(String imagePath) {
        Bitmap bitmap = decodeScaled(imagePath);
        File out = new File(DSLApplication.getInstance().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return null;
        }
        return out.getAbsolutePath();
    }

    public static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
