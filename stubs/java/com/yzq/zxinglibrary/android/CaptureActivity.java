package com.yzq.zxinglibrary.android;

// Stand-in for the zxing scanner screen: the "camera" sees the image file named by the extra "imagePath"
// or the system property zxing.camera.image; a code found in it is returned as "codedContent".

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scan settings the caller passes are never read here, while the real scanner screen
        // applies them.
        String path = getIntent().getStringExtra("imagePath");
        if (path == null) {
            path = System.getProperty("zxing.camera.image");
        }
        String text = null;
        if (path != null && new File(path).isFile()) {
            try (InputStream in = new FileInputStream(path)) {
                Bitmap picture = BitmapFactory.decodeStream(in);
                text = picture == null ? null : decode(picture);
            } catch (IOException e) {
                text = null;
            }
        }
        if (text != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
