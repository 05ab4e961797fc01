package com.umeng.socialize.media;

// Part of the Umeng share stand-in: an image (by URL) shown with a share.

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
