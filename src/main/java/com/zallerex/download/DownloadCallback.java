package com.zallerex.download;

import okhttp3.Call;
import okhttp3.Response;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Hands results to the listener through the given handler, so listener methods run on that
 * handler's thread.
 */
public final class DownloadCallback implements okhttp3.Callback {

    private DownloadCallbacks.DownloadListener listener;
    private Handler handler;
    private boolean saveToFile;
    private File downloadFile;


    public DownloadCallback(Handler handler, DownloadCallbacks.DownloadListener listener, boolean saveToFile) {
        this.handler = handler;
        this.listener = listener;
        this.saveToFile = saveToFile;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        // Without both a listener and a handler, the failure is dropped silently.
        if (listener != null && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(call, e);
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // When saving, the body is written to downloadFile first. Success then reports the file
        // path with a null response. An error status (e.g. 404) is a failure.
        if (!response.isSuccessful()) {
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
        } else if (saveToFile) {
            writeResponseToFile(call, response);
        } else {
            notifySuccess(call, response);
        }
    }

    public DownloadCallback setDownloadFile(File downFile) {
        this.downloadFile = downFile;
        return this;
    }

    private void writeResponseToFile(Call call, Response response) throws IOException {
        // setDownloadFile must be called before a saving download completes.
        if (downloadFile == null) {
            throw new NullPointerException("downFile == null");
        }
        // Copies in 2048-byte chunks until read returns -1 at the end of the stream. A read or
        // write error is reported as a failure, and the partial file is removed; both streams are
        // closed either way.
        byte[] buffer = new byte[2048];
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            fos = new FileOutputStream(downloadFile);
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } catch (IOException e) {
            downloadFile.delete();
            onFailure(call, e);
            return;
        } finally {
            if (is != null)
                is.close();
            if (fos != null)
                fos.close();
        }
        notifySuccess(call, null);
    }

    private void notifySuccess(final Call call, final Response response) {
        if (listener != null && handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // filePath is null when no file was set.
                    listener.onSuccess(call, response, downloadFile == null ? null : downloadFile.getAbsolutePath());
                }
            });
        }
    }
}
