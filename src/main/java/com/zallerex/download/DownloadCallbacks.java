/*
 * Declares the listener that a download reports to: byte progress, failure, and success with the
 * saved file path when the body was written to a file.
 */
package com.zallerex.download;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

public class DownloadCallbacks {

    public interface DownloadListener {
        //下载进度回调
        void onProgress(long current, long total, boolean done);

        //下载失败回调
        void onFailure(Call call, IOException e);

        //下载成功回调，如果是下载到文件file有值，否则为null
        void onSuccess(Call call, Response response, String filePath);
    }
}
