/*
 * Drives MainActivity's home page under Robolectric and checks the menu grid, banner, news list,
 * unread badge, city picker popup and location callbacks against the replies the app receives.
 * Most tests start from home(), which builds the activity, waits until both the menu and the news
 * list have rows, and then idles the main looper so posted work settles. Failure tests swap static
 * URLs in ApiUrls for an unreachable local address and restore the saved values in finally, so
 * later tests still see the real endpoints. What the screen writes into static state, such as
 * AppConstants.areaCode and the GlobalData fields, is read back directly.
 */
package com.zallerex.main.fragment.homepage;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.assessment.AssessmentActivity;
import com.zallerex.audit.AuditActivity;
import com.zallerex.bean.HomeItemBean;
import com.zallerex.main.MainActivity;
import com.zallerex.main.fragment.homepage.adapter.HomeRecyclerAdapter;
import com.zallerex.main.fragment.message.messagetype.MessageTypeActivity;
import com.zallerex.main.fragment.message.policy.PolicyAcyivity;
import com.zallerex.search.SearchActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.GlobalData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTest {

    /**
     * Builds and sets up MainActivity, then waits for the menu adapter to exist with at least one
     * item and for the news adapter to have at least one row. The menu adapter is null-checked
     * before its count is read. The news adapter is dereferenced directly, so the news list must
     * already have an adapter once setup returns.
     */
    private static MainActivity home() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menu = a.findViewById(R.id.home_recycler);
        ListView news = a.findViewById(R.id.home_news_list);
        waitFor("menu and news", () -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0
                && news.getAdapter().getCount() > 0);
        // Advancing the main looper by 100 ms runs delayed messages queued during loading, so
        // callers inspect a settled layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    // job A-4 (on a phone-sized screen, where the menu gets the height left under the tiles)
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void showsMenuBannerNewsAndUnreadCount() {
        loggedIn();
        MainActivity a = home();
        RecyclerView menu = a.findViewById(R.id.home_recycler);
        ListView news = a.findViewById(R.id.home_news_list);
        // The count covers every item the menu reply produced, and position 11 is tapped at the
        // end of this test as the last one.
        assertEquals(12, menu.getAdapter().getItemCount());
        assertTrue(shownText(menu).contains("软件著作权\n软著登记快速办理"));
        // Banner and badge get their own wait after the menu and news have loaded; the badge must
        // actually be shown, not only have text.
        waitFor("banner and unread count", () -> ((ViewPager) a.findViewById(R.id.home_banner)).getAdapter() != null
                && a.findViewById(R.id.txt_unread).isShown());
        assertEquals(3, ((ViewPager) a.findViewById(R.id.home_banner)).getAdapter().getCount());
        assertEquals("4", ((TextView) a.findViewById(R.id.txt_unread)).getText().toString());
        assertEquals(10, news.getAdapter().getCount());
        assertTrue(shownText(news).contains("深圳市发布高新技术企业培育资助办法"));

        // scrolling to the end pins the header and loads the next page
        ScrollView scroll = a.findViewById(R.id.home_scroll);
        // Scrolling by the full height of the scroll view's only child reaches the bottom. The
        // news count then grows from 10 to 14, so a second page of 4 rows is appended to the first
        // 10.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitFor("second page", () -> news.getAdapter().getCount() == 14);
        assertTrue(a.findViewById(R.id.layout_header1).isShown());

        // After each tap, started(...) returns the Intent that was started for that class, and the
        // extras checked are what that entry point passes along.
        tap(a.findViewById(R.id.search_view));
        assertTrue(started(SearchActivity.class) != null);
        tap(a.findViewById(R.id.message_img));
        assertEquals("系统消息", started(MessageTypeActivity.class).getStringExtra("type"));
        tap(a.findViewById(R.id.layout_high));
        Intent audit = started(AuditActivity.class);
        assertEquals("高企申报", audit.getStringExtra("type"));
        assertEquals("高企申报", audit.getStringExtra("name"));
        tap(a.findViewById(R.id.layout_envluation));
        assertTrue(started(AssessmentActivity.class) != null);
        tap(a.findViewById(R.id.layout_zi_1));
        assertEquals("政策法规", started(PolicyAcyivity.class).getStringExtra("type"));
        // The holder is fetched by adapter position, so position 2 must already be bound in the
        // laid-out menu.
        tap(menu.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("软件著作权", started(AuditActivity.class).getStringExtra("name"));

        // every menu row is laid out: the last one can be scrolled onto the screen and tapped
        View last = menu.findViewHolderForAdapterPosition(11).itemView;
        // offsetDescendantRectToMyCoords moves the empty rect to the row's top-left in the scroll
        // view's coordinates.
        Rect r = new Rect();
        scroll.offsetDescendantRectToMyCoords(last, r);
        // Scrolling to the row's top plus its height minus the viewport height puts the row's
        // bottom edge at the viewport's bottom. For example, with top 1500, row 120 and viewport
        // 640, the scroll goes to 980.
        scroll.scrollTo(0, r.top + last.getHeight() - scroll.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // Requiring the visible rect's height to equal the row's height proves the row is wholly
        // on screen, not clipped.
        assertTrue(last.getHeight() > 0 && last.getGlobalVisibleRect(r) && r.height() == last.getHeight());
        tap(last);
        assertEquals("科技项目申报", started(AuditActivity.class).getStringExtra("name"));
    }

    // a menu first laid out at a scrolled position: a row asked for before its header takes that header's type
    @Test
    public void menuRowTypesDoNotDependOnTheOrderAsked() {
        // Builds a flat list of header, child, header, child for two first levels, so the children
        // sit at positions 1 and 3.
        List<Object> items = new ArrayList<>();
        for (String level : new String[]{"知识产权", "高企申报"}) {
            HomeItemBean.ResultEntity header = new HomeItemBean.ResultEntity();
            header.setFirstLevel(level);
            items.add(header);
            items.add(new HomeItemBean.ResultEntity.ListEntity());
        }
        HomeRecyclerAdapter adapter = new HomeRecyclerAdapter(items, RuntimeEnvironment.getApplication(), null);
        // Position 3 is asked for before position 1. The two children get types 4 and 3 by the
        // header above each of them, not by the order of the calls.
        assertEquals(4, adapter.getItemViewType(3));
        assertEquals(3, adapter.getItemViewType(1));
    }

    @Test
    public void errorsShowAsToasts() {
        // All four URLs are saved so the finally block can restore them whatever fails in between.
        String news = ApiUrls.newsListUrl;
        String menu = ApiUrls.indexMenuUrl;
        String unread = ApiUrls.unReadCountUrl;
        String banner = ApiUrls.bannerListUrl;
        try {
            // a "100001" answer from the server: its message shows
            ApiUrls.indexMenuUrl = ApiUrls.userInfoUrl;
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor("the menu error", () -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));

            // refused requests: the error text shows and the news loading ends
            ApiUrls.indexMenuUrl = menu;
            // Port 1 on the loopback address is used for these three requests so that each one
            // fails to connect.
            ApiUrls.newsListUrl = "http://127.0.0.1:1/mediaCenter/newsList";
            ApiUrls.unReadCountUrl = "http://127.0.0.1:1/mediaCenter/sysMessage/unReadCount";
            ApiUrls.bannerListUrl = "http://127.0.0.1:1/mediaCenter/bannerList";
            // Resetting first makes the toast count below start at zero.
            ShadowToast.reset();
            MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Expects exactly three toasts, one each for news, unread count and banner; the menu
            // URL was restored, so the menu adds none.
            waitFor("three error toasts", () -> ShadowToast.shownToastCount() == 3);
            // After the failures the banner has no adapter, the progress view is hidden, the news
            // list is empty and the badge is not shown.
            assertEquals(null, ((ViewPager) b.findViewById(R.id.home_banner)).getAdapter());
            assertFalse(b.findViewById(R.id.home_progress).isShown());
            assertEquals(0, ((ListView) b.findViewById(R.id.home_news_list)).getAdapter().getCount());
            assertFalse(b.findViewById(R.id.txt_unread).isShown());
        } finally {
            ApiUrls.newsListUrl = news;
            ApiUrls.indexMenuUrl = menu;
            ApiUrls.unReadCountUrl = unread;
            ApiUrls.bannerListUrl = banner;
        }
    }

    // job A-5
    @Test
    public void choosesTheNewsCity() {
        MainActivity a = home();
        tap(a.findViewById(R.id.txt_location_city));
        // While the popup is open the window's alpha is below 1, which dims the activity behind
        // it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(a.getWindow().getAttributes().alpha < 1f);
        ListView provinces = popup.getContentView().findViewById(R.id.list_province);
        ListView cities = popup.getContentView().findViewById(R.id.list_city);
        // Before any click, the popup lists 5 provinces and the single city of the first province.
        waitFor("provinces and the first province's cities", () -> provinces.getAdapter().getCount() == 5
                && cities.getAdapter().getCount() == 1);

        // Clicking with a null view at position 2 selects the third province and reloads the city
        // list to its 3 cities.
        provinces.performItemClick(null, 2, 2);
        waitFor("the cities of 广东省", () -> cities.getAdapter().getCount() == 3);
        // A fresh row built for position 2 must carry the select_bg color, which marks the chosen
        // province.
        View row = provinces.getAdapter().getView(2, null, provinces);
        assertEquals(a.getResources().getColor(R.color.select_bg), ((ColorDrawable) row.getBackground()).getColor());

        View city = cities.getAdapter().getView(1, null, cities);
        assertEquals("深圳市", ((TextView) city.findViewById(R.id.txt_name)).getText().toString());
        // Picking the city at position 1 sets areaCode, writes both location labels, dismisses the
        // popup and restores alpha to exactly 1 (delta 0).
        cities.performItemClick(city, 1, 1);
        assertEquals("440300", AppConstants.areaCode);
        assertEquals("深圳市", ((TextView) a.findViewById(R.id.txt_location_city)).getText().toString());
        assertEquals("深圳市", ((TextView) a.findViewById(R.id.txt_location_city1)).getText().toString());
        assertFalse(popup.isShowing());
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0f);
        ListView news = a.findViewById(R.id.home_news_list);
        // The news list reloads for the chosen area: 4 rows and none mentioning 北京.
        waitFor("Shenzhen news", () -> news.getAdapter().getCount() == 4);
        assertTrue(shownText(news).contains("深圳市技术攻关项目征集"));
        assertFalse(shownText(news).contains("北京"));
    }

    @Test
    public void cityPopupErrors() {
        String url = ApiUrls.findProvinceUrl;
        ApiUrls.findProvinceUrl = "http://127.0.0.1:1/combox/findProvince";
        try {
            MainActivity a = home();
            ShadowToast.reset();
            // The second location label opens the same popup; its province request fails and
            // yields exactly one toast.
            tap(a.findViewById(R.id.txt_location_city1));
            waitFor("the error toast", () -> ShadowToast.shownToastCount() == 1);
        } finally {
            ApiUrls.findProvinceUrl = url;
        }
    }

    // job A-6: the AMap SDK cannot make a fix here (no key, no network), so the test hands the app's
    // listener the AMapLocation the SDK would deliver, through its own callback onLocationChanged.
    @Test
    public void showsTheLocatedCity() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity a = home();
        HomeFragment fragment = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag("homeFragment");
        // The fragment's private presenter field is read by reflection and cast to
        // AMapLocationListener, so the presenter itself is what receives location callbacks.
        Field f = HomeFragment.class.getDeclaredField("presenter");
        f.setAccessible(true);
        AMapLocationListener listener = (AMapLocationListener) f.get(fragment);

        // With a nonzero error code the city in the location is ignored and the label keeps its
        // default text.
        AMapLocation failed = new AMapLocation("lbs");
        failed.setErrorCode(12);
        failed.setCity("杭州市");
        listener.onLocationChanged(failed);
        assertEquals("城市", ((TextView) a.findViewById(R.id.txt_location_city)).getText().toString());

        // With error code 0 the city, city code and latitude are copied into GlobalData, with the
        // latitude stored as the string "23.1", and both labels show the city.
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(0);
        fix.setCity("广州市");
        fix.setCityCode("020");
        fix.setLatitude(23.1);
        listener.onLocationChanged(fix);
        assertEquals("广州市", GlobalData.city);
        assertEquals("020", GlobalData.cityCode);
        assertEquals("23.1", GlobalData.latitude);
        assertEquals("广州市", ((TextView) a.findViewById(R.id.txt_location_city)).getText().toString());
        assertEquals("广州市", ((TextView) a.findViewById(R.id.txt_location_city1)).getText().toString());

        // once a city has been chosen, a new fix leaves the labels alone
        AppConstants.areaCode = "440300";
        fix.setCity("杭州市");
        listener.onLocationChanged(fix);
        assertEquals("广州市", ((TextView) a.findViewById(R.id.txt_location_city)).getText().toString());
    }
}
