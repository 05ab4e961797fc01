/*
 * Tests the agent shop page, opened with an agentId extra. It covers the header loaded from the
 * server, the avatar zoom while pulling, and the title logo once the bar collapses. It also covers
 * following and unfollowing with their dialogs, the product list and company details tabs, and the
 * toasts for an unknown agent and unreachable endpoints. Server replies are awaited with waitFor.
 * Taps use this class's own tap, which advances the fake clock 100 ms so delayed tasks also run.
 */
package com.zallerex.agent_home_page;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.agent_home_page.appbarlayout.AppbarZoomBehavior;
import com.zallerex.companydetail.WatchImagePhotoview;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.login.LoginActivity;
import com.zallerex.utils.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgentHomeActivityTest extends AppTest {

    /** The shop page as the company favourites, search results and product detail open it. */
    private static AgentHomeActivity open(int agentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentHomeActivity.class);
        intent.putExtra("agentId", agentId);
        AgentHomeActivity a = Robolectric.buildActivity(AgentHomeActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.company_name);
        // The name stays empty until the info reply is handled, so a non-empty name marks the
        // header as loaded.
        waitFor("the shop header", () -> name.getText().length() > 0);
        return a;
    }

    /** A tap, then the main looper runs (the click debouncer re-arms, layout frames pass). */
    public static void tap(View v) {
        v.performClick();
        // Unlike AppTest.tap, idleFor moves the clock, so tasks delayed up to 100 ms also run.
        // This static method hides the base one for calls made in this class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitForRows(RecyclerView list, int n) {
        // The adapter count shows the data arrived. The extra 100 ms lets layout create row views,
        // and the assert catches a list that has data but no laid-out rows.
        waitFor(n + " rows", () -> list.getAdapter().getItemCount() == n);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list.getChildCount() > 0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // job D1-1
    @Test
    public void showsTheShopHeader() {
        AgentHomeActivity a = open(2);
        assertEquals("华信知识产权代理有限公司", text(a.getWindow().getDecorView(), R.id.company_name));
        assertEquals(5f, ((RatingBar) a.findViewById(R.id.rationbar)).getRating(), 0.01f);
        assertEquals("#工作人员:周强 北京市 十年及以上#", text(a.getWindow().getDecorView(), R.id.person_name));
        View tabs = a.findViewById(R.id.line_indicator);
        assertNotNull(viewWithText(tabs, "产品列表"));
        assertNotNull(viewWithText(tabs, "基本信息"));

        tap(a.findViewById(R.id.item_avatar));
        // shadowOf(a) reads intents started from this activity. The avatar tap opens the photo
        // viewer with the logo address in the url extra.
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(WatchImagePhotoview.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://api.service.example:8084/files/img/logo-2.png", photo.getStringExtra("url"));
        tap(a.findViewById(R.id.toorbar_layout_main_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void collapsingShowsTheTitleLogoAndPullingZoomsTheAvatar() {
        AgentHomeActivity a = open(1);
        AppBarLayout appbar = a.findViewById(R.id.appbar);
        View avatar = a.findViewById(R.id.item_avatar);
        AppbarZoomBehavior zoom = (AppbarZoomBehavior) ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
        CoordinatorLayout parent = (CoordinatorLayout) appbar.getParent();
        View pager = a.findViewById(R.id.viewpager);
        // The behavior is driven directly rather than through touch events. A pre-scroll dy of
        // -250 is a pull downward, and the test expects it to scale the avatar to 1.5.
        zoom.onStartNestedScroll(parent, appbar, pager, pager, View.SCROLL_AXIS_VERTICAL);
        zoom.onNestedPreScroll(parent, appbar, pager, 0, -250, new int[2]);
        assertEquals(1.5f, avatar.getScaleX(), 0.01f);
        zoom.onStopNestedScroll(parent, appbar, pager);
        // After the scroll stops, 500 ms of looper time lets the avatar return to scale 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1f, avatar.getScaleX(), 0.01f);

        View title = a.findViewById(R.id.item_avatar_title);
        assertEquals(View.GONE, title.getVisibility());
        // Collapsing without animation. After a layout frame the title logo becomes visible, and
        // tapping it opens the same logo image.
        appbar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, title.getVisibility());
        tap(title);
        assertEquals("http://api.service.example:8084/files/img/logo-1.png",
                shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    // job D1-2
    @Test
    public void followsAndUnfollowsTheShop() {
        // Following needs a login. A new account has no favourites, so agent 3 starts as not
        // followed.
        loggedIn();
        AgentHomeActivity a = open(3);
        TextView follow = a.findViewById(R.id.txt_follow);
        assertEquals("收藏", follow.getText().toString());
        tap(follow);
        // getLatestDialog returns the dialog shown most recently. Its confirm button closes it,
        // and the label turns to 已收藏 in the orange colour.
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(shownText(saved.getWindow().getDecorView()).contains("收藏成功"));
        tap(viewWithText(saved.getWindow().getDecorView(), "确定"));
        assertEquals("已收藏", follow.getText().toString());
        assertEquals(a.getResources().getColor(R.color.orange), follow.getCurrentTextColor());

        // A second page for the same agent reads the follow state from the server, which shows the
        // follow was saved.
        AgentHomeActivity again = open(3);
        assertEquals("已收藏", text(again.getWindow().getDecorView(), R.id.txt_follow));
        tap(again.findViewById(R.id.txt_follow));
        Dialog remove = ShadowDialog.getLatestDialog();
        assertTrue(shownText(remove.getWindow().getDecorView()).contains("该商铺将从您的商铺收藏中移除!"));
        tap(viewWithText(remove.getWindow().getDecorView(), "确定"));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(again.getWindow().getDecorView(), R.id.txt_follow));
    }

    // job D1-3
    @Test
    public void listsTheAgentsProducts() {
        AgentHomeActivity a = open(3);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // Agent 3 has four products. Tapping the first row opens High_Detail_Activity with
        // productId 10.
        waitForRows(list, 4);
        View row = list.getChildAt(0);
        assertEquals("高企申报基础版", text(row, R.id.name));
        assertEquals("申报系统填报代办", text(row, R.id.content));
        assertEquals("价格:3000", text(row, R.id.price));
        tap(row);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(High_Detail_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10, detail.getIntExtra("productId", 0));
    }

    // job D1-4
    @Test
    public void showsTheCompanyDetailsTab() {
        AgentHomeActivity a = open(4);
        // Choosing the 基本信息 tab moves the pager to page 1. Its fields come from a separate
        // request, hence the wait below.
        tap(viewWithText(a.findViewById(R.id.line_indicator), "基本信息"));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        // getRootView climbs to the window's top view, so the text search covers the whole screen.
        View page = a.findViewById(R.id.regist_addrresss).getRootView();
        waitFor("the company details", () -> text(page, R.id.regist_addrresss).length() > 0);
        String shown = shownText(page);
        for (String s : new String[]{"杭州市西湖区文三路4号", "郑伟", "13900000014", "高企申报|知识产权", "税务师事务所",
                "财税与高企一体化服务。"}) {
            assertTrue(s, shown.contains(s));
        }
        tap(a.findViewById(R.id.img));
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(WatchImagePhotoview.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://api.service.example:8084/files/img/license-agent-4.png", photo.getStringExtra("url"));
    }

    @Test
    public void unfollowingARemovedFavouriteFails() {
        loggedIn();
        tap(open(1).findViewById(R.id.txt_follow));
        AgentHomeActivity first = open(1);
        AgentHomeActivity second = open(1);
        // Both pages show 已收藏. The first unfollow succeeds, and the second, for a favourite
        // already removed, gets the failure toast and keeps its label.
        for (AgentHomeActivity a : new AgentHomeActivity[]{first, second}) {
            tap(a.findViewById(R.id.txt_follow));
            tap(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
        assertEquals("取消收藏失败", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", text(second.getWindow().getDecorView(), R.id.txt_follow));
    }

    @Test
    public void unknownAgentAndRefusedRequestsShowToasts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentHomeActivity.class);
        AgentHomeActivity none = Robolectric.buildActivity(AgentHomeActivity.class, intent).setup().get();
        // the header and the 基本信息 tab both answer with the server's message
        waitFor("the error toasts", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("代理商不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(none.getWindow().getDecorView(), R.id.company_name));
        // With no login, the follow tap starts LoginActivity.
        tap(none.findViewById(R.id.txt_follow));
        assertEquals(LoginActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());

        String info = ApiUrls.agentCompanyInfoUrl;
        String list = ApiUrls.otherProductListUrl;
        String detail = ApiUrls.agentCompanyDetailUrl;
        ApiUrls.agentCompanyInfoUrl = "http://127.0.0.1:1/agent/companyInfo";
        ApiUrls.otherProductListUrl = "http://127.0.0.1:1/product/ortherList";
        ApiUrls.agentCompanyDetailUrl = "http://127.0.0.1:1/agent/companyDetail";
        try {
            intent.putExtra("agentId", 1);
            Robolectric.buildActivity(AgentHomeActivity.class, intent).setup();
            // Each of the three pointed-at-port-1 requests fails with the network toast: 2 earlier
            // toasts plus 3 new ones gives 5.
            waitFor("three error toasts", () -> ShadowToast.shownToastCount() == 5);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally so later tests see the real endpoints even if the wait times
            // out.
            ApiUrls.agentCompanyInfoUrl = info;
            ApiUrls.otherProductListUrl = list;
            ApiUrls.agentCompanyDetailUrl = detail;
        }
    }
}
