/*
 * Tests the company-information screen: the technical-field dialog, the province and city popup,
 * picking and uploading a licence picture, the order of input checks and the toasts for refused
 * requests. Most steps click a view and then idle the main looper, so the dialog or popup it opens
 * exists before it is read through Robolectric shadows. openLoaded waits until both address lists
 * have rows, because the province and city data arrive from the server after the screen is built.
 * uploadLicence drives the whole pick flow: the picture tap, the first sheet row, a faked picker
 * result carrying a file URI, and a wait for the next toast.
 */
package com.zallerex.regist_two;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.main.MainActivity;
import com.zallerex.ui.dialog.widget.ListDialog;
import com.zallerex.utils.ApiUrls;
import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistTwoActivityTest extends AppTest {

    private static PopupWindow popup() {
        // The popup is looked up through the application shadow, so this returns whichever popup
        // was shown last anywhere in the app.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted UI work such as showing a dialog is
        // done before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RegistTwoActivity openLoaded(Intent intent) {
        RegistTwoActivity a = Robolectric.buildActivity(RegistTwoActivity.class, intent).setup().get();
        // Each check opens the popup to read its two lists, and popContent closes it again, so the
        // screen is left as it was.
        waitFor("provinces and cities", () -> {
            View pop = popContent(a);
            return ((ListView) pop.findViewById(R.id.ListView_one)).getCount() > 0
                    && ((ListView) pop.findViewById(R.id.ListView_two)).getCount() > 0;
        });
        return a;
    }

    /** The address window's content: the field's tap opens it, a second tap closes it. */
    private static View popContent(RegistTwoActivity a) {
        a.findViewById(R.id.regist_activity_address).performClick();
        idle();
        PopupWindow w = popup();
        View content = w.getContentView();
        // The field toggles the window, so a second click is made only when the first one left it
        // showing; the content view is returned either way.
        if (w.isShowing()) {
            a.findViewById(R.id.regist_activity_address).performClick();
            idle();
        }
        return content;
    }

    private static void pickField(RegistTwoActivity a, int position) {
        a.findViewById(R.id.regist_activity_technical).performClick();
        idle();
        ListDialog d = (ListDialog) ShadowDialog.getLatestDialog();
        assertTrue(shownText(d.getWindow().getDecorView()).contains("请选择所属八大技术领域"));
        d.listView.performItemClick(null, position, position);
        idle();
    }

    private static void pickCity(RegistTwoActivity a, int province, int city) {
        a.findViewById(R.id.regist_activity_address).performClick();
        idle();
        View pop = popup().getContentView();
        ListView one = pop.findViewById(R.id.ListView_one);
        ListView two = pop.findViewById(R.id.ListView_two);
        // The first city item is kept from before the province click so the wait can tell new rows
        // from old ones by reference.
        Object old = two.getItemAtPosition(0);
        one.performItemClick(null, province, province);
        waitFor("cities", () -> two.getCount() > 0 && two.getItemAtPosition(0) != old);
        two.performItemClick(null, city, city);
        idle();
        // Choosing a city must close the popup.
        assertFalse(popup().isShowing());
    }

    /** The user allows the storage and camera permissions that the licence picture asks for. */
    private static void allow() {
        // All three permissions are granted on the application shadow, so the permission check
        // passes without a permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static File image() throws Exception {
        File f = File.createTempFile("licence", ".png");
        // A 60 by 40 bitmap filled with one colour and written as PNG gives the upload path a real
        // image file that can be decoded.
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void uploadLicence(RegistTwoActivity a, File file) {
        a.findViewById(R.id.picture).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView rows = (ListView) findList(sheet.getWindow().getDecorView());
        rows.performItemClick(null, 0, 0);
        idle();
        // The first sheet row must start a pick Intent for a result; the test answers that Intent
        // itself with the file's URI.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The toast count is taken before the result, so the wait ends on the first new toast
        // whether the upload succeeded or failed.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor("upload answer", () -> ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Depth-first search that returns the first ListView at or under v, or null when there is
     * none.
     */
    private static View findList(View v) {
        if (v instanceof ListView) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findList(g.getChildAt(i));
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String submit(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.toorbar_txt_main_go).performClick();
        // On success the screen may finish without a toast, so finishing also ends the wait, and
        // the returned text can then be null.
        waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null || a.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    // job C-4
    @Test
    public void completeCompanyInfo() throws Exception {
        loggedIn();
        allow();
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        main.findViewById(R.id.main_layout_company).performClick();
        waitFor("complete-info link", () -> main.findViewById(R.id.txt_no_company) != null
                && main.findViewById(R.id.txt_no_company).isShown());
        main.findViewById(R.id.txt_no_company).performClick();
        Intent intent;
        // The click can start several activities, so Intents are taken in order until one targets
        // RegistTwoActivity.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!RegistTwoActivity.class.getName().equals(intent.getComponent().getClassName()));

        RegistTwoActivity a = openLoaded(intent);
        assertTrue(shownText(a).contains("完善企业信息"));
        pickField(a, 1);
        assertEquals("电子信息技术", ((TextView) a.findViewById(R.id.regist_activity_technical)).getText().toString());
        pickCity(a, 2, 1);
        assertEquals("深圳市", ((TextView) a.findViewById(R.id.regist_activity_address)).getText().toString());
        uploadLicence(a, image());
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.picture)).getDrawable());

        type(a, R.id.regist_activity_company_name, "测试科技有限公司");
        type(a, R.id.regist_activity_credit_code, "91440300MA5TEST01");
        type(a, R.id.regist_activity_email_address, "info@test.example");
        type(a, R.id.regist_activity_mainbusses, "软件开发");
        type(a, R.id.regist_activity_persion_name, "张三");
        type(a, R.id.regist_activity_persion_phone, "13800000000");
        submit(a);
        waitFor("screen closes", a::isFinishing);

        // Taking the main screen through restart and start refreshes its company view, which must
        // then show the info text instead of the complete-info link.
        mc.pause().stop().restart().start().resume();
        waitFor("company-info link", () -> main.findViewById(R.id.txt_msg).isShown()
                && !main.findViewById(R.id.txt_no_company).isShown());
        // After the save, the status endpoint must report "1" as its result.
        assertEquals("1", post(ApiUrls.isPerfectInfoUrl).get("result").getAsString());
    }

    @Test
    public void inputChecksStopInOrder() {
        loggedIn();
        RegistTwoActivity a = openLoaded(new Intent());
        // The first check gives a toast whose text is empty, so the expected message here is the
        // empty string.
        assertEquals("", submit(a));
        type(a, R.id.regist_activity_company_name, "测试科技有限公司");
        assertEquals("请输入企业统一信用代码", submit(a));
        type(a, R.id.regist_activity_credit_code, "91440300MA5TEST01");
        assertEquals("请选择所属八大技术领域", submit(a));
        // Row 0 of the field dialog leaves the field text empty; only a later pick such as row 4
        // fills it.
        pickField(a, 0);
        assertEquals("", ((TextView) a.findViewById(R.id.regist_activity_technical)).getText().toString());
        pickField(a, 4);
        assertEquals("新材料技术", ((TextView) a.findViewById(R.id.regist_activity_technical)).getText().toString());
        assertEquals("请选择企业所在城市", submit(a));
        pickCity(a, 0, 0);
        assertEquals("请输入邮箱地址", submit(a));
        type(a, R.id.regist_activity_email_address, "info@");
        assertEquals("邮箱地址格式错误", submit(a));
        type(a, R.id.regist_activity_email_address, "info@test.example");
        assertEquals("请输入主营业务", submit(a));
        type(a, R.id.regist_activity_mainbusses, "软件开发");
        assertEquals("请输入负责人姓名", submit(a));
        type(a, R.id.regist_activity_persion_name, "张三");
        assertEquals("请输入负责人电话", submit(a));
        type(a, R.id.regist_activity_persion_phone, "13800000000");
        assertEquals("请上传营业执照", submit(a));
        assertFalse(a.isFinishing());

        a.findViewById(R.id.regist_activity_technical).performClick();
        idle();
        // The dialog also holds a help link, which must open the web view screen with
        // highTechFieldUrl as its "url" extra.
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "如何定位自己企业所属的高新八大技术领域？")
                .performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals("com.zallerex.webview.Webview", web.getComponent().getClassName());
        assertEquals(ApiUrls.highTechFieldUrl, web.getStringExtra("url"));
    }

    @Test
    public void badImagesAndRefusedRequests() throws Exception {
        loggedIn();
        RegistTwoActivity a = openLoaded(new Intent());
        // not allowed yet: the tap asks for the permissions and shows no picture choice
        a.findViewById(R.id.picture).performClick();
        idle();
        // Without the permissions, the tap must start the permission screen and show no dialog at
        // all.
        assertNotNull(started(PermissionActivity.class));
        assertNull(ShadowDialog.getLatestDialog());
        allow();
        a.findViewById(R.id.picture).performClick();
        idle();
        ((ListView) findList(ShadowDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(null, 0, 0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A result with no data URI must give the picture-error toast.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals("选择图片文件出错", ShadowToast.getTextOfLatestToast());

        String url = ApiUrls.uploadUrl;
        ApiUrls.uploadUrl = "http://127.0.0.1:1/upload/upload";
        try {
            uploadLicence(a, image());
            assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        } finally {
            ApiUrls.uploadUrl = url;
        }
        // the upload names the phone of the person in charge, typed before it (a local server keeps the form)
        type(a, R.id.regist_activity_persion_phone, "13800000000");
        StringBuffer form = new StringBuffer();
        // Port 0 lets the system choose a free loopback port, which is read back to build the
        // upload URL; the handler stores each request body and answers with a success JSON.
        HttpServer keep = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        keep.createContext("/", ex -> {
            form.append(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"code\":\"000000\",\"message\":\"上传成功\",\"result\":\"x.png\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        keep.start();
        url = ApiUrls.uploadUrl;
        ApiUrls.uploadUrl = "http://127.0.0.1:" + keep.getAddress().getPort() + "/upload/upload";
        try {
            uploadLicence(a, image());
        } finally {
            ApiUrls.uploadUrl = url;
            keep.stop(0);
        }
        // In the multipart body, the value of the part named "number" begins after the first blank
        // line that follows it; adding 4 skips the CRLF CRLF, and the value runs to the next CRLF.
        int number = form.indexOf("name=\"number\"");
        int value = form.indexOf("\r\n\r\n", number) + 4;
        assertEquals("13800000000", form.substring(value, form.indexOf("\r\n", value)));

        uploadLicence(a, image());
        pickField(a, 1);
        pickCity(a, 3, 0);
        type(a, R.id.regist_activity_company_name, "测试科技有限公司");
        type(a, R.id.regist_activity_credit_code, "91440300MA5TEST01");
        type(a, R.id.regist_activity_email_address, "info@test.example");
        type(a, R.id.regist_activity_mainbusses, "软件开发");
        type(a, R.id.regist_activity_persion_name, "张三");
        type(a, R.id.regist_activity_persion_phone, "13800000000");
        String token = com.zallerex.utils.AppConstants.token;
        // A token the server does not accept makes this submit fail with the login message; the
        // saved token is restored right after it.
        com.zallerex.utils.AppConstants.token = "expired";
        assertEquals("登录已失效,请重新登录", submit(a));
        com.zallerex.utils.AppConstants.token = token;
        url = ApiUrls.perfectCompanyInfoUrl;
        ApiUrls.perfectCompanyInfoUrl = "http://127.0.0.1:1/user/perfectCompanyInfo";
        try {
            assertEquals("网络连接失败，请检查网络", submit(a));
        } finally {
            ApiUrls.perfectCompanyInfoUrl = url;
        }
        assertFalse(a.isFinishing());
    }
}
