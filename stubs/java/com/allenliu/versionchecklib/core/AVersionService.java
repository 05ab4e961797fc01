package com.allenliu.versionchecklib.core;

// Part of the version-check stand-in: the app's service gets the reply and may offer the update.

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AVersionService extends Service {
    static final String PARAMS = "versionParams";
    static final String RESPONSE = "response";
    private VersionParams params;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            params = (VersionParams) intent.getSerializableExtra(PARAMS);
            onResponses(this, intent.getStringExtra(RESPONSE));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public abstract void onResponses(AVersionService service, String response);

    public void showVersionDialog(String downloadUrl, String title, String updateMsg) {
        startActivity(new Intent(this, params.customDownloadActivityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(PARAMS, params)
                .putExtra(VersionDialogActivity.URL, downloadUrl)
                .putExtra(VersionDialogActivity.TITLE, title)
                .putExtra(VersionDialogActivity.MESSAGE, updateMsg));
    }
}
