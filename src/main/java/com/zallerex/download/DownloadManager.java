/*
 * Starts asynchronous file downloads through one shared OkHttp client with 20-second timeouts.
 * download turns a URL and a folder into a target file, then calls downloadToFile. downloadToFile
 * runs the request on a client whose interceptor wraps the response body so that reading it
 * reports progress. A DownloadCallback then copies the body into the file. Progress, success and
 * failure are posted to the main-thread Handler, so listeners run on the UI thread.
 */
package com.zallerex.download;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DownloadManager {

    private static final String TAG = "OkHttpManger";

    private OkHttpClient client;

    private Handler mainHandler;

    private static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * The instance is created on the first call, when the JVM initializes the holder class once.
     */
    public final static DownloadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DownloadManager() {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 下载文件到指定文件夹
     *
     * @param urlStr   要下载文件的url
     * @param destFileDir 下载保存的文件夹
     * @param listener    下载回调
     */
    public void download(String urlStr, String destFileDir, final DownloadCallbacks.DownloadListener listener) throws IOException {
        File dir = new File(destFileDir);
        // The file name is the URL's last path segment: a URL ending in /docs/report.pdf saves
        // report.pdf inside destFileDir.
        File file = new File(dir.getAbsolutePath(), getFileName(urlStr));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!file.exists()) {
            dir.createNewFile();
        }
        downloadToFile(urlStr, file, listener);
    }

    private String getFileName(String url) {
        // If the URL has no slash, the whole string is the name; a URL ending in a slash gives an
        // empty name.
        int separatorIndex = url.lastIndexOf("/");
        return (separatorIndex < 0) ? url : url.substring(separatorIndex + 1, url.length());
    }

    /**
     * @param url          大文件下载地址
     * @param destFile     下载文件路径
     * @param listener 下载回调
     */
    public void downloadToFile(String url, final File destFile, final DownloadCallbacks.DownloadListener listener) throws IOException {
        // The derived client shares the base client's settings. The interceptor is added per call
        // because it captures this call's listener.
        OkHttpClient newClient = client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new ProgressBody.ProgressResponseBody(originalResponse.body(), listener, mainHandler))
                        .build();
            }
        }).build();

        Request request = new Request.Builder()
                .url(url)
                .build();
        // Passing true makes the callback stream the body into destFile rather than hand back the
        // response.
        newClient.newCall(request).enqueue(new DownloadCallback(mainHandler, listener, true)
                .setDownloadFile(destFile));
    }

    private static final class SingletonHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
}
