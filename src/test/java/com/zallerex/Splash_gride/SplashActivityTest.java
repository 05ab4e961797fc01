/*
 * Tests the splash screen. It covers the five-second skip countdown that ends by starting
 * MainActivity, and a tap on the skip label that starts it at once and stops the timer. It also
 * covers the silent re-login from a phone and encrypted password saved in the Login_Info
 * preferences: success, nothing saved, a wrong password and an unreachable server.
 */
package com.zallerex.Splash_gride;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.main.MainActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    private static void saveLogin(String phone, String password) {
        // commit is synchronous, so the values are written before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("Login_Info", Context.MODE_PRIVATE).edit()
                .putString("phone", phone).putString("password", password).commit();
    }

    private static String mainStarted() {
        // Consumes the next started intent. It returns null when nothing was started since the
        // last call.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // job A-1
    @Test
    public void countsDownAndLogsInAgain() {
        String phone = loggedIn();
        // userId is kept to check that the re-login restores the same account. Clearing token and
        // userId leaves the saved credentials as the only way back.
        String userId = AppConstants.userId;
        AppConstants.token = "";
        AppConstants.userId = "";
        saveLogin(phone, EncryptUtils.encrypt("abc123"));

        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = a.findViewById(R.id.start_skip_count_down);
        assertEquals("4s|跳过", skip.getText().toString());
        // waitFor only runs tasks already due and does not move the fake clock, so the label stays
        // at 4s while the login reply arrives.
        waitFor("re-login", () -> !AppConstants.token.isEmpty());
        assertEquals(userId, AppConstants.userId);

        // The label starts at 4s, then shows 3 down to 0, one per second. The fifth second starts
        // MainActivity: five seconds in all, with nothing started before then.
        for (int n = 3; n >= 0; n--) {
            // idleFor advances the fake clock by one second and runs what falls due, giving one
            // countdown tick per round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(n + "s|跳过", skip.getText().toString());
            assertEquals(null, mainStarted());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), mainStarted());
    }

    @Test
    public void tapSkipsToTheMainScreen() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        a.findViewById(R.id.start_skip_count_down).performClick();
        assertFalse(a.findViewById(R.id.start_skip_count_down).isShown());
        assertTrue(a.findViewById(R.id.progressbar).isShown());
        assertEquals(MainActivity.class.getName(), mainStarted());
        // the timer is stopped: no second start when the 5 s pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(null, mainStarted());
    }

    @Test
    public void reLoginBranches() {
        // nothing saved: no request, nothing changes
        AppConstants.token = "t0";
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The token keeps the preset t0, so nothing replaced or cleared it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("t0", AppConstants.token);

        // a wrong password (another code) changes nothing
        String phone = loggedIn();
        String token = AppConstants.token;
        saveLogin(phone, EncryptUtils.encrypt("wrong1"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        long end = System.currentTimeMillis() + 1500;
        // The condition ignores app state and turns true after 1.5 s. waitFor therefore just keeps
        // idling the looper that long, so any reply is handled.
        waitFor("the reply", () -> System.currentTimeMillis() > end);
        // The token from loggedIn is unchanged, so the failed login neither replaced nor cleared
        // it.
        assertEquals(token, AppConstants.token);

        // a refused request clears token and userId
        String url = ApiUrls.loginUrl;
        // Port 1 on localhost normally refuses the connection, so the request fails with a network
        // error.
        ApiUrls.loginUrl = "http://127.0.0.1:1/user/login";
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor("the error", () -> AppConstants.token.isEmpty() && AppConstants.userId.isEmpty());
        } finally {
            // Restoring in finally keeps the static URL from breaking later tests if waitFor times
            // out.
            ApiUrls.loginUrl = url;
        }
    }
}
