/*
 * Drives the declaration detail screen the way a user reaches it, through the declare tab of the
 * main activity, then reads its text views, taps rows of its step list, and reads or answers the
 * latest dialog. Each test sets up server state first with loggedIn, markPaid or newDeclaration.
 * It then uses waitFor so network answers have landed before it asserts. The cases cover the
 * fields and steps shown, cancelling an unpaid declaration and the cancel errors, opening the
 * signature screens, the reasons signing is refused, and the help actions.
 */
package com.zallerex.declar_edetail;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sobot.chat.activity.SobotChatActivity;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.main.MainActivity;
import com.zallerex.myviews.MyListView;
import com.zallerex.sing.SignActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.webview.Webview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.declare.DeclareFragmentTest.declareTab;
import static com.zallerex.main.fragment.declare.DeclareFragmentTest.newDeclaration;
import static com.zallerex.main.fragment.declare.DeclareFragmentTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeclareDetailActivityTest extends AppTest {

    /**
     * Goes through the declare list instead of building the activity by hand, so the detail
     * receives exactly the Intent that list builds for the given number.
     */
    static DeclareDetailActivity detail(String declareNo) {
        MainActivity main = declareTab();
        return openDetail(main, declareNo);
    }

    /**
     * Casts without a check, so an id that is not a TextView fails the test with a
     * ClassCastException.
     */
    static String text(DeclareDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Passes a null view and uses the position as the row id as well; positions are zero-based, so
     * tapStep(a, 4) taps the fifth step.
     */
    static void tapStep(DeclareDetailActivity a, int position) {
        MyListView lv = a.findViewById(R.id.listview);
        lv.performItemClick(null, position, position);
    }

    /**
     * Asserts the latest dialog is still showing before flattening its view tree to text, so a
     * dismissed dialog fails here instead of returning stale text; with no dialog ever shown,
     * getLatestDialog gives null and this throws.
     */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return shownText(d.getWindow().getDecorView());
    }

    /**
     * Finds the button by its label inside the latest dialog's view tree, so a label that appears
     * twice would hit whichever viewWithText finds.
     */
    static void tapDialogButton(String text) {
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    // job B-11
    @Test
    public void showsDetailAndProgress() {
        loggedIn("13900000002");
        // Marks the declaration paid before the screen opens, so the detail request already sees
        // the paid state that the final-stage progress label asserts.
        ApiServer.markPaid(AppConstants.userId, "SB20240112003");
        DeclareDetailActivity a = detail("SB20240112003");
        assertEquals("高企申报", text(a, R.id.toorbar_txt_main_title));
        assertEquals("帮助", text(a, R.id.toorbar_txt_main_go));
        assertEquals("进度跟踪:结束", text(a, R.id.txt_progress));
        assertEquals("#编号:SB20240112003", text(a, R.id.declareNo));
        assertEquals("2024-01-12 11:00:00", text(a, R.id.declareDate));
        assertEquals("注：资料请在电脑端上传", text(a, R.id.tips));
        assertEquals(View.GONE, a.findViewById(R.id.btn_cancel).getVisibility());
        ListAdapter steps = ((MyListView) a.findViewById(R.id.listview)).getAdapter();
        // Seven steps; rows 0 and 6 are checked only by their numbered label prefix, and row 5's
        // go link is hidden for this declaration.
        assertEquals(7, steps.getCount());
        assertTrue(shownText(steps.getView(0, null, null)).startsWith("1.支付\n"));
        assertTrue(shownText(steps.getView(6, null, null)).startsWith("7.完成\n"));
        assertEquals(View.GONE, steps.getView(5, null, null).findViewById(R.id.txt_go).getVisibility());

        // The upload statuses arrive with a later answer than the header fields, so the test waits
        // on one of them before reading the rest without waiting.
        waitFor("upload status", () -> "已上传>".equals(text(a, R.id.three_txt_1)));
        assertEquals("已上传>", text(a, R.id.three_txt_2));
        assertEquals("已上传", text(a, R.id.two_txt_1));
        assertEquals("已上传", text(a, R.id.two_txt_7));

        // The help button, the tips text and the back button are checked in turn: two Webview
        // starts with their url extras, then the activity finishing.
        click(a.findViewById(R.id.toorbar_txt_main_go));
        assertEquals(ApiUrls.uploadFileHelpUrl, next(a, Webview.class).getStringExtra("url"));
        click(a.findViewById(R.id.tips));
        assertEquals("http://203.0.113.10", next(a, Webview.class).getStringExtra("url"));
        click(a.findViewById(R.id.toorbar_layout_main_back));
        assertTrue(a.isFinishing());
    }

    // job B-12
    @Test
    public void cancelsUnpaidDeclaration() {
        // A fresh unpaid declaration is used so cancelling it leaves the fixed records that other
        // tests read unchanged.
        String no = newDeclaration();
        DeclareDetailActivity a = detail(no);
        assertEquals("进度跟踪:待支付", text(a, R.id.txt_progress));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_cancel).getVisibility());
        click(a.findViewById(R.id.btn_cancel));
        // The null check comes first because no dialog exists until the cancel answer arrives, and
        // dialogText would throw on null.
        waitFor("result dialog", () -> ShadowDialog.getLatestDialog() != null && dialogText().contains("申报取消成功"));
        // The flattened dialog text is the title, the message and the button label, each followed
        // by a newline.
        assertEquals("提示\n申报取消成功\n确定\n", dialogText());
        tapDialogButton("确定");
        assertTrue(a.isFinishing());

        // the list now says cancelled, and its detail offers no cancel
        DeclareDetailActivity again = detail(no);
        assertEquals("进度跟踪:已取消", text(again, R.id.txt_progress));
        assertEquals(View.GONE, again.findViewById(R.id.btn_cancel).getVisibility());
    }

    @Test
    public void cancelErrorsShowImageToast() {
        String no = newDeclaration();
        DeclareDetailActivity a = detail(no);
        // Cancels through the API first, so the screen still offers the button but the server
        // refuses the second cancel with its own message and the screen stays open.
        post(ApiUrls.cancelDeclareUrl, "declareNo", no);
        click(a.findViewById(R.id.btn_cancel));
        waitFor("server message", () -> "该申报已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // A token the server rejects turns the cancel into a login failure, after which the app
        // has cleared both token and userId to empty strings.
        AppConstants.token = "expired";
        click(a.findViewById(R.id.btn_cancel));
        waitFor("expired login", () -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", AppConstants.token);
        assertEquals("", AppConstants.userId);
    }

    // job B-13
    @Test
    public void opensSignatureScreens() {
        loggedIn("13900000001");
        ApiServer.markPaid(AppConstants.userId, "SB20240305001");
        DeclareDetailActivity a = detail("SB20240305001");
        // Waits for the upload statuses so the signature tap runs against the loaded detail rather
        // than the initial layout.
        waitFor("detail loaded", () -> "已上传".equals(text(a, R.id.two_txt_1)));
        click(a.findViewById(R.id.layout_upload_data_single));
        Intent sign = next(a, SignActivity.class);
        assertEquals("signature", sign.getStringExtra("type"));
        assertEquals("资料签字", sign.getStringExtra("signatureType"));
        assertEquals("SB20240305001", sign.getStringExtra("number"));
        // Step row 4 opens the acceptance signature for the same declaration number that the
        // data-signature layout used.
        tapStep(a, 4);
        sign = next(a, SignActivity.class);
        assertEquals("验收签字", sign.getStringExtra("signatureType"));
        assertEquals("SB20240305001", sign.getStringExtra("number"));
    }

    @Test
    public void signingBlockedWithReason() {
        loggedIn("13900000001");
        DeclareDetailActivity cancelled = detail("SB20240315004");
        // This declaration is held as cancelled by the server for this user, so the acceptance
        // layout shows the cancelled reason instead of opening SignActivity.
        click(cancelled.findViewById(R.id.layout_upload_data_Acceptance));
        assertEquals("提示\n您的申报已经取消,不能前往签字\n确定\n", dialogText());
        tapDialogButton("确定");

        DeclareDetailActivity unpaid = detail(newDeclaration());
        // On a new unpaid declaration, step row 2 gives the unpaid reason and the data-signature
        // layout gives the upload-incomplete reason; these are different refusals for the same
        // screen.
        tapStep(unpaid, 2);
        assertTrue(dialogText().contains("您的申报未支付,不能前往签字"));
        tapDialogButton("确定");
        click(unpaid.findViewById(R.id.layout_upload_data_single));
        assertTrue(dialogText().contains("您的资料还没上传完成，不能前往签字\n请尽快上传资料，以免耽误您的申报，谢谢"));
        tapDialogButton("确定");
        Intent started;
        // Drains every start recorded on the unpaid screen and fails if any of them was
        // SignActivity, proving no refused tap slipped through.
        while ((started = shadowOf(unpaid).getNextStartedActivity()) != null) {
            assertFalse(SignActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    // job B-14
    @Test
    public void helpActions() {
        loggedIn("13900000001");
        DeclareDetailActivity a = detail("SB20240305001");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy link puts the declaration number on the system clipboard read through cm.
        click(a.findViewById(R.id.txt_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SB20240305001", cm.getText().toString());

        // The staff layout's dialog shows the host address; its copy button puts that address on
        // the clipboard and dismisses the dialog.
        click(a.findViewById(R.id.layout_staff));
        assertEquals("资料上传请前往官网\n" + ApiUrls.hostName + "\n取消\n复制上传地址\n", dialogText());
        tapDialogButton("复制上传地址");
        assertEquals(ApiUrls.hostName, cm.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Step row 5 asks before dialling; the ACTION_DIAL start is recorded on the application,
        // not the activity, so it is read from the application's shadow.
        tapStep(a, 5);
        assertTrue(dialogText().contains("是否拨打:13800000000"));
        tapDialogButton("确定");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // Step row 3 opens the chat screen, and next fails if it does not.
        tapStep(a, 3);
        next(a, SobotChatActivity.class);
    }
}
