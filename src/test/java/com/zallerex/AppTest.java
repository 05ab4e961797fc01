/*
 * Gives the Robolectric screen tests their shared setup and helpers. Before each test it starts
 * the local ApiServer, resets the static login and tab fields in AppConstants, and turns
 * ButterKnife's click debounce back on. After each test it cancels and stops the Volley queue and
 * waits for threads of two libraries, so no late reply reaches the next test. In between, tests
 * set up accounts straight over HTTP with loggedIn and post. They drive the main looper with
 * waitFor and tap, pick launched intents with started, and read the visible view tree with
 * shownText and viewWithText.
 */
package com.zallerex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallerex.application.DSLApplication;
import com.zallerex.utils.AppConstants;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Seeded from nanoTime modulo 10,000,000, so separate runs start from different values. Each
     * newPhone call increments it, so numbers never repeat within one JVM. For example, a seed of
     * 1234567 makes the first phone 13901234568.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 10000000));

    @Before
    public void startServer() {
        ApiServer.start();
        // These fields are static and outlive a test, so each test starts logged out, with both
        // tab fields at 1.
        AppConstants.token = "";
        AppConstants.userId = "";
        AppConstants.userName = "";
        AppConstants.areaCode = "";
        AppConstants.currentTab = 1;
        AppConstants.companyMmtTab = 1;
        // ButterKnife's click debounce is a static flag that a test ending before the looper ran leaves off.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // If the field is missing, setup fails loudly instead of leaving clicks silently
            // ignored for the rest of the run.
            throw new RuntimeException(e);
        }
    }

    @After
    public void stopQueue() {
        // answers still on their way would otherwise reach the next test's main looper
        DSLApplication.getRequestQueue().cancelAll(request -> true);
        // Stopping ends the dispatcher threads, so none keeps delivering while the next test sets
        // up.
        DSLApplication.getRequestQueue().stop();
        // so would those of the version check and SMS check stand-ins: let their threads end first
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                // A thread is matched when any frame on its current stack is in those package
                // prefixes. The break stops the same thread from being joined once per matching
                // frame.
                if (e.getClassName().matches("(com\\.allenliu|cn\\.jpush)\\..*")) {
                    try {
                        // The join is bounded at 10 seconds, so a thread that never ends slows
                        // teardown but cannot hang it.
                        t.join(10000);
                    } catch (InterruptedException ex) {
                        throw new RuntimeException(ex);
                    }
                    break;
                }
            }
        }
    }

    /** Opens that screen and closes it while its requests are held, then lets them end: a late reply meets no screen. */
    public static void leaveBeforeTheReply(Class<? extends Activity> screen) {
        AtomicBoolean ended = new AtomicBoolean();
        // The listener fires when any request on the queue finishes. So ended can also turn true
        // for a request this screen did not make.
        RequestQueue.RequestFinishedListener<Object> done = r -> ended.set(true);
        DSLApplication.getRequestQueue().addRequestFinishedListener(done);
        try {
            DSLApplication.getRequestQueue().stop(); // holds the request until the screen is gone
            // setup runs create, start and resume, so the screen queues its requests into the
            // stopped queue. The lifecycle then runs to destroy before any reply exists.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            DSLApplication.getRequestQueue().start();
            // waitFor idles the main looper, so the delivered reply runs against the destroyed
            // activity. Any crash there fails the test.
            waitFor("the request to end", ended::get);
        } finally {
            // Removing the listener in finally keeps it registered on the shared queue for no
            // longer than this call, even when waitFor fails.
            DSLApplication.getRequestQueue().removeRequestFinishedListener(done);
        }
    }

    /** Runs the main looper until the condition holds, while the network threads answer. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 10 seconds. Each round idles first, so replies posted by network threads
        // run before the check. It then sleeps 20 ms to let those threads progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // fail throws AssertionError, so a caller never continues past a timeout.
        fail("timed out waiting for " + what);
    }

    /** Taps a view and runs what the tap posted (ButterKnife re-enables clicks through a posted task). */
    public static void tap(View v) {
        v.performClick();
        // idle runs only tasks already due. Delayed tasks need idleFor, which is why the agent
        // page test has its own tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of that class, skipping others (permission requests). */
    public static Intent started(Class<?> cls) {
        Intent i;
        // getNextStartedActivity removes each intent it returns, so intents skipped here are gone
        // for later calls. Null means no activity of that class was started.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component are skipped rather than compared.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    /** A phone number no other test has used in this run. */
    public static String newPhone() {
        // The modulo caps the suffix at eight digits, so each number is 11 digits beginning with
        // 139.
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Posts a form to the stand-in server as the app would, with the current login headers. */
    public static JsonObject post(String url, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            // keyValues alternates name and value, and only values are URL-encoded. For example,
            // ("phone", "139 1") becomes phone=139+1. An odd count throws
            // ArrayIndexOutOfBoundsException, which is wrapped below.
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // Both headers are empty strings until loggedIn fills them.
            c.setRequestProperty("token", AppConstants.token);
            c.setRequestProperty("userId", AppConstants.userId);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                // The \A delimiter makes next() return the whole body. getInputStream throws for
                // HTTP error statuses, and a non-object JSON reply throws in getAsJsonObject.
                return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            // Every failure, network or parsing, is rethrown unchecked, so callers need no throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    /** Registers a new account (password abc123) on the server and logs it in. Returns the phone. */
    public static String loggedIn() {
        String phone = newPhone();
        // The verify-code reply's result is the msgId that registration must echo back.
        String msgId = post(com.zallerex.utils.ApiUrls.verifyCodeUrl, "phone", phone).get("result").getAsString();
        // The code comes from ApiServer.currentCode for that phone, and the password is sent
        // through EncryptUtils.encrypt.
        post(com.zallerex.utils.ApiUrls.registerUrl, "phone", phone, "password", com.zallerex.utils.EncryptUtils.encrypt("abc123"),
                "verifyCode", ApiServer.currentCode(phone), "msgId", msgId);
        // The register reply is ignored. AppConstants is filled only by this login call.
        return loggedIn(phone);
    }

    /** Logs an account with password abc123 (a seeded one: 13900000001, the agent, or 13900000002) in, as LoginActivity leaves the app. */
    public static String loggedIn(String phone) {
        JsonObject result = post(com.zallerex.utils.ApiUrls.loginUrl, "phone", phone,
                "password", com.zallerex.utils.EncryptUtils.encrypt("abc123")).getAsJsonObject("result");
        // Only token, userId and userName change. The tab fields keep what startServer set.
        AppConstants.token = result.get("token").getAsString();
        AppConstants.userId = result.get("userId").getAsString();
        AppConstants.userName = phone;
        return phone;
    }

    /** The texts of the views that are shown, one per line. */
    public static String shownText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    public static String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree. Any TextView subclass counts, and an
        // empty text adds no line.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** The shown view whose text is exactly the given one. */
    public static View viewWithText(View root, String text) {
        // The search is depth-first in child order and returns the first exact match. A substring,
        // a hidden view or no match gives null.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = viewWithText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
