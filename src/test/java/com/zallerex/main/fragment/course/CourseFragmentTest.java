/*
 * Robolectric tests of MainActivity's course tab, and static helpers that other screens' tests
 * import. courseTab logs in, taps the tab and waits until the fragment tagged courseFragment has a
 * view; list then reads its XListView. Rows are located by their shown text rather than by index,
 * because header rows shift list positions. Touch helpers build MotionEvents in the list's own
 * coordinates, so pulls and taps go through XListView's real gesture handling.
 */
package com.zallerex.main.fragment.course;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.course_classify.CourseClassifyActivity;
import com.zallerex.course_collection.CourseCollectionActivity;
import com.zallerex.course_list.CourseListActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.ocurse.CourseActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseFragmentTest extends AppTest {

    /** The next activity the given one started of that class (others, such as permission requests, are skipped). */
    public static Intent next(Activity from, Class<?> target) {
        Intent i;
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && target.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + target.getSimpleName());
    }

    /** Taps a view and runs what the tap posted (ButterKnife re-enables clicks through a posted task). */
    public static void click(View v) {
        // Idling the main looper runs tasks the click posted, so their effects can be asserted
        // right after.
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The list position of the row (headers counted) whose shown texts contain text, or -1. */
    public static int position(ListView lv, String text) {
        // A fresh row view is built for every position with no recycled view; a null adapter or no
        // match gives -1, and the first matching position wins.
        ListAdapter a = lv.getAdapter();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (shownText(a.getView(i, null, lv)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    public static View row(ListView lv, String text) {
        int p = position(lv, text);
        // The returned view is newly built by the adapter, not the row currently laid out on
        // screen.
        return p < 0 ? null : lv.getAdapter().getView(p, null, lv);
    }

    /** Logs in and opens the course tab of MainActivity. */
    static MainActivity courseTab() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_layout_message));
        // The fragment is added and its view created asynchronously, so both must exist before
        // list can be called.
        waitFor("course tab", () -> main.getSupportFragmentManager().findFragmentByTag("courseFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("courseFragment").getView() != null);
        return main;
    }

    static XListView list(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("courseFragment").getView().findViewById(R.id.xListView);
    }

    // job B-1
    @Test
    public void showsCourseRows() {
        MainActivity main = courseTab();
        XListView lv = list(main);
        waitFor("course rows", () -> row(lv, "高企申报材料撰写实务") != null);
        String text = shownText(row(lv, "高企申报材料撰写实务"));
        assertTrue(text, text.contains("人观看"));
        assertTrue(text, text.contains("￥199"));
        assertTrue(text, text.contains("家企业关注"));
        assertEquals(View.GONE, main.findViewById(R.id.progressbar).getVisibility());

        int p = position(lv, "高企申报材料撰写实务");
        // The position is passed as both position and id; the row's click must start
        // CourseActivity with course id 2.
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, p);
        assertEquals(2, next(main, CourseActivity.class).getIntExtra("courseId", -1));

        // pull-to-refresh replaces the rows
        int count = lv.getAdapter().getCount();
        ((CourseFragment) main.getSupportFragmentManager().findFragmentByTag("courseFragment")).onRefresh();
        waitFor("refreshed", () -> lv.getAdapter().getCount() == count && position(lv, "高企申报材料撰写实务") == p);
    }

    /** A finger on the list at a point of the given child, as the screen hands it on. */
    private static void touch(XListView lv, View child, int action, float dy) {
        // The child's bounds are shifted into list coordinates, and the event is placed at their
        // centre, moved down by dy.
        Rect r = new Rect(0, 0, child.getWidth(), child.getHeight());
        lv.offsetDescendantRectToMyCoords(child, r);
        MotionEvent ev = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, r.centerX(), r.centerY() + dy, 0);
        lv.dispatchTouchEvent(ev);
        ev.recycle();
    }

    @Test
    public void pullReloadsWithoutOpeningACourseAndHeaderTapsOpenNothing() {
        MainActivity main = courseTab();
        XListView lv = list(main);
        waitFor("course rows", () -> lv.getChildCount() > 2);
        // the first pull also scrolls the list's (empty) top row into view, the second is all pull
        for (int pull = 0; pull < 2; pull++) {
            View row = lv.getChildAt(2);
            touch(lv, row, MotionEvent.ACTION_DOWN, 0);
            // Ten moves of 40 pixels each carry the finger 400 pixels below where it went down.
            for (int dy = 40; dy <= 400; dy += 40) {
                touch(lv, row, MotionEvent.ACTION_MOVE, dy);
            }
            assertNotNull(viewWithText(lv, "松开刷新数据"));
            touch(lv, row, MotionEvent.ACTION_UP, 400);
            assertNotNull(viewWithText(lv, "正在刷新..."));
            waitFor("reloaded", () -> viewWithText(lv, "正在刷新...") == null);
            // Half a second of idle time lets any delayed click run before checking that no course
            // opened.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertNull(started(CourseActivity.class));
        }

        // the list's title row is a header: a tap on it opens nothing
        View title = main.findViewById(R.id.txt_course);
        // Down and up at the same point with no movement is a tap, aimed at the title header.
        touch(lv, title, MotionEvent.ACTION_DOWN, 0);
        touch(lv, title, MotionEvent.ACTION_UP, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(started(CourseActivity.class));
    }

    @Test
    public void headerOpensListsClassifyAndCollection() {
        MainActivity main = courseTab();
        click(main.findViewById(R.id.layout_zx));
        // The three list entries pass num 0, 1 and 2 in that order.
        assertEquals(0, next(main, CourseListActivity.class).getIntExtra("num", -1));
        click(main.findViewById(R.id.layout_zr));
        assertEquals(1, next(main, CourseListActivity.class).getIntExtra("num", -1));
        click(main.findViewById(R.id.layout_jx));
        assertEquals(2, next(main, CourseListActivity.class).getIntExtra("num", -1));
        click(main.findViewById(R.id.layout_fl));
        assertNotNull(next(main, CourseClassifyActivity.class));
        click(main.findViewById(R.id.txt_collect));
        assertNotNull(next(main, CourseCollectionActivity.class));
    }

    @Test
    public void refusedRequestShowsToast() {
        String saved = ApiUrls.courseIndexUrl;
        // Nothing listens on port 1 locally, so the index request fails and the fragment shows its
        // network error toast.
        ApiUrls.courseIndexUrl = "http://127.0.0.1:1/course/index";
        try {
            MainActivity main = courseTab();
            waitFor("error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, main.findViewById(R.id.progressbar).getVisibility());
        } finally {
            ApiUrls.courseIndexUrl = saved;
        }
    }
}
