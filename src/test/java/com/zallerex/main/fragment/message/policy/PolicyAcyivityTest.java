/*
 * Tests the policy list opened from the home page's news tiles: its rows, opening an article in
 * the in-app Webview, and a failed request. open() taps the given tile on a fresh MainActivity and
 * builds PolicyAcyivity from the Intent it started, so the type extra comes from that tile. The
 * list request uses ApiUrls.messageByTypeUrl, which the failure test swaps out and restores in
 * finally.
 */
package com.zallerex.main.fragment.message.policy;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.main.MainActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.webview.Webview;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.course.CourseFragmentTest.position;
import static com.zallerex.main.fragment.course.CourseFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PolicyAcyivityTest extends AppTest {

    /** Opens the policy list from a home page news tile. */
    static PolicyAcyivity open(int tileId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tileId));
        Intent intent = next(main, PolicyAcyivity.class);
        return Robolectric.buildActivity(PolicyAcyivity.class, intent).setup().get();
    }

    // job B-17
    @Test
    public void listsPoliciesAndOpensArticle() {
        loggedIn();
        PolicyAcyivity a = open(R.id.layout_zi_2);
        // Tile layout_zi_2 passes this type; the toolbar title is fixed and does not depend on it.
        assertEquals("通知公告", a.getIntent().getStringExtra("type"));
        assertTrue(shownText(a.findViewById(R.id.activity_main_toolbar)).contains("政策资讯"));
        XListView lv = a.findViewById(R.id.xListView);
        waitFor("policy rows", () -> position(lv, "第一批高企申报通知") > 0);
        assertEquals(View.GONE, a.findViewById(R.id.linear_empty_view).getVisibility());
        String text = shownText(row(lv, "第一批高企申报通知"));
        // The row's text is passed as the assertion message, so a failure prints what the row
        // actually shows.
        assertTrue(text, text.contains("申报截止时间为5月31日。"));
        assertTrue(text, text.contains("科技厅"));
        assertTrue(text, text.contains("2024-03-18 08:00:00"));
        assertTrue(position(lv, "拟认定高企名单公示") > 0);

        int p = position(lv, "第一批高企申报通知");
        lv.performItemClick(null, p, p);
        // Tapping a row starts the Webview with the row's title and a message page URL.
        Intent web = next(a, Webview.class);
        assertEquals("第一批高企申报通知", web.getStringExtra("title"));
        assertEquals("http://api.service.example:8084/h5/message.html?id=8", web.getStringExtra("url"));
        Webview page = Robolectric.buildActivity(Webview.class, web).setup().get();
        assertTrue(shownText(page).contains("第一批高企申报通知"));
        WebView view = page.findViewById(R.id.webview);
        // The WebView loads exactly the URL it received in its Intent.
        assertEquals("http://api.service.example:8084/h5/message.html?id=8", shadowOf(view).getLastLoadedUrl());

        // every news tile lists the items of its type
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One MainActivity serves all nine tiles. Each click queues one Intent, next takes it, and
        // a hidden empty view shows that the tile's type returned rows.
        for (int tile : new int[]{R.id.layout_zi_1, R.id.layout_zi_2, R.id.layout_zi_3, R.id.layout_zi_4, R.id.layout_zi_5,
                R.id.layout_zi_6, R.id.layout_zi_7, R.id.layout_zi_8, R.id.layout_zi_9}) {
            click(main.findViewById(tile));
            PolicyAcyivity list = Robolectric.buildActivity(PolicyAcyivity.class, next(main, PolicyAcyivity.class)).setup().get();
            waitFor(list.getIntent().getStringExtra("type") + " rows",
                    () -> list.findViewById(R.id.linear_empty_view).getVisibility() == View.GONE);
        }
    }

    @Test
    public void refusedRequestShowsToast() {
        String saved = ApiUrls.messageByTypeUrl;
        ApiUrls.messageByTypeUrl = "http://127.0.0.1:1/mediaCenter/sysMessage/getListByType";
        try {
            // With the list request failing, the progress bar must end hidden and the empty view
            // shown.
            PolicyAcyivity a = open(R.id.layout_zi_4);
            waitFor("error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.linear_empty_view).getVisibility());
        } finally {
            ApiUrls.messageByTypeUrl = saved;
        }
    }
}
