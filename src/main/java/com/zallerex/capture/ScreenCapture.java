/*
 * Renders the whole scrollable content of a ScrollView, not just its visible part, into a bitmap.
 * It writes that bitmap as a PNG to a fixed file in the external storage root, then reports the
 * path or a failure through a SignListener. savePath and contentHeight are static, so every call
 * overwrites the same file and replaces the height left by the last call.
 */
package com.zallerex.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.widget.ScrollView;

import com.zallerex.sing.SignListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCapture {
    private static final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String savePath = storageDir + "/sign.png";
    public static int contentHeight = 0;
    private SignListener callback;

    public static void captureScrollView(Context context, ScrollView scrollView, SignListener callback) {
        // the full content height is the sum of all children, not just the visible part
        contentHeight = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            contentHeight += scrollView.getChildAt(i).getHeight();
        }
        // Bitmap.createBitmap throws if contentHeight or the view width is 0, for instance before
        // layout has run.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        // copyBitmap recycles the first bitmap, so only the returned copy may be used from here
        // on.
        bitmap = copyBitmap(bitmap);
        FileOutputStream fos = null;
        File file = new File(storageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            // If the file cannot be opened, fos stays null and the write block below is skipped.
            // The failure is reported only when a callback was given.
            fos = new FileOutputStream(savePath);
        } catch (FileNotFoundException e) {
            if (callback != null){
                e.printStackTrace();
                callback.onCaptureFailed();
            }
        }
        try {
            if (fos != null) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                if (callback != null) {
                    callback.onCaptured(savePath);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            try {
                // fos is set here: only the writes inside the null check throw.
                fos.close();
            } catch (IOException ignored) {
            }
            if (callback != null) {
                callback.onCaptureFailed();
            }
        }
    }

    // Copies the bitmap into a new ARGB_8888 bitmap and recycles the source.
    public static Bitmap copyBitmap(Bitmap topBitmap) {

        Bitmap bitmap = Bitmap.createBitmap(topBitmap.getWidth(), topBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(topBitmap, 0, 0, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        topBitmap.recycle();
        return bitmap;

    }
}
