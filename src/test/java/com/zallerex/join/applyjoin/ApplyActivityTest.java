/*
 * Robolectric tests of the join-application form, plus public helpers that ProductAddActivityTest
 * reuses. The helpers create a picture file, check the permission request and drive the
 * pick-and-upload flow. That flow grants permissions, taps the picture view, chooses a row of the
 * sheet dialog and feeds the chosen Uri back as an activity result; the screen then uploads and
 * shows a toast the helpers wait for. Tests cover a full submission, field-by-field validation,
 * network and duplicate refusals, upload errors and a cleared session. Tests that swap a static
 * URL restore it in finally.
 */
package com.zallerex.join.applyjoin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.zallerex.agent_home_page.AgentHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApplyActivityTest extends AppTest {

    /** Only an explicit Intent reaches this screen: CompanyFragment's join-status branches compare with "". */
    private static ApplyActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class);
        return Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Searches the view tree depth-first for the first ListView and returns null when there is
     * none. This reaches the sheet dialog's rows without depending on its layout.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small PNG in the app's files, as a gallery pick would name it. */
    public static File picture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick.png");
        // A 40-by-30 bitmap, so uploadsThePickedLogo can recognise it in the preview by its width
        // of 40.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Order matters, because asksForPermissions compares this array element by element with the
     * request's extra.
     */
    private static final String[] PICTURE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Taps the picture view without the picture permissions: they are asked for, and no sheet opens. */
    public static void asksForPermissions(View picture) {
        // Counting dialogs before the tap lets the check below prove that no picker sheet was
        // shown.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(picture);
        Intent request = started(PermissionActivity.class);
        assertArrayEquals(PICTURE_PERMISSIONS, request.getStringArrayExtra("KEY_INPUT_PERMISSIONS"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** Taps the picture view (the user has allowed the camera and storage), row 0 (gallery) of the sheet, and answers the pick with the file. */
    public static Intent pick(Activity a, View picture, Uri uri) {
        // Granting all three permissions first makes the tap open the sheet instead of the
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PICTURE_PERMISSIONS);
        tap(picture);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView rows = listIn(sheet.getWindow().getDecorView());
        // The sheet must offer exactly two choices. performItemClick gets a null view and a zero
        // id, and the position selects the row.
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        // Answers the gallery request with RESULT_OK and the Uri as data; a null Uri makes the
        // screen report a file-selection error, as logoPickAndUploadErrors checks.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        return gallery;
    }

    /** Picks a picture and waits for the upload's toast; returns its text. */
    public static String pickAndUpload(Activity a, View picture, Uri uri) {
        // The count is taken before picking, so the wait ends on a new toast even when its text
        // matches the previous one.
        int toasts = ShadowToast.shownToastCount();
        pick(a, picture, uri);
        waitFor("the upload toast", () -> ShadowToast.shownToastCount() > toasts);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void fillForm(ApplyActivity a) throws IOException {
        type(a, R.id.registerAddress, "深圳市福田区1号");
        type(a, R.id.contactAddress, "深圳市福田区2号");
        // Calls the business callback directly with a pipe-separated selection instead of going
        // through its picker.
        a.onBusinessSelected("高企认定|财税服务|");
        tap(a.findViewById(R.id.lay_officeYears));
        PopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the years wheel without scrolling selects its initial entry, which
        // submitsTheApplication expects to be 六年.
        tap(years.getContentView().findViewById(R.id.right));
        type(a, R.id.qualifiedInfo, "资质");
        type(a, R.id.companyInfo, "简介");
        type(a, R.id.goodness, "优势");
        // The logo upload here is expected to finish with an empty-text toast.
        assertEquals("", pickAndUpload(a, a.findViewById(R.id.picture), Uri.fromFile(picture())));
    }

    // job D1-5
    @Test
    public void submitsTheApplication() throws IOException {
        loggedIn();
        ApplyActivity a = open();
        assertTrue(shownText(a).contains("申请入驻"));
        fillForm(a);
        assertEquals("六年", ((TextView) a.findViewById(R.id.officeYears)).getText().toString());
        tap(a.findViewById(R.id.btn_submit));
        // Success is shown in place: the under-review panel appears while the form, submit button
        // and progress bar hide, and no new screen starts.
        waitFor("the under-review panel", () -> a.findViewById(R.id.layout_two).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.layout_one).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertTrue(shownText(a).contains("您的入驻申请已提交，正在审核中"));
    }

    // job D1-6
    @Test
    public void uploadsThePickedLogo() throws IOException {
        loggedIn();
        ApplyActivity a = open();
        int toasts = ShadowToast.shownToastCount();
        Intent gallery = pick(a, a.findViewById(R.id.picture), Uri.fromFile(picture()));
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // The pick goes through startActivityForResult with the screen's own request code, which
        // is how its result is matched to the picker.
        assertEquals(ApplyActivity.REQUEST_PICK_IMAGE, shadowOf(a).getNextStartedActivityForResult().requestCode);
        ImageView picture = a.findViewById(R.id.picture);
        // The preview shows the picked bitmap, and the upload dialog is still open before the
        // upload finishes; it closes once the toast appears.
        assertEquals(40, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor("the upload", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pictureAsksForPermissions() {
        asksForPermissions(open().findViewById(R.id.picture));
    }

    private static String submit(ApplyActivity a) {
        tap(a.findViewById(R.id.btn_submit));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void submitStopsAtTheFirstMissingField() {
        // Each submit stops at the first empty field, so filling fields one at a time walks
        // through every check in order.
        ApplyActivity a = open();
        assertEquals("请输入注册地址", submit(a));
        type(a, R.id.registerAddress, "深圳市福田区1号");
        assertEquals("请输入联系地址", submit(a));
        type(a, R.id.contactAddress, "深圳市福田区2号");
        assertEquals("请选择主营业务", submit(a));
        a.onBusinessSelected("高企认定|");
        assertEquals("请选择工作年限", submit(a));
        // Setting the years label directly passes the years check without opening the wheel.
        type(a, R.id.officeYears, "一年");
        // With the qualification text still empty, this stop shows a blank toast rather than a
        // message.
        assertEquals("", submit(a));
        type(a, R.id.qualifiedInfo, "资质");
        assertEquals("请输入公司简介", submit(a));
        type(a, R.id.companyInfo, "简介");
        assertEquals("请输入我的优势", submit(a));
        type(a, R.id.goodness, "优势");
        assertEquals("", submit(a));
        // Even with every text field filled, this submit gives a blank toast, no request starts
        // and the form panel stays shown.
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertTrue(a.findViewById(R.id.layout_one).isShown());
    }

    @Test
    public void aRefusedOrRepeatedApplicationShowsAToast() throws IOException {
        loggedIn();
        ApplyActivity a = open();
        fillForm(a);
        String url = ApiUrls.applyJoinUrl;
        // An unreachable local port makes the apply request fail without reaching the server.
        ApiUrls.applyJoinUrl = "http://127.0.0.1:1/agent/applyJoin";
        try {
            tap(a.findViewById(R.id.btn_submit));
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored before the retry, so the second tap on the same screen reaches the real
            // server.
            ApiUrls.applyJoinUrl = url;
        }
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertTrue(a.findViewById(R.id.layout_one).isShown());
        tap(a.findViewById(R.id.btn_submit));
        waitFor("the under-review panel", () -> a.findViewById(R.id.layout_two).isShown());

        // A second application from a fresh screen is expected to be refused with the
        // already-submitted message while the first is under review, and the form stays shown.
        ApplyActivity again = open();
        fillForm(again);
        tap(again.findViewById(R.id.btn_submit));
        waitFor("the error toast", () -> "申请已提交,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.findViewById(R.id.layout_one).isShown());
    }

    @Test
    public void logoPickAndUploadErrors() throws IOException {
        loggedIn();
        ApplyActivity a = open();
        View picture = a.findViewById(R.id.picture);
        // A pick answered without a Uri triggers the file-selection error toast.
        pick(a, picture, null);
        assertEquals("选择图片文件出错", ShadowToast.getTextOfLatestToast());

        String url = ApiUrls.uploadUrl;
        ApiUrls.uploadUrl = "http://127.0.0.1:1/upload/upload";
        try {
            assertEquals("上传失败", pickAndUpload(a, picture, Uri.fromFile(picture())));
        } finally {
            ApiUrls.uploadUrl = url;
        }
        // The upload dialog is closed after a failed upload as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clearing the session fields makes the next upload report an expired login instead of
        // uploading.
        AppConstants.token = "";
        AppConstants.userId = "";
        assertEquals("登录已失效,请重新登录", pickAndUpload(a, picture, Uri.fromFile(picture())));
    }
}
