/*
 * Tests the main tab screen. It covers tab switching with its colours, icons and visible
 * fragments, the login gate on tabs 2 and 3, and the two-press back exit with its 2 second window.
 * It also covers the start-up removal of the cached APK and loading of the company name, and the
 * update check. The update tests take the DownLoadAppService start that MainActivity queues, run
 * that service by hand, and follow the offer dialog activity through to the installer Intent; a
 * further test feeds the service replies that must not lead to an offer.
 */
package com.zallerex.main;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.allenliu.versionchecklib.utils.FileHelper;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.Splash_gride.SplashActivity;
import com.zallerex.checkapp.CustomVersionDialogActivity;
import com.zallerex.login.LoginActivity;
import com.zallerex.service.DownLoadAppService;
import com.zallerex.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * A selected tab shows its text in colorPrimary, an icon created from the given mipmap id, and
     * the marker view of its fragment on screen.
     */
    private static void assertTab(MainActivity a, int txt, int img, int icon, int fragmentId) {
        assertEquals(a.getResources().getColor(R.color.colorPrimary), ((TextView) a.findViewById(txt)).getCurrentTextColor());
        // getCreatedFromResId gives the resource id the drawable was loaded from, so icons are
        // compared by id rather than by pixels.
        assertEquals(icon, shadowOf(((ImageView) a.findViewById(img)).getDrawable()).getCreatedFromResId());
        assertTrue(a.findViewById(fragmentId).isShown());
    }

    // job A-2
    @Test
    public void switchesTabsAndExitsOnSecondBack() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTab(a, R.id.main_txt_shouye, R.id.main_img_shouye, R.mipmap.se_home2x, R.id.home_scroll);
        assertEquals(a.getResources().getColor(R.color.hui), ((TextView) a.findViewById(R.id.main_txt_company)).getCurrentTextColor());

        tap(a.findViewById(R.id.main_layout_company));
        // currentTab is a static field shared with the app, and the company tab is 4.
        assertEquals(4, AppConstants.currentTab);
        assertTab(a, R.id.main_txt_company, R.id.main_img_company, R.mipmap.se_enterprise2x, R.id.company_lay_about_us);
        assertFalse(a.findViewById(R.id.home_scroll).isShown());
        assertEquals(R.mipmap.no_home2x, shadowOf(((ImageView) a.findViewById(R.id.main_img_shouye)).getDrawable()).getCreatedFromResId());

        // tabs 2 and 3 ask for a login first
        tap(a.findViewById(R.id.main_layout_declare));
        assertNotNull(started(LoginActivity.class));
        tap(a.findViewById(R.id.main_layout_message));
        assertNotNull(started(LoginActivity.class));
        // The refused tabs leave currentTab at 4, so the company tab stays selected.
        assertEquals(4, AppConstants.currentTab);

        // A splash activity is created so the exit can be seen finishing it as well, not only the
        // main screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // The first back press returns false and only shows the warning toast.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling runs the work the second press posted, before the finish checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertTrue(splash.isFinishing());
        // Two more seconds of looper time run off anything the back handling left pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void loggedInTabsAndBackWindow() {
        loggedIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When logged in, the declare tab switches tabs instead of starting login.
        tap(a.findViewById(R.id.main_layout_declare));
        assertNull(started(LoginActivity.class));
        assertEquals(2, AppConstants.currentTab);
        assertEquals(a.getResources().getColor(R.color.colorPrimary),
                ((TextView) a.findViewById(R.id.main_txt_declare)).getCurrentTextColor());
        // The fragments are found by tag and checked for visibility, so the home fragment is still
        // attached, only hidden.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("declareFragment").isVisible());
        assertFalse(a.getSupportFragmentManager().findFragmentByTag("homeFragment").isVisible());
        tap(a.findViewById(R.id.main_layout_message));
        assertEquals(3, AppConstants.currentTab);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("courseFragment").isVisible());

        // a second back press after the 2 s window only warns again
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // 2100 ms is 100 ms past the 2 s window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The reset makes the assertion see the toast from the later press, not the earlier one.
        ShadowToast.reset();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The window is run off again so nothing stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void startUpClearsTheApkAndLoadsTheCompanyName() throws Exception {
        // A file is written under the name the downloader uses, so the start-up cleanup must
        // delete it.
        File apk = new File(FileHelper.getDownloadApkCachePath(), "com.zallerex.apk");
        Files.write(apk.toPath(), new byte[]{1});
        // companyName is blanked first, so the value awaited below must come from this start-up's
        // request.
        AppConstants.companyName = "";
        loggedIn("13900000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(apk.exists());
        waitFor("company name", () -> "星河软件科技有限公司".equals(AppConstants.companyName));
    }

    // job A-3
    @Test
    public void offersTheUpdateAndInstallsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version check is started asynchronously; peek leaves the start in the queue for
        // getNextStartedService to take.
        waitFor("the version check", () -> shadowOf(app).peekNextStartedService() != null);
        Intent check = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadAppService.class.getName(), check.getComponent().getClassName());

        // The service is built from the captured Intent and started by hand, because Robolectric
        // only records service starts and does not run them.
        DownLoadAppService service = Robolectric.buildService(DownLoadAppService.class, check).create().startCommand(0, 1).get();
        // A newer version on the server makes the service start the offer dialog activity.
        Intent offer = started(CustomVersionDialogActivity.class);
        CustomVersionDialogActivity dialogActivity = Robolectric.buildActivity(CustomVersionDialogActivity.class, offer).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = shownText(dialog.getWindow().getDecorView());
        assertTrue(text, text.contains("发现新版本 V1.4.5") && text.contains("优化课程播放体验"));
        // Tapping the update button starts the download, and the installer is awaited because it
        // comes only after the file is saved.
        tap(viewWithText(dialog.getWindow().getDecorView(), "立即更新"));

        Intent[] install = new Intent[1];
        // Other starts from the dialog activity are dropped; only an ACTION_VIEW start counts as
        // the installer.
        waitFor("the installer", () -> {
            Intent i = shadowOf(dialogActivity).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) {
                install[0] = i;
            }
            return install[0] != null;
        });
        // This is the standard Android package-archive MIME type, which the package installer
        // handles.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(FileHelper.getDownloadApkCachePath(), "com.zallerex.apk");
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // An APK is a zip file, so a complete download starts with the bytes 'P' and 'K'.
        assertTrue(bytes.length > 0 && bytes[0] == 'P' && bytes[1] == 'K');
        assertTrue(dialogActivity.isFinishing());
    }

    @Test
    public void noOfferForAnOldVersionOrAnotherCode() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the version check", () -> shadowOf(app).peekNextStartedService() != null);
        Intent check = shadowOf(app).getNextStartedService();
        // Two replies that must not lead to an offer: a success reply for version 1.4.4 (code 8),
        // which is older than the 1.4.5 offered in the update test, and a reply with another code
        // and a null result.
        for (String reply : new String[]{
                "{\"code\":\"000000\",\"result\":{\"versionCode\":8,\"versionName\":\"1.4.4\",\"apkUrl\":\"x\"}}",
                "{\"code\":\"100002\",\"message\":\"x\",\"result\":null}"}) {
            // Copying check keeps its component and extras and adds the reply as the response
            // extra for the service to judge.
            Intent i = new Intent(check).putExtra("response", reply);
            Robolectric.buildService(DownLoadAppService.class, i).create().startCommand(0, 1);
            // The reply is the assertion message, so a failure shows which case produced an offer.
            assertNull(reply, started(CustomVersionDialogActivity.class));
        }
    }
}
