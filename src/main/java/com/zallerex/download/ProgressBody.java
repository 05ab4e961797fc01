package com.zallerex.download;

import a.af;
import a.x;

import android.os.Handler;

import b.p;
import b.y;

public class ProgressBody {

    /**
     * 包装响应体，读取数据时回调下载进度
     */
    public static final class ProgressResponseBody extends af {

        private final af wrappedBody;
        DownloadCallbacks.DownloadListener progressListener;

        Handler handler;
        private b.e bufferedSource;

        public ProgressResponseBody(af wrappedBody, DownloadCallbacks.DownloadListener progressListener, Handler handler) {
            this.wrappedBody = wrappedBody;
            this.progressListener = progressListener;
            this.handler = handler;
        }

        @Override
        public x a() {
            return wrappedBody.a();
        }

        @Override
        public long b() {
            return wrappedBody.b();
        }

        @Override
        public b.e c() {
            // The wrapping source is built once and cached. Handing out a new one per call would
            // restart the byte count at zero.
            if (bufferedSource == null) {
                bufferedSource = p.a(wrapSource(wrappedBody.c()));
            }
            return bufferedSource;
        }

        private y wrapSource(y source) {
            return new ProgressForwardingSource(this,source);
        }
    }
}
