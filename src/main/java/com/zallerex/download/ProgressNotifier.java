/*
 * Reports progress on the handler's thread: the running total, the body's declared length, and a
 * done flag set when its read hit the end of the stream.
 */
package com.zallerex.download;

class ProgressNotifier implements Runnable {
    final ProgressForwardingSource forwardingSource;

    final long bytesRead;

    ProgressNotifier(ProgressForwardingSource forwardingSource, long bytesRead) {
        this.forwardingSource = forwardingSource;
        this.bytesRead = bytesRead;
    }

    @Override
    public void run() {
        forwardingSource.responseBody.progressListener.onProgress(
                forwardingSource.totalBytesRead
                , forwardingSource.responseBody.contentLength()
                , bytesRead == -1);
    }
}
