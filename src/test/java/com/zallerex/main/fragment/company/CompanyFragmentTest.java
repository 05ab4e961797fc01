/*
 * Robolectric tests of MainActivity's company tab, run against live replies from the app's own
 * request queue. Each test logs in, or stays logged out, then builds MainActivity and taps over to
 * the company tab. It polls with waitFor until the asynchronous replies change the views, then
 * checks which screen a tap started. Failure cases point a static ApiUrls field at a closed local
 * port and restore it in finally, since the field is shared by every later test. The scan helper
 * renders a real QR image and passes the capture screen's result back to MainActivity, as the
 * platform would.
 */
package com.zallerex.main.fragment.company;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;
import com.yanzhenjie.permission.PermissionActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.about_us.AboutUsActivity;
import com.zallerex.application.DSLApplication;
import com.zallerex.collection_company.CollectionCompanyActivity;
import com.zallerex.collection_product.CollectionProductActivity;
import com.zallerex.companydetail.CompanyDetailActivity;
import com.zallerex.install_center.InstallActivity;
import com.zallerex.join.joinmanage.JoinManageActivity;
import com.zallerex.login.LoginActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.managemeng.CompanyMmtACtivity;
import com.zallerex.regist_two.RegistTwoActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyFragmentTest extends AppTest {

    /** MainActivity on the company tab. */
    private static MainActivity companyTab() {
        // setup() takes the activity through create, start and resume, so the tab bar exists
        // before the tap.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(a.findViewById(R.id.main_layout_company));
        return a;
    }

    /** MainActivity on the company tab, once the company detail link shows and the agent status request has ended. */
    private static MainActivity companyTabWithAgentStatus() {
        // The wait ends only when both the detail link is shown and the agent-status request has
        // finished, so a tap on the join entry sees the status the screen stored.
        String url = ApiUrls.agentStatusUrl;
        AtomicBoolean ended = new AtomicBoolean();
        // only this screen's request: an earlier screen's may still be on its way
        Set<Request<?>> sent = new HashSet<>();
        // Volley reports events for every request, so a finished event counts only when the same
        // request object was earlier seen queued with the agent-status URL.
        RequestQueue.RequestEventListener listener = (r, e) -> {
            if (e == RequestQueue.RequestEvent.REQUEST_QUEUED && url.equals(r.getUrl())) {
                sent.add(r);
            } else if (e == RequestQueue.RequestEvent.REQUEST_FINISHED && sent.contains(r)) {
                ended.set(true);
            }
        };
        // Registered before the activity is built; otherwise the queued event could pass before
        // the listener exists and the wait would never end.
        DSLApplication.getRequestQueue().addRequestEventListener(listener);
        MainActivity a = companyTab();
        waitFor("company detail link", () -> a.findViewById(R.id.txt_msg).isShown());
        waitFor("the agent status", ended::get);
        // Removed so the listener does not outlive this call and react to requests from later
        // screens.
        DSLApplication.getRequestQueue().removeRequestEventListener(listener);
        return a;
    }

    /**
     * The id must belong to a TextView, or the cast throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // job A-7
    @Test
    public void showsTheCompanyAndOpensEntries() {
        // Logs into an account whose company info is complete; the name, city and phone asserted
        // below are that account's.
        loggedIn("13900000001");
        MainActivity a = companyTab();
        assertEquals("企业", text(a, R.id.toorbar_txt_main_title));
        // The company name arrives asynchronously, so it is polled for before the panel's other
        // fields are read.
        waitFor("company panel", () -> "星河软件科技有限公司".equals(text(a, R.id.company_txt_name)));
        assertFalse(a.findViewById(R.id.progressbar).isShown());
        assertTrue(a.findViewById(R.id.company_lay_message).isShown());
        assertFalse(a.findViewById(R.id.company_lay_login).isShown());
        assertEquals("深圳市", text(a, R.id.company_email));
        assertEquals("13900000001", text(a, R.id.company_phone));
        // The detail link shown together with the complete-info link hidden means the reply judged
        // the company info complete.
        waitFor("company detail link", () -> a.findViewById(R.id.txt_msg).isShown()
                && !a.findViewById(R.id.txt_no_company).isShown());

        // ids and screens are paired by index: tapping ids[i] must start screens[i], and the
        // screen's simple name labels a failing assertion.
        int[] ids = {R.id.txt_msg, R.id.company_lay_about_us, R.id.company_lay_install,
                R.id.company_lay_Business_management, R.id.lay_collec1, R.id.lay_collec2};
        Class<?>[] screens = {CompanyDetailActivity.class, AboutUsActivity.class, InstallActivity.class,
                CompanyMmtACtivity.class, CollectionCompanyActivity.class, CollectionProductActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(a.findViewById(ids[i]));
            assertNotNull(screens[i].getSimpleName(), started(screens[i]));
        }
    }

    @Test
    public void loggedOutAndIncompleteCompany() {
        // logged out: the login row, and every gated entry opens LoginActivity
        MainActivity a = companyTab();
        // While logged out the tab's requests each end in a toast; waiting for both keeps them
        // from being counted by later checks.
        waitFor("the logged-out answers", () -> ShadowToast.shownToastCount() == 2);
        assertTrue(a.findViewById(R.id.company_lay_login).isShown());
        assertFalse(a.findViewById(R.id.company_lay_message).isShown());
        // Every gated entry, the login row included, must start LoginActivity while logged out.
        for (int id : new int[]{R.id.company_lay_login, R.id.company_lay_install, R.id.company_lay_Business_management,
                R.id.lay_collec1, R.id.lay_collec2, R.id.lay_collec4}) {
            tap(a.findViewById(id));
            assertNotNull(started(LoginActivity.class));
        }

        // a new account without company info: no name, the complete-info link
        loggedIn();
        MainActivity b = companyTab();
        waitFor("complete-info link", () -> b.findViewById(R.id.txt_no_company).isShown());
        assertFalse(b.findViewById(R.id.txt_msg).isShown());
        assertEquals("", text(b, R.id.company_txt_name));
        tap(b.findViewById(R.id.txt_no_company));
        assertNotNull(started(RegistTwoActivity.class));
    }

    @Test
    public void expiredLoginAndRefusedRequest() {
        // A token the server rejects; userName is set so the test can check that it is cleared
        // too.
        AppConstants.token = "expired";
        AppConstants.userName = "someone";
        MainActivity a = companyTab();
        // The login counts as expired only once the token is emptied, the login row shows and both
        // toasts have appeared.
        waitFor("the login row", () -> AppConstants.token.isEmpty() && a.findViewById(R.id.company_lay_login).isShown()
                && ShadowToast.shownToastCount() == 2);
        assertEquals("", AppConstants.userName);
        assertFalse(a.findViewById(R.id.company_lay_message).isShown());
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());

        String url = ApiUrls.userInfoUrl;
        // Nothing listens on port 1 of the loopback address, so the user-info request fails with a
        // connection error instead of a reply.
        ApiUrls.userInfoUrl = "http://127.0.0.1:1/user/userInfo";
        try {
            loggedIn();
            // Cleared so the wait below counts only the new screen's toasts.
            ShadowToast.reset();
            MainActivity b = companyTab();
            waitFor("the error toast", () -> ShadowToast.shownToastCount() > 0);
            assertFalse(b.findViewById(R.id.progressbar).isShown());
            // A refused connection keeps the login, unlike the expired token above.
            assertFalse(AppConstants.token.isEmpty());
        } finally {
            ApiUrls.userInfoUrl = url;
        }
    }

    // job A-8
    @Test
    public void joinEntryOpensAgentManagement() {
        // This account is accepted as an agent, so the join entry opens agent management.
        loggedIn("13900000001");
        MainActivity a = companyTabWithAgentStatus();
        tap(a.findViewById(R.id.lay_collec4));
        assertNotNull(started(JoinManageActivity.class));
    }

    @Test
    public void joinEntryBranches() {
        // company info missing: a toast, nothing opens
        loggedIn();
        MainActivity a = companyTab();
        waitFor("complete-info link", () -> a.findViewById(R.id.txt_no_company).isShown());
        ShadowToast.reset();
        tap(a.findViewById(R.id.lay_collec4));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(started(JoinManageActivity.class));

        // complete info but not an agent ("100004"): no branch is taken (the other branches compare with "")
        post(ApiUrls.perfectCompanyInfoUrl, "companyName", "测试公司", "businessLicense", "http://api.service.example:8084/files/img/l.png");
        MainActivity b = companyTabWithAgentStatus();
        ShadowToast.reset();
        tap(b.findViewById(R.id.lay_collec4));
        // Zero toasts and no started screen means the tap took no branch at all.
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(started(JoinManageActivity.class));

        // agent status refused: the status stays empty, a toast
        String url = ApiUrls.agentStatusUrl;
        // With the status request refused, the helper's wait still ends, because the finished
        // event is counted however the request ended.
        ApiUrls.agentStatusUrl = "http://127.0.0.1:1/agent/agentStatus";
        try {
            MainActivity c = companyTabWithAgentStatus();
            ShadowToast.reset();
            tap(c.findViewById(R.id.lay_collec4));
            assertEquals(1, ShadowToast.shownToastCount());
            assertNull(started(JoinManageActivity.class));
        } finally {
            ApiUrls.agentStatusUrl = url;
        }
    }

    /** Scans a QR code holding that text with the scanner screen and hands its result back. */
    private static void scan(MainActivity a, String content) throws Exception {
        // A 300 by 300 matrix; each cell becomes one black or white pixel of the image written
        // below.
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // createTempFile gives a unique path, so repeated scans in one test do not overwrite each
        // other's image.
        File png = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", png);
        // With the camera permission granted, the tap starts CaptureActivity directly rather than
        // the permission request screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(a.findViewById(R.id.company_lay_customer_Cap));
        Intent request = started(CaptureActivity.class);
        // The scanner screen is started with its zxingConfig extra, which must be present.
        assertNotNull(request.getSerializableExtra("zxingConfig"));
        // The property is set only while the capture screen is built and is cleared in finally, so
        // no later scan reads a stale path.
        System.setProperty("zxing.camera.image", png.getPath());
        try {
            CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
            // The capture screen finishes during setup with RESULT_OK and the decoded result.
            assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
            // Delivers the capture result to MainActivity as an activity result for the same
            // request intent.
            shadowOf(a).receiveResult(request, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        } finally {
            System.clearProperty("zxing.camera.image");
        }
    }

    // job A-9
    @Test
    public void scansAQrCodeAndSubmitsIt() throws Exception {
        loggedIn();
        MainActivity a = companyTab();
        ShadowToast.reset();
        scan(a, "http://api.service.example:8084/qrcode/confirm?uuid=u1");
        // Success is judged only by the server's message appearing as the latest toast.
        waitFor("the server's message", () -> "扫码登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scanErrors() throws Exception {
        // not logged in: the server's "100001" message shows
        ShadowToast.reset();
        MainActivity a = companyTab();
        // The two logged-out toasts are awaited first so they are not taken for the scan's toast.
        waitFor("the company tab's two toasts", () -> ShadowToast.shownToastCount() == 2);
        // without the camera permission, it is asked for before the scanner opens
        tap(a.findViewById(R.id.company_lay_customer_Cap));
        // Without the camera permission the first started screen is PermissionActivity and the
        // scanner is not opened.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertNull(started(CaptureActivity.class));
        ShadowToast.reset();
        scan(a, "http://api.service.example:8084/qrcode/confirm?uuid=u2");
        waitFor("the server's message", () -> ShadowToast.shownToastCount() == 1);
        // Logged out, the scan's request is answered with the expired-login message.
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        // the server refusing the request: the error text shows
        String login = ApiUrls.loginUrl;
        // The scanned code and loginUrl now share the closed local address, so the request is sent
        // there and refused.
        ApiUrls.loginUrl = "http://127.0.0.1:1/user/login";
        try {
            ShadowToast.reset();
            scan(a, "http://127.0.0.1:1/qrcode/confirm?uuid=u3");
            waitFor("the error toast", () -> ShadowToast.shownToastCount() == 1);
            // A refused request shows its error text, which must differ from the expired-login
            // message.
            assertFalse("登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.loginUrl = login;
        }
        // a code of another site: nothing is sent there, so the login stays in the app
        AtomicBoolean sent = new AtomicBoolean();
        // Every event type is checked, so any queue event for this code's uuid marks it as sent.
        RequestQueue.RequestEventListener listener = (r, e) -> {
            if (r.getUrl().contains("uuid=u4")) {
                sent.set(true);
            }
        };
        DSLApplication.getRequestQueue().addRequestEventListener(listener);
        // The listener stays registered only for the scan and the handling of its result.
        scan(a, "http://www.service.example/qrcode/confirm?uuid=u4");
        DSLApplication.getRequestQueue().removeRequestEventListener(listener);
        assertFalse(sent.get());
    }

    // job A-10
    @Test
    public void contactsCustomerService() {
        MainActivity a = companyTab();
        // Both customer-service entries open the chat screen with the app's sobot key in the
        // information extra.
        for (int id : new int[]{R.id.lay_collec3, R.id.company_lay_customer_QQ}) {
            tap(a.findViewById(id));
            Intent chat = started(SobotChatActivity.class);
            assertEquals(AppConstants.sobotAppKey, ((Information) chat.getSerializableExtra(SobotChatActivity.INFORMATION)).getAppkey());
        }

        tap(a.findViewById(R.id.company_lay_customer_telephone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        assertNotNull(viewWithText(root, "是否拨打:"));
        // Cancel closes the dial dialog without starting anything.
        tap(viewWithText(root, "取消"));
        assertFalse(dialog.isShowing());

        tap(a.findViewById(R.id.company_lay_customer_telephone));
        Dialog again = ShadowDialog.getLatestDialog();
        tap(viewWithText(again.getWindow().getDecorView(), "确定"));
        assertFalse(again.isShowing());
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Earlier started intents, such as the chat screens, are still queued, so they are skipped
        // until the dial intent is found.
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("tel:", dial.getData().toString());
    }
}
