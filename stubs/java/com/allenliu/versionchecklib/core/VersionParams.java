package com.allenliu.versionchecklib.core;

// Part of the version-check stand-in: what to ask, which service parses it, which screen offers the update.

import java.io.Serializable;

public class VersionParams implements Serializable {
    String requestUrl;
    Class<? extends AVersionService> service;
    boolean showNotification;
    Class<? extends VersionDialogActivity> customDownloadActivityClass;

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        public Builder setShowDownloadingDialog(boolean show) {
            // The stand-in shows no downloading dialog (the app turns it off).
            return this;
        }

        public Builder setShowNotification(boolean show) {
            params.showNotification = show;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
