/*
 * Performs blocking GET requests with a default OkHttp client and returns the body as a stream or
 * as a string. Calls block the caller's thread, so they must not run on Android's main thread.
 */
package com.zallerex.download;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.io.InputStream;

public class SyncHttpHelper {
    OkHttpClient client;

    public SyncHttpHelper() {
        super();
        client = new OkHttpClient();
    }

    public InputStream openStream(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        return response.body().byteStream();
    }

    public String getBodyString(String url) throws IOException {

        Request request = new Request.Builder().url(url).build();
        Response response = client.newCall(request).execute();
        return response.body().string();
    }
}
