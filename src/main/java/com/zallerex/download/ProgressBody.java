/*
 * Wraps an OkHttp response body so that reading it reports download progress. The content type and
 * length come unchanged from the wrapped body.
 */
package com.zallerex.download;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import android.os.Handler;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressBody {

    /**
     * 包装响应体，读取数据时回调下载进度
     */
    public static final class ProgressResponseBody extends ResponseBody {

        private final ResponseBody wrappedBody;
        /**
         * The listener and handler are package-visible so ProgressForwardingSource and
         * ProgressNotifier can reach them. If either is null, no progress is reported.
         */
        DownloadCallbacks.DownloadListener progressListener;

        Handler handler;
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody wrappedBody, DownloadCallbacks.DownloadListener progressListener, Handler handler) {
            this.wrappedBody = wrappedBody;
            this.progressListener = progressListener;
            this.handler = handler;
        }

        @Override
        public MediaType contentType() {
            return wrappedBody.contentType();
        }

        @Override
        public long contentLength() {
            return wrappedBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The buffered source is built once and cached, so repeated source() calls share one
            // stream and one byte count.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(wrappedBody.source()));
            }
            return bufferedSource;
        }

        private Source wrapSource(Source source) {
            return new ProgressForwardingSource(this,source);
        }
    }
}
