package com.allenliu.versionchecklib.core;

// Stand-in for the version-check library: GETs the version URL, then hands the reply to the app's service.

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class AllenChecker {

    public static void startVersionCheck(Context context, final VersionParams params) {
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String body;
                try {
                    body = get(params.requestUrl);
                } catch (IOException e) {
                    return; // no answer, no update offer
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        app.startService(new Intent(app, params.service)
                                .putExtra(AVersionService.PARAMS, params)
                                .putExtra(AVersionService.RESPONSE, body));
                    }
                });
            }
        }).start();
    }

    private static String get(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
