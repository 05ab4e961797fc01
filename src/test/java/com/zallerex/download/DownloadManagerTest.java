/*
 * Checks DownloadManager against the local file server. A served file is written into the given
 * folder under the last segment of its URL, with progress reports ending in current equal to total
 * and done set. A missing file, a refused connection or an unwritable destination each end in
 * onFailure, with no file left behind. The Listener records every callback, and each test polls
 * until filePath or failure is set, so either outcome ends the wait.
 */
package com.zallerex.download;

import com.zallerex.AppTest;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class DownloadManagerTest extends AppTest {

    private static final String FILES = "http://api.service.example:8084/files/";

    /** Records what the manager reports on the main thread. */
    static class Listener implements DownloadCallbacks.DownloadListener {
        final List<long[]> progress = new ArrayList<>();
        String filePath;
        IOException failure;

        @Override
        public void onProgress(long current, long total, boolean done) {
            progress.add(new long[]{current, total, done ? 1 : 0});
        }

        @Override
        public void onFailure(Call call, IOException e) {
            failure = e;
        }

        @Override
        public void onSuccess(Call call, Response response, String filePath) {
            this.filePath = filePath;
        }
    }

    // job L-2
    @Test
    public void downloadsServedFileWithProgress() throws Exception {
        String url = FILES + "img/banner-1.png";
        File dir = new File(FileUtils.getAppDataDir(), "downloads");
        Listener listener = new Listener();

        DownloadManager.getInstance().download(url, dir.getPath(), listener);
        waitFor("download", () -> listener.filePath != null || listener.failure != null);

        assertNull(listener.failure);
        // The file name comes from the URL's last path segment: "img/banner-1.png" under FILES
        // lands as "banner-1.png" directly in dir, not in an img subfolder.
        File file = new File(dir, "banner-1.png");
        assertEquals(file.getAbsolutePath(), listener.filePath);
        // The expected bytes are fetched separately over a plain URL connection, so the comparison
        // is against what the server actually serves, not a fixed copy.
        byte[] served = fetch(url);
        assertArrayEquals(served, Files.readAllBytes(file.toPath()));
        // The last progress report must have current and total both equal to the served length and
        // the done flag stored as 1.
        long[] last = listener.progress.get(listener.progress.size() - 1);
        assertEquals(served.length, last[0]);
        assertEquals(served.length, last[1]);
        assertEquals(1, last[2]);
    }

    @Test
    public void missingFileReportsFailure() throws Exception {
        File dir = new File(FileUtils.getAppDataDir(), "downloads");
        Listener listener = new Listener();

        DownloadManager.getInstance().download(FILES + "no-such-file.txt", dir.getPath(), listener);
        waitFor("download failure", () -> listener.filePath != null || listener.failure != null);

        assertNull(listener.filePath);
        assertNotNull(listener.failure);
        // A failed download of a missing file leaves no file of that name in the folder.
        assertFalse(new File(dir, "no-such-file.txt").exists());

        Listener refused = new Listener();
        // Port 1 on loopback refuses the connection, so the failure comes from connecting rather
        // than from the server's answer.
        DownloadManager.getInstance().download("http://127.0.0.1:1/files/a.png", dir.getPath(), refused);
        waitFor("refused download", () -> refused.filePath != null || refused.failure != null);
        assertNotNull(refused.failure);

        // a destination that cannot be written (its folder is missing): the failure, no file
        Listener unwritable = new Listener();
        File target = new File(new File(dir, "no-such-folder"), "banner-1.png");
        // downloadToFile takes the full target File instead of a folder, so the missing parent
        // folder is what makes the write fail.
        DownloadManager.getInstance().downloadToFile(FILES + "img/banner-1.png", target, unwritable);
        waitFor("unwritable download", () -> unwritable.filePath != null || unwritable.failure != null);
        assertNull(unwritable.filePath);
        assertNotNull(unwritable.failure);
        assertFalse(target.exists());
    }

    /**
     * Reads the stream to its end in 4096-byte chunks; try-with-resources closes the stream even
     * when a read throws.
     */
    private static byte[] fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
