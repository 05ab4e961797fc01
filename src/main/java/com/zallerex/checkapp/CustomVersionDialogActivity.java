/*
 * The static dialogType is shared by every instance and read when showVersionDialog runs, so it
 * must be set before the dialog is shown. The custom prompt shows the version title and update
 * message with two buttons and cancelling turned off.
 */
package com.zallerex.checkapp;

import com.allenliu.versionchecklib.core.VersionDialogActivity;
import com.zallerex.R;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.widget.AlertDialogBuilder;

/**
 * Update offer. dialogType 2 shows the app's own dialog; any other value the library's.
 */
public class CustomVersionDialogActivity extends VersionDialogActivity {
    public static int dialogType = 0;

    @Override
    public void showVersionDialog() {
        if (dialogType != 2) {
            super.showVersionDialog();
            // Returns so the custom dialog below is never built on top of the base one.
            return;
        }
        final AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.title(getVersionTitle()).content(getVersionUpdateMsg()).buttonCount(2)
                .buttonTexts(getString(R.string.version_update_cancel), getString(R.string.version_update_ok));
        dialog.setCancelable(false);
        // Listeners match buttonTexts by position: first cancel, which also finishes the activity,
        // then update, which downloads from getDownloadUrl; changing one order without the other
        // wires the wrong action.
        dialog.setOnButtonClickListeners(new DialogButtonListener() {
            @Override
            public void onButtonClick() {
                dialog.dismiss();
                finish();
            }
        }, new DialogButtonListener() {
            @Override
            public void onButtonClick() {
                dialog.dismiss();
                downloadFile(getDownloadUrl());
            }
        });
        dialog.show();
    }
}
