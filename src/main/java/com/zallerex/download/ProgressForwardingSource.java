/*
 * Counts the bytes passing through a body's source and posts each read's result to the body's
 * handler.
 */
package com.zallerex.download;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

class ProgressForwardingSource extends ForwardingSource {
    final ProgressBody.ProgressResponseBody responseBody;

    long totalBytesRead = 0L;

    ProgressForwardingSource(ProgressBody.ProgressResponseBody responseBody, Source source) {
        super(source);
        this.responseBody = responseBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        if (responseBody.handler == null || responseBody.progressListener == null) {
            return bytesRead;
        }
        // The end-of-stream value -1 is not added to the count, so reads of 2048 and then -1 leave
        // the total at 2048. The -1 is still posted to signal that the download is done.
        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
        responseBody.handler.post(new ProgressNotifier(this,bytesRead));
        return bytesRead;
    }
}
