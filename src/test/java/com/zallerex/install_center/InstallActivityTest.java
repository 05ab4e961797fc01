/*
 * Robolectric tests of the settings screen. Each test drives real views through the tap, waitFor
 * and started helpers inherited from AppTest, then checks views, stored preferences, static
 * session fields and toasts. One test logs out through the main screen's company panel and checks
 * that the main screen and a shop page then act logged out. One toggles push notifications across
 * reopenings, and one covers cache size, cache clearing, the version label and the navigation
 * rows. State is shared through SharedPreferences files, static AppConstants fields and the
 * LitePal database, so later assertions depend on what earlier steps wrote.
 */
package com.zallerex.install_center;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.agent_home_page.AgentHomeActivity;
import com.zallerex.sqlite_model.Company_Model;
import com.zallerex.login.LoginActivity;
import com.zallerex.forgetlogin.ForgetLoginActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.webview.Webview;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InstallActivityTest extends AppTest {

    /**
     * Runs the full create-start-resume lifecycle with a default Intent, so each call gives a
     * fresh screen that reads whatever preferences are stored at that moment.
     */
    private static InstallActivity open() {
        return Robolectric.buildActivity(InstallActivity.class).setup().get();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // job A-11
    @Test
    public void logsOut() {
        String phone = loggedIn();
        // Credentials are stored so logout has something to wipe; the isEmpty check below proves
        // every key in Login_Info is removed, not just these two.
        prefs("Login_Info").edit().putString("phone", phone).putString("password", "x").commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity m = main.get();
        tap(m.findViewById(R.id.main_layout_company));
        waitFor("company panel", () -> m.findViewById(R.id.company_lay_message).isShown());
        tap(m.findViewById(R.id.company_lay_install));
        // Builds the settings screen from the Intent the install row actually started, so the real
        // navigation is followed.
        InstallActivity a = Robolectric.buildActivity(InstallActivity.class, started(InstallActivity.class)).setup().get();
        assertEquals("设置", ((TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString());

        tap(a.findViewById(R.id.install_exitlogin_btn));
        assertTrue(a.isFinishing());
        assertTrue(prefs("Login_Info").getAll().isEmpty());
        assertEquals("", AppConstants.token);
        assertEquals("", AppConstants.userName);
        // Walks the still-alive main screen back through stop and resume, as when the user returns
        // to it, then drains the main looper so posted work runs before the panel checks.
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(m.findViewById(R.id.company_lay_login).isShown());
        assertFalse(m.findViewById(R.id.company_lay_message).isShown());

        // logged out, 收藏 on a shop page asks for a login and saves nothing
        AgentHomeActivity shop = Robolectric.buildActivity(AgentHomeActivity.class,
                new Intent().putExtra("agentId", 3)).setup().get();
        // The shop name loads asynchronously, and the database lookup below needs it.
        waitFor("the shop header", () -> ((TextView) shop.findViewById(R.id.company_name)).getText().length() > 0);
        tap(shop.findViewById(R.id.txt_follow));
        assertNotNull(started(LoginActivity.class));
        String name = ((TextView) shop.findViewById(R.id.company_name)).getText().toString();
        assertTrue(LitePal.where("companyName=?", name).find(Company_Model.class).isEmpty());
    }

    // job A-12
    @Test
    public void switchesPushOffAndOn() {
        InstallActivity a = open();
        Switch push = a.findViewById(R.id.switch_btn);
        // With no jpush preference written yet, push starts enabled and the tip is hidden.
        assertTrue(push.isChecked());
        assertFalse(a.findViewById(R.id.txt_tips).isShown());

        push.performClick();
        assertTrue(a.findViewById(R.id.txt_tips).isShown());
        // The false default means this passes only if stopped=true was actually written.
        assertTrue(prefs("jpush").getBoolean("stopped", false));
        // Logging out here checks that clearing login data leaves the push choice in place.
        tap(a.findViewById(R.id.install_exitlogin_btn));

        // the choice outlives logout and reopening
        InstallActivity b = open();
        Switch push2 = b.findViewById(R.id.switch_btn);
        assertFalse(push2.isChecked());
        assertTrue(b.findViewById(R.id.txt_tips).isShown());
        push2.performClick();
        assertFalse(b.findViewById(R.id.txt_tips).isShown());
        // The true default makes this prove the value was written back as false rather than
        // removed.
        assertFalse(prefs("jpush").getBoolean("stopped", true));
        assertTrue(open().<Switch>findViewById(R.id.switch_btn).isChecked());
    }

    // job A-13
    @Test
    public void cacheVersionAgreementAndPassword() throws Exception {
        // a device with its external storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context app = RuntimeEnvironment.getApplication();
        // 2048 bytes internally plus 1024 externally give 3072 bytes, shown as 3.00KB.
        Files.write(new File(app.getCacheDir(), "c1").toPath(), new byte[2048]);
        assertNotNull(app.getExternalCacheDir());
        Files.write(new File(app.getExternalCacheDir(), "c2").toPath(), new byte[1024]);
        InstallActivity a = open();
        TextView cache = a.findViewById(R.id.txt_clear_cache);
        assertEquals("3.00KB", cache.getText().toString());
        assertEquals("V1.4.4", ((TextView) a.findViewById(R.id.txt_clear_versionname)).getText().toString());

        tap(a.findViewById(R.id.install_lay_cache));
        assertEquals("0kb", cache.getText().toString());
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getCacheDir(), "c1").exists());
        assertFalse(new File(app.getExternalCacheDir(), "c2").exists());

        tap(a.findViewById(R.id.install_lay_potol));
        assertEquals(ApiUrls.agreementUrl, started(Webview.class).getStringExtra("url"));
        tap(a.findViewById(R.id.install_lay_setting));
        assertNotNull(started(ForgetLoginActivity.class));
        for (int id : new int[]{R.id.install_lay_notice, R.id.install_lay_law, R.id.install_lay_fallback, R.id.install_lay_evalte}) {
            // Resetting before each tap ensures the asserted toast comes from this row, not the
            // previous one.
            ShadowToast.reset();
            tap(a.findViewById(id));
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        }
        tap(a.findViewById(R.id.toorbar_layout_main_back));
        assertTrue(a.isFinishing());
    }
}
