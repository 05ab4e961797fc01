/*
 * Checks that CachedStringRequest and GsonRequest answer from Volley's cache when the network is
 * unreachable, and that a URL with no cached answer still reaches the error listener. Each cached
 * case first sends a request online so an entry exists, then sends the same URL again inside
 * offline. offline swaps the JVM-wide default ProxySelector for one that routes every connection
 * to a closed local port, and restores the old one afterwards. The send helpers write each
 * listener's outcome into a two-slot array and return once either slot is filled.
 */
package com.zallerex.net;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.zallerex.AppTest;
import com.zallerex.application.DSLApplication;
import com.zallerex.bean.Regist_Result_Beam;
import com.zallerex.utils.ApiUrls;

import org.junit.Test;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CachedStringRequestTest extends AppTest {

    /**
     * No connection: every HTTP connection of the JVM goes through a proxy on a closed port, so
     * Volley's HurlStack gets a refused connection (NoConnectionError) for the very same URL,
     * which keeps the same cache key.
     */
    private static <T> T offline(Supplier<T> run) {
        // The current selector is saved first so the finally block can restore it even if run
        // throws or an assertion fails, which keeps later tests from running offline.
        ProxySelector saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI, whatever its host, gets this one proxy on loopback port 1, so the
                // connection is refused instead of the request going anywhere else.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            // connectFailed does nothing, so the refusal surfaces as the request's own error.
            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        try {
            return run.get();
        } finally {
            ProxySelector.setDefault(saved);
        }
    }

    private static String[] sendString(String url) {
        // Slot 0 holds the response body and slot 1 holds the simple class name of the error; an
        // array is used so the listener lambdas can write to it.
        String[] answer = new String[2];
        DSLApplication.getRequestQueue().add(new CachedStringRequest(Request.Method.GET, url,
                response -> answer[0] = response, error -> answer[1] = error.getClass().getSimpleName()));
        waitFor("string answer", () -> answer[0] != null || answer[1] != null);
        return answer;
    }

    private static Object[] sendGson(String url) {
        Object[] answer = new Object[2];
        // Posts an empty form map and parses the reply into Regist_Result_Beam; slot 1 keeps the
        // whole error object rather than its name.
        DSLApplication.getRequestQueue().add(new GsonRequest<>(Request.Method.POST, url, Regist_Result_Beam.class,
                new HashMap<>(), response -> answer[0] = response, error -> answer[1] = error));
        waitFor("gson answer", () -> answer[0] != null || answer[1] != null);
        return answer;
    }

    // job L-3
    @Test
    public void offlineRequestIsAnsweredFromCache() {
        String[] online = sendString(ApiUrls.indexMenuUrl);
        assertNull(online[1]);
        assertTrue(online[0].contains("\"000000\""));

        // The offline body must equal the online body exactly, which shows it came from the entry
        // stored by the first request and not from the error listener.
        String[] offline = offline(() -> sendString(ApiUrls.indexMenuUrl));
        assertNull(offline[1]);
        assertEquals(online[0], offline[0]);

        // GsonRequest: the same fallback for the app's POST form
        Object[] first = sendGson(ApiUrls.bannerListUrl);
        assertEquals("000000", ((Regist_Result_Beam) first[0]).getCode());
        Object[] second = offline(() -> sendGson(ApiUrls.bannerListUrl));
        assertNull(second[1]);
        assertEquals("000000", ((Regist_Result_Beam) second[0]).getCode());
    }

    @Test
    public void offlineWithoutCacheReachesTheErrorListener() {
        // currentVersionUrl is never requested online in this test, so the refusal must pass
        // through as a NoConnectionError with no response.
        String[] uncached = offline(() -> sendString(ApiUrls.currentVersionUrl));
        assertNull(uncached[0]);
        assertEquals(NoConnectionError.class.getSimpleName(), uncached[1]);
    }
}
