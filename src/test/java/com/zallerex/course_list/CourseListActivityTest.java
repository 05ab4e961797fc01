/*
 * Checks the course list screen, whose three pager pages (latest, hot, featured) each load their
 * own list. open follows the course tab's header entries, and page finds a page's root view by
 * fragment class. slow starts a local HTTP relay that forwards each request after a delay. With
 * it, one test can leave the screen before its three replies, and then their failures, arrive.
 * Tests that repoint ApiUrls fields restore them in finally.
 */
package com.zallerex.course_list;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.main.MainActivity;
import com.zallerex.ocurse.CourseActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.Executors;

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.course.CourseFragmentTest.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class CourseListActivityTest extends AppTest {

    /** Opens the course lists from the course tab's header entry (layout_zx / zr / jx). */
    static CourseListActivity open(int headerId) {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_layout_message));
        // The header entries exist only after the course tab's view is built, so the test waits
        // for the given id.
        waitFor("course tab", () -> main.findViewById(headerId) != null);
        click(main.findViewById(headerId));
        Intent intent = next(main, CourseListActivity.class);
        return Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
    }

    static View page(CourseListActivity a, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that class. The view is null until the
        // fragment's view is created.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * The same route over a slow network: a local relay answers each request with the stand-in
     * server's reply (or closes without one, where that fails) only after the given delay.
     */
    public static String slow(String url, long millis) {
        try {
            // Port 0 lets the system pick a free port; the port actually bound is read back when
            // the URL is built.
            HttpServer relay = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            relay.createContext("/", ex -> {
                try {
                    Thread.sleep(millis);
                    // Each request is forwarded as a POST after the delay. Only these four headers
                    // are copied, so any others are dropped.
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    for (String h : new String[]{"token", "userId", "Charset", "Content-Type"}) {
                        if (ex.getRequestHeaders().containsKey(h)) {
                            c.setRequestProperty(h, ex.getRequestHeaders().getFirst(h));
                        }
                    }
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(ex.getRequestBody().readAllBytes());
                    }
                    // The upstream body is returned with status 200 and the upstream content type.
                    // Any failure, including a refused connection or an error status that makes
                    // getInputStream throw, falls to the catch, and the exchange closes with no
                    // reply.
                    byte[] body = c.getInputStream().readAllBytes();
                    ex.getResponseHeaders().set("Content-Type", c.getContentType());
                    ex.sendResponseHeaders(200, body.length);
                    ex.getResponseBody().write(body);
                } catch (Exception e) {
                    // no answer: the connection closes
                } finally {
                    ex.close();
                }
            });
            // Handler threads are daemons, so handlers still sleeping or waiting do not keep the
            // test JVM alive.
            relay.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r);
                t.setDaemon(true);
                return t;
            }));
            // its dispatcher thread is a daemon like the one that starts it
            Thread t = new Thread(relay::start);
            t.setDaemon(true);
            t.start();
            // join returns only after start has run, so the relay is dispatching before its URL is
            // handed out.
            t.join();
            return "http://127.0.0.1:" + relay.getAddress().getPort() + "/";
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // job B-2
    @Test
    public void showsChosenTab() {
        // The hot entry opens the screen with the pager on index 1.
        CourseListActivity a = open(R.id.layout_zr);
        assertEquals("课程列表", ((android.widget.TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        String tabs = shownText(a.findViewById(R.id.line_indicator));
        assertEquals("最新课程\n热门课程\n精选课程\n", tabs);
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        waitFor("hot rows", () -> page(a, Fragment_RM.class) != null
                && position((XListView) page(a, Fragment_RM.class).findViewById(R.id.xListView), "专利挖掘与布局") > 0);
        XListView lv = page(a, Fragment_RM.class).findViewById(R.id.xListView);
        // the most watched course comes first, right after the list's own header
        assertEquals(1, position(lv, "专利挖掘与布局"));
        lv.performItemClick(null, 1, 1);
        assertEquals(3, next(a, CourseActivity.class).getIntExtra("courseId", -1));

        // Tapping the third tab must move the pager to index 2 and load the featured rows.
        click(((ViewGroup) a.findViewById(R.id.line_indicator)).getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        waitFor("featured rows", () -> page(a, Fragment_JX.class) != null
                && position((XListView) page(a, Fragment_JX.class).findViewById(R.id.xListView), "研发费用加计扣除实操") > 0);
    }

    @Test
    public void emptyReplyShowsNoData() {
        String saved = ApiUrls.newCourseListUrl;
        // a fresh account's favourites: a successful reply with no rows
        ApiUrls.newCourseListUrl = ApiUrls.collectionListUrl;
        try {
            CourseListActivity a = open(R.id.layout_zx);
            waitFor("empty view", () -> page(a, Fragment_ZX.class) != null
                    && page(a, Fragment_ZX.class).findViewById(R.id.linear_empty_view).getVisibility() == View.VISIBLE);
            // A successful reply with no rows must show the no-data text on the latest page.
            assertTrue(shownText(page(a, Fragment_ZX.class)).contains("暂无数据"));
        } finally {
            ApiUrls.newCourseListUrl = saved;
        }
    }

    @Test
    public void leavingBeforeTheRepliesCrashesNothing() {
        loggedIn();
        // Saved first, so the finally can restore the real paths whichever round fails.
        String[] saved = {ApiUrls.newCourseListUrl, ApiUrls.hotCourseListUrl, ApiUrls.selectTypeListUrl};
        try {
            // the three pages' answers, then their failures (whose toasts need the activity), come
            // after the user has left the screen
            for (boolean fail : new boolean[]{false, true}) {
                // Each list goes through its own relay with a 500 ms delay. In the second round
                // the relay forwards to a dead address, so the screen gets a closed connection
                // instead of a reply.
                ApiUrls.newCourseListUrl = slow(fail ? "http://127.0.0.1:1/" : saved[0], 500);
                ApiUrls.hotCourseListUrl = slow(fail ? "http://127.0.0.1:1/" : saved[1], 500);
                ApiUrls.selectTypeListUrl = slow(fail ? "http://127.0.0.1:1/" : saved[2], 500);
                // The num extra set to 1 selects the second page, as the hot entry does, without
                // going through the main screen.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class).putExtra("num", 1);
                ActivityController<CourseListActivity> c = Robolectric.buildActivity(CourseListActivity.class, intent).setup();
                for (Class<? extends Fragment> type : Arrays.asList(Fragment_ZX.class, Fragment_RM.class, Fragment_JX.class)) {
                    // All three fragments must exist after setup, so all three requests are sent
                    // before the screen is left.
                    assertNotNull(page(c.get(), type));
                }
                // The screen is destroyed well inside the 500 ms delay, so every reply or failure
                // arrives afterwards.
                c.pause().stop().destroy();
                long end = System.currentTimeMillis() + 2000;
                // The wait is 2 s, four times the relay delay, so the late callbacks run while the
                // test is still going. The test passes if none of them throws.
                waitFor("the late replies", () -> System.currentTimeMillis() > end);
            }
        } finally {
            ApiUrls.newCourseListUrl = saved[0];
            ApiUrls.hotCourseListUrl = saved[1];
            ApiUrls.selectTypeListUrl = saved[2];
        }
    }
}
