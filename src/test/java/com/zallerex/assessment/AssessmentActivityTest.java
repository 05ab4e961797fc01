/*
 * Tests the assessment questionnaire: the intro dialog, answering rows of the question list, and
 * submitting for a score dialog. It also covers going on to declare or contact support, reopening
 * with saved answers, resetting with the toolbar button, and the toasts for network failure and an
 * expired token. The helpers build on each other. open dismisses the intro and waits for
 * questions, row scrolls a position into view, choose picks an option, answer fills a fixed set of
 * rows, and submit confirms and waits for the reply.
 */
package com.zallerex.assessment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.audit.AuditActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.ui.dialog.widget.ListDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AssessmentActivityTest extends AppTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View v) {
        // Idling before the click as well runs any pending layout or debounce re-arm tasks, so the
        // view is ready to take the click.
        idle();
        v.performClick();
        idle();
    }

    private static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens the screen, closes the intro dialog with 取消 and waits for the questions. */
    private static AssessmentActivity open(Intent intent) {
        AssessmentActivity a = Robolectric.buildActivity(AssessmentActivity.class, intent).setup().get();
        assertTrue(shownText(dialogView()).contains("请根据企业实际情况如实填写评估项"));
        tap(viewWithText(dialogView(), "取消"));
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // More than nine rows means position 9, the fourth section header read by score, exists.
        waitFor("questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 9);
        return a;
    }

    private static View row(AssessmentActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        // Scrolling plus a looper pass binds the row. findViewHolderForAdapterPosition returns
        // null for an unbound position, which would throw here.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void choose(AssessmentActivity a, int position, int option) {
        tap(row(a, position).findViewById(R.id.select));
        ListDialog d = (ListDialog) ShadowDialog.getLatestDialog();
        assertTrue(shownText(d.getWindow().getDecorView()).contains("请选择"));
        // Clicking with a null view selects the option at that index. The id passed is the same as
        // the position.
        d.listView.performItemClick(null, option, option);
        idle();
    }

    /** Rows: 0 section 1, 1 input 101, 2 select 102, 3 section 2, 4 input 201, 5 section 3, 6-8 selects, 9 section 4. */
    private static void answer(AssessmentActivity a, String ip, boolean more) {
        // Tapping a section header toggles it, and rows 1 and 2 exist only while section 1 is
        // open.
        tap(row(a, 0));
        ((EditText) row(a, 1).findViewById(R.id.num)).setText(ip);
        choose(a, 2, 0);
        if (more) {
            // Sections 2 and 3 are opened in turn. With section 1 still open, the positions listed
            // above hold as each one opens.
            tap(row(a, 3));
            ((EditText) row(a, 4).findViewById(R.id.num)).setText("5");
            tap(row(a, 5));
            choose(a, 6, 0);
            choose(a, 7, 0);
            choose(a, 8, 0);
        }
    }

    private static Dialog submit(AssessmentActivity a) {
        tap(a.findViewById(R.id.btn_submit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shownText(confirm.getWindow().getDecorView()).contains("确定提交评估吗？"));
        // Toasts are cleared first so an old toast cannot end the wait. The wait ends on a new
        // dialog (the score) or any toast (an error).
        ShadowToast.reset();
        tap(viewWithText(confirm.getWindow().getDecorView(), "确定"));
        waitFor("score", () -> ShadowDialog.getLatestDialog() != confirm || ShadowToast.getTextOfLatestToast() != null);
        // On failure this returns the confirm dialog itself if it is still the latest one.
        return ShadowDialog.getLatestDialog();
    }

    private static String score(AssessmentActivity a, int header) {
        return ((TextView) row(a, header).findViewById(R.id.score)).getText().toString();
    }

    // job C-7
    @Test
    public void assessAndGoDeclare() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_layout_declare));
        waitFor("declare tab", () -> main.findViewById(R.id.toorbar_txt_right) != null);
        tap(main.findViewById(R.id.toorbar_txt_right));
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!AssessmentActivity.class.getName().equals(intent.getComponent().getClassName()));

        AssessmentActivity a = open(intent);
        assertEquals("--", score(a, 0));
        answer(a, "3", true);
        Dialog result = submit(a);
        // With input 3 and the first option in every select, the total is 80. The headers show 30,
        // 30, 20 and 0 for the unanswered fourth section, which add up to 80.
        assertEquals("80", ((TextView) result.findViewById(R.id.dialog_score)).getText().toString());
        assertEquals("30", score(a, 0));
        assertEquals("30", score(a, 3));
        assertEquals("20", score(a, 5));
        assertEquals("0", score(a, 9));
        // Once scored, answered fields are locked: the input cannot take focus and the select no
        // longer takes clicks.
        assertFalse(row(a, 1).findViewById(R.id.num).isFocusableInTouchMode());
        assertFalse(row(a, 2).findViewById(R.id.select).isClickable());

        // For this score the second button reads 前往申报. It closes the dialog and starts
        // AuditActivity with type 高企申报.
        tap(result.findViewById(R.id.dialog_btn2));
        assertEquals("前往申报", ((TextView) result.findViewById(R.id.dialog_btn2)).getText().toString());
        assertFalse(result.isShowing());
        Intent audit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("高企申报", audit.getStringExtra("type"));

    }

    // job C-8
    @Test
    public void contactCustomerService() {
        loggedIn();
        AssessmentActivity a = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
        Dialog intro = ShadowDialog.getLatestDialog();
        tap(viewWithText(dialogView(), "联系客服"));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.sobot.chat.activity.SobotChatActivity", chat.getComponent().getClassName());
        // The intro stays open after the support button starts the chat screen, so it can still be
        // cancelled.
        assertTrue(intro.isShowing());
        tap(viewWithText(dialogView(), "取消"));
        assertFalse(intro.isShowing());
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor("questions", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 9);

        answer(a, "1", false);
        Dialog result = submit(a);
        // Answering only section 1 with input 1 scores 14. For that score the second button offers
        // 联系客服.
        assertEquals("14", ((TextView) result.findViewById(R.id.dialog_score)).getText().toString());
        assertEquals("联系客服", ((TextView) result.findViewById(R.id.dialog_btn2)).getText().toString());
        tap(result.findViewById(R.id.dialog_btn2));
        // With no chat client installed, a toast asks for it. Installing the package in the shadow
        // package manager makes the next tap start an ACTION_VIEW intent instead.
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(result.isShowing());

        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // A new submission gives a fresh score dialog, since the previous one was closed.
        result = submit(a);
        tap(result.findViewById(R.id.dialog_btn2));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=&version=1", view.getDataString());
        assertFalse(result.isShowing());
    }

    @Test
    public void savedAnswersResetAndRefusals() {
        loggedIn();
        AssessmentActivity a = open(new Intent());
        answer(a, "2", false);
        Dialog result = submit(a);
        tap(result.findViewById(R.id.dialog_btn1));
        assertFalse(result.isShowing());
        // The toolbar button resets the form: headers go back to -- and the fields become editable
        // again.
        tap(a.findViewById(R.id.toorbar_txt_main_go));
        assertEquals("--", score(a, 0));
        assertTrue(row(a, 2).findViewById(R.id.select).isClickable());
        assertTrue(row(a, 1).findViewById(R.id.num).isFocusableInTouchMode());

        // reopened: the saved answers and section scores come back
        a = open(new Intent());
        // Reopening restores the saved answers and section scores: 22 for section 1 with input 2
        // and the first option, and 0 for section 2.
        assertEquals("22", score(a, 0));
        assertEquals("0", score(a, 3));
        tap(row(a, 0));
        assertEquals("2", ((EditText) row(a, 1).findViewById(R.id.num)).getText().toString());
        assertEquals("自主研发", ((TextView) row(a, 2).findViewById(R.id.select)).getText().toString());

        // a changed answer stays when its row is bound again (section closed and opened) and is scored
        choose(a, 2, 2);
        tap(row(a, 0));
        tap(row(a, 0));
        assertEquals("无", ((TextView) row(a, 2).findViewById(R.id.select)).getText().toString());
        result = submit(a);
        assertEquals("16", ((TextView) result.findViewById(R.id.dialog_score)).getText().toString());
        tap(result.findViewById(R.id.dialog_btn1));

        // 重新评估 brings the saved answers back; a field then cleared is not scored and stays empty when bound again
        tap(a.findViewById(R.id.toorbar_txt_main_go));
        assertEquals("2", ((EditText) row(a, 1).findViewById(R.id.num)).getText().toString());
        ((EditText) row(a, 1).findViewById(R.id.num)).setText("");
        result = submit(a);
        assertEquals("6", ((TextView) result.findViewById(R.id.dialog_score)).getText().toString());
        // An emptied field stays empty when rebound; it is not refilled from the saved answers.
        assertEquals("", ((EditText) row(a, 1).findViewById(R.id.num)).getText().toString());
        tap(result.findViewById(R.id.dialog_btn1));

        String url = com.zallerex.utils.ApiUrls.doAssessUrl;
        // A refused submit shows the failure toast, and the progress bar is hidden again
        // afterwards.
        com.zallerex.utils.ApiUrls.doAssessUrl = "http://127.0.0.1:1/assess/doAssess";
        try {
            submit(a);
            assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        } finally {
            com.zallerex.utils.ApiUrls.doAssessUrl = url;
        }
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        // With a token the server rejects, submitting shows the re-login toast and clears both
        // token and userId.
        com.zallerex.utils.AppConstants.token = "expired";
        submit(a);
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", com.zallerex.utils.AppConstants.token);
        assertEquals("", com.zallerex.utils.AppConstants.userId);

        url = com.zallerex.utils.ApiUrls.assessListUrl;
        com.zallerex.utils.ApiUrls.assessListUrl = "http://127.0.0.1:1/assess/list";
        try {
            // Toasts are reset so the wait below sees only the toast from this failed question
            // load, after which the progress bar must be hidden.
            ShadowToast.reset();
            AssessmentActivity b = Robolectric.buildActivity(AssessmentActivity.class).setup().get();
            waitFor("error", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, b.findViewById(R.id.progressbar).getVisibility());
        } finally {
            com.zallerex.utils.ApiUrls.assessListUrl = url;
        }
    }
}
