/*
 * Robolectric tests of MainActivity's declare tab, plus helpers that other tests import to create
 * a declaration, open the tab, open a detail screen or tap a shown row. The tab is opened by a
 * click, and rows are found by text through the course tests' helpers. ApiServer.markPaid and
 * direct posts change the server's data before the screen loads it. tapWhileTheListReloads slows
 * the list URL with a CourseListActivityTest helper, so a tap lands while the reload is still
 * pending.
 */
package com.zallerex.main.fragment.declare;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.assessment.AssessmentActivity;
import com.zallerex.audit.AuditActivity;
import com.zallerex.bean.DeclareBean;
import com.zallerex.declar_edetail.DeclareDetailActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.myviews.ScoreView;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.webview.Webview;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import apiserver.ApiServer;

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.course.CourseFragmentTest.position;
import static com.zallerex.main.fragment.course.CourseFragmentTest.row;
import static com.zallerex.course_list.CourseListActivityTest.slow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeclareFragmentTest extends AppTest {

    /** A new account with complete company info and one new (unpaid) declaration; returns its number. */
    public static String newDeclaration() {
        // A new account has no company info; posting it first lets createDeclare succeed, and the
        // user id keeps the company name unique per account.
        loggedIn();
        post(ApiUrls.perfectCompanyInfoUrl, "companyName", "测试企业" + AppConstants.userId, "businessLicense", "license.png");
        // The reply's result field holds the declaration number as a string.
        return post(ApiUrls.createDeclareUrl, "productId", "14", "agentId", "4", "declareType", "高企申报")
                .get("result").getAsString();
    }

    /** Opens the declare tab as the logged-in user does. */
    public static MainActivity declareTab() {
        // No login happens here; callers must log in first, or the tab loads as logged out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_layout_declare));
        waitFor("declare tab", () -> main.getSupportFragmentManager().findFragmentByTag("declareFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("declareFragment").getView() != null);
        return main;
    }

    public static XListView list(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("declareFragment").getView().findViewById(R.id.xListView);
    }

    /** Taps the row of that declaration and opens the detail screen it starts. */
    public static DeclareDetailActivity openDetail(MainActivity main, String declareNo) {
        XListView lv = list(main);
        waitFor("row " + declareNo, () -> position(lv, declareNo) >= 0);
        int p = position(lv, declareNo);
        // A null view is passed; only the position reaches the list's item listener, with headers
        // counted in it.
        lv.performItemClick(null, p, p);
        Intent intent = next(main, DeclareDetailActivity.class);
        // The detail screen is built from the intent that the row tap started, so it receives the
        // same extras.
        return Robolectric.buildActivity(DeclareDetailActivity.class, intent).setup().get();
    }

    /** The centre, in the list's own coordinates, of the shown row whose texts contain text. */
    public static float[] centre(ListView lv, String text) {
        // Only rows currently laid out are searched; getLeft and getTop are relative to the list,
        // so the result is in its own coordinates.
        for (int i = 0; i < lv.getChildCount(); i++) {
            View r = lv.getChildAt(i);
            if (shownText(r).contains(text)) {
                return new float[]{r.getLeft() + r.getWidth() / 2f, r.getTop() + r.getHeight() / 2f};
            }
        }
        throw new AssertionError("no shown row with " + text);
    }

    /** A finger taps the list at that point. */
    public static void tapAt(ListView lv, float[] p) {
        // Down and up share one timestamp and point, so the list sees a tap; the idle that follows
        // lets the posted click run.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long t = SystemClock.uptimeMillis();
            MotionEvent ev = MotionEvent.obtain(t, t, action, p[0], p[1], 0);
            lv.dispatchTouchEvent(ev);
            ev.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    // job B-10
    @Test
    public void listsDeclarationsAndScore() {
        loggedIn("13900000001");
        // Marked paid on the server before the tab loads, so the row shows that declaration's
        // progress.
        ApiServer.markPaid(AppConstants.userId, "SB20240305001");
        // The score is read straight from the server so the value drawn by ScoreView can be
        // compared with it.
        int score = post(ApiUrls.assessScoreUrl).getAsJsonObject("result").get("score").getAsInt();
        MainActivity main = declareTab();
        XListView lv = list(main);
        waitFor("rows", () -> position(lv, "SB20240305001") >= 0);
        View r = row(lv, "申报编号:SB20240305001");
        assertTrue(shownText(r).contains("类型:高企申报\n"));
        assertTrue(shownText(r).contains("时间:2024-03-05 10:20:00"));
        int blue = main.getResources().getColor(R.color.colorPrimary);
        int grey = main.getResources().getColor(R.color.hui);
        // The first two progress steps are drawn in the primary colour and the sixth in grey.
        assertEquals(blue, ((TextView) r.findViewById(R.id.radio_1)).getCurrentTextColor());
        assertEquals(blue, ((TextView) r.findViewById(R.id.radio_2)).getCurrentTextColor());
        assertEquals(grey, ((TextView) r.findViewById(R.id.radio_6)).getCurrentTextColor());
        assertTrue(shownText(row(lv, "SB20240315004")).contains("已取消"));

        ScoreView scoreView = main.findViewById(R.id.scorview);
        // The evaluation text is set once the score reply has arrived, so it is awaited before the
        // private targetScore field is compared.
        waitFor("score", () -> "评估时间:2024-03-01".equals(ReflectionHelpers.getField(scoreView, "evaluationTimeText")));
        assertEquals(score, (int) ReflectionHelpers.getField(scoreView, "targetScore"));
        assertEquals(View.GONE, main.findViewById(R.id.linear_empty_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.progressbar).getVisibility());

        // pull-to-refresh replaces the rows
        int count = lv.getAdapter().getCount();
        ((DeclareFragment) main.getSupportFragmentManager().findFragmentByTag("declareFragment")).onRefresh();
        // An equal count with the row still present shows the refresh replaced the rows.
        waitFor("refreshed", () -> lv.getAdapter().getCount() == count && position(lv, "SB20240305001") >= 0);

        int p = position(lv, "SB20240305001");
        lv.performItemClick(null, p, p);
        // The tapped row's own bean is handed to the detail screen in its data extra.
        DeclareBean.ResultEntity data = (DeclareBean.ResultEntity) next(main, DeclareDetailActivity.class).getSerializableExtra("data");
        assertEquals("SB20240305001", data.getDeclareNo());
    }

    @Test
    public void toolbarAndQuickDeclareEntries() {
        loggedIn();
        MainActivity main = declareTab();
        // The toolbar's three texts appear joined by newlines, from left to right.
        assertTrue(shownText(main.findViewById(R.id.left_mid_right_toolbar)).contains("申报帮助\n申报\n评估"));
        click(main.findViewById(R.id.toorbar_txt_start));
        assertEquals(ApiUrls.declareHelpUrl, next(main, Webview.class).getStringExtra("url"));
        click(main.findViewById(R.id.toorbar_txt_right));
        next(main, AssessmentActivity.class);
        click(main.findViewById(R.id.layout_high));
        Intent audit = next(main, AuditActivity.class);
        assertEquals("高企申报", audit.getStringExtra("type"));
        assertEquals("高企申报", audit.getStringExtra("name"));

        // no declarations: the empty view and its quick-declare link; no assessment: score 0
        waitFor("empty view", () -> main.findViewById(R.id.linear_empty_view).getVisibility() == View.VISIBLE);
        assertTrue(shownText(main.findViewById(R.id.linear_empty_view)).contains("暂无申报\n如需申报，请点击快速申报"));
        // Without an assessment, ScoreView's target score is 0.
        waitFor("score 0", () -> (int) ReflectionHelpers.getField(main.findViewById(R.id.scorview), "targetScore") == 0);
        click(main.findViewById(R.id.empty_msg));
        assertEquals("高企申报", next(main, AuditActivity.class).getStringExtra("type"));
    }

    @Test
    public void expiredLoginAndRefusedRequest() {
        AppConstants.token = "expired";
        AppConstants.userId = "10001";
        declareTab();
        // An expired token clears both the token and the user id.
        waitFor("login cleared", () -> AppConstants.token.isEmpty() && AppConstants.userId.isEmpty());

        loggedIn();
        String saved = ApiUrls.declareListUrl;
        ApiUrls.declareListUrl = "http://127.0.0.1:1/declare/list";
        try {
            MainActivity again = declareTab();
            waitFor("error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // When the list request fails, the empty view is still shown.
            assertEquals(View.VISIBLE, again.findViewById(R.id.linear_empty_view).getVisibility());
        } finally {
            ApiUrls.declareListUrl = saved;
        }
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void tapWhileTheListReloads() {
        loggedIn("13900000001");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get().findViewById(R.id.main_layout_declare));
        waitFor("rows", () -> c.get().getSupportFragmentManager().findFragmentByTag("declareFragment").getView() != null
                && viewWithText(list(c.get()), "申报编号:SB20240305001") != null);
        XListView lv = list(c.get());
        float[] second = centre(lv, "SB20240305001");
        String saved = ApiUrls.declareListUrl;
        // The swapped URL makes the reload's reply arrive late, so the tap below happens before it
        // comes.
        ApiUrls.declareListUrl = slow(saved, 1000);
        try {
            // back from another screen the list reloads; a tap on a row before the reply opens nothing
            c.pause().stop().restart().start().resume();
            tapAt(lv, second);
            assertNull(started(DeclareDetailActivity.class));
            // The row appears once the slow reply has arrived, which ends the wait before the URL
            // is restored.
            waitFor("reloaded", () -> position(lv, "SB20240315004") >= 0);
        } finally {
            ApiUrls.declareListUrl = saved;
        }
    }
}
