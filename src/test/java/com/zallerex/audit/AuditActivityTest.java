/*
 * Drives AuditActivity under Robolectric against the server that post reaches, comparing its paged
 * product list with the rows the server returns for the same type. The tests cover the first page,
 * load more, refresh, a tap that opens the product detail, the empty view, the toasts for three
 * kinds of failed answer, and how picking a category or refreshing starts again from page one. The
 * helpers list, rows and serverRows let each check count only real rows and know the expected size
 * before the screen asks. Tests that repoint ApiUrls.agentProductListUrl restore it in finally, so
 * later tests reach the real path.
 */
package com.zallerex.audit;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.login.LoginActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuditActivityTest extends AppTest {

    /**
     * The product list. The category list is a separate view, ListView_one.
     */
    private static ListView list(AuditActivity a) {
        return a.findViewById(R.id.xListView_two);
    }

    /** Rows shown, without the XListView's header and footer. */
    private static int rows(AuditActivity a) {
        // Both counts are subtracted, so an empty list gives 0 rather than 2, which toastOf relies
        // on. For example, 10 products plus one header and one footer make an adapter count of 12,
        // which gives 10.
        return list(a).getAdapter().getCount() - list(a).getHeaderViewsCount() - list(a).getFooterViewsCount();
    }

    private static JsonArray serverRows(String type) {
        // Asks for up to 100 rows of the type from row 0 with an empty area code, so the expected
        // page sizes are known in advance. A type with more than 100 products would be capped at
        // 100 here.
        return post(ApiUrls.agentProductListUrl, "start", "0", "length", "100", "productType", type, "areaCode", "")
                .getAsJsonObject("result").getAsJsonArray("data");
    }

    // job C-9
    @Test
    public void listAgentProducts() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_layout_declare).performClick();
        // The high-tech entry exists only once the declare tab has built its view, so the test
        // waits for it before clicking.
        waitFor("declare tab", () -> main.findViewById(R.id.layout_high) != null);
        main.findViewById(R.id.layout_high).performClick();
        Intent intent;
        // Skips any other activities the main screen started until the AuditActivity intent comes
        // up. If none is left, the null intent makes getComponent throw and the test fails.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (!AuditActivity.class.getName().equals(intent.getComponent().getClassName()));

        // Building from the captured intent keeps the extras the main screen put in, such as the
        // type.
        AuditActivity a = Robolectric.buildActivity(AuditActivity.class, intent).setup().get();
        JsonArray all = serverRows("高企申报");
        // A page holds at most 10 rows. For example, 14 products give 10 rows here, 14 after load
        // more (min(20, 14)) and 10 again after refresh.
        waitFor("first page", () -> rows(a) == Math.min(10, all.size()));
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        String text = shownText(a);
        JsonObject first = all.get(0).getAsJsonObject();
        // The type must appear as a text line of its own, and the first server row's product and
        // company names must be shown.
        assertTrue(text, text.contains("高企申报\n") && text.contains(first.get("productName").getAsString())
                && text.contains(first.get("companyName").getAsString()));

        a.onLoadMore();
        waitFor("second page", () -> rows(a) == Math.min(20, all.size()));
        // Refresh replaces the rows shown with a new first page; it does not add to them.
        a.onRefresh();
        waitFor("refreshed", () -> rows(a) == Math.min(10, all.size()));

        // the first row lies on the screen beside the (empty) category list
        View row = list(a).getChildAt(1);
        Rect r = new Rect();
        // Checks that the row has been laid out and is visible over its full width, so the tap
        // below lands on a drawn row.
        assertTrue(row.getWidth() > 0 && row.getGlobalVisibleRect(r) && r.width() == row.getWidth());
        // Position 1 is the first product, because position 0 is the XListView header. The detail
        // intent must carry the first server row's agentId, productId and type.
        list(a).performItemClick(row, 1, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(High_Detail_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.get("agentId").getAsInt(), detail.getIntExtra("agentId", -1));
        assertEquals(first.get("productId").getAsInt(), detail.getIntExtra("productId", -1));
        assertEquals("高企申报", detail.getStringExtra("productType"));
        // A tap on the header must open no detail. The loop drains every started intent and fails
        // if any of them targets the detail screen.
        list(a).performItemClick(null, 0, 0);
        Intent other;
        while ((other = shadowOf(a).getNextStartedActivity()) != null) {
            assertTrue(!High_Detail_Activity.class.getName().equals(other.getComponent().getClassName()));
        }
    }

    private static String toastOf(Intent intent) {
        // Clears the toast record first, so the wait sees only this screen's toast.
        ShadowToast.reset();
        AuditActivity a = Robolectric.buildActivity(AuditActivity.class, intent).setup().get();
        waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        // A failed load must leave the progress bar hidden and no rows shown.
        assertEquals(0, rows(a));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void emptyTypeAndFailedAnswers() {
        // every caller sends "高企申报"; a type without products is reached only by this explicit Intent
        AuditActivity a = Robolectric.buildActivity(AuditActivity.class,
                new Intent().putExtra("type", "无此类型")).setup().get();
        // A type with no products hides the list and shows the empty view with its two-line text.
        waitFor("empty view", () -> a.findViewById(R.id.linear_empty_view).isShown());
        assertEquals(View.GONE, list(a).getVisibility());
        String text = shownText(a);
        assertTrue(text, text.contains("该产品暂无工作人员,可联系客服\n如果该产品后续加入工作人员，您将在这里可以看到"));

        Intent intent = new Intent().putExtra("type", "高企申报");
        String url = ApiUrls.agentProductListUrl;
        // The finally restores the real path even when an assertion fails, so later tests are not
        // left pointing at a wrong URL.
        try {
            ApiUrls.agentProductListUrl = "http://127.0.0.1:1/agent/product/list";
            assertEquals("网络连接失败，请检查网络", toastOf(intent));
            // the product list needs no login: server paths that answer "100002" and "100001" stand in for it
            ApiUrls.agentProductListUrl = ApiUrls.productInfoUrl;
            assertEquals("产品不存在", toastOf(intent));
            // Non-empty values are set so that the checks after the block prove the login-expired
            // answer cleared both of them.
            AppConstants.token = "expired";
            AppConstants.userId = "10002";
            ApiUrls.agentProductListUrl = ApiUrls.userInfoUrl;
            assertEquals("登录已失效,请重新登录", toastOf(intent));
        } finally {
            ApiUrls.agentProductListUrl = url;
        }
        assertEquals("", AppConstants.token);
        assertEquals("", AppConstants.userId);
        // The login screen is started from the application, not from this activity, so its intent
        // is read from the application's shadow.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Waits for the reply to the request just sent: the screen shows its progress bar until then. */
    private static void answered(AuditActivity a) {
        // If called before a request starts, it returns at once, because the bar is already GONE.
        waitFor("answer", () -> a.findViewById(R.id.progressbar).getVisibility() == View.GONE);
    }

    /** The productId that a tap on the first row hands to the product detail. */
    private static int firstProduct(AuditActivity a) {
        // Position 1 is the first row after the header. The started intent must be a product
        // detail for the same type.
        list(a).performItemClick(null, 1, 1);
        Intent detail = started(High_Detail_Activity.class);
        assertEquals("高企申报", detail.getStringExtra("productType"));
        return detail.getIntExtra("productId", -1);
    }

    // AuditPresenter.loadByType, the only source of categories, has no caller yet: the categories are handed
    // to the screen as the presenter hands them over
    @Test
    public void categoriesAndRefreshStartFromTheFirstPage() {
        JsonArray all = serverRows("高企申报");
        int first = all.get(0).getAsJsonObject().get("productId").getAsInt();
        AuditActivity a = Robolectric.buildActivity(AuditActivity.class,
                new Intent().putExtra("type", "高企申报")).setup().get();
        waitFor("first page", () -> rows(a) == Math.min(10, all.size()));
        // showCategories is called directly with two names. It sends a new request, which answered
        // waits for, and the list stays at one page.
        a.showCategories(new ArrayList<>(Arrays.asList("年度财务报表审计", "高新专项审计")));
        answered(a);
        assertEquals(Math.min(10, all.size()), rows(a));

        // another category after a second page: the type's list again, from its first row
        a.onLoadMore();
        answered(a);
        ListView categories = a.findViewById(R.id.ListView_one);
        categories.performItemClick(null, 1, 1);
        answered(a);
        assertEquals(Math.min(10, all.size()), rows(a));
        assertEquals(first, firstProduct(a));

        // a finger scrolls the list while a pull-refresh waits for its answer (the list drawn before the pull)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        a.onRefresh();
        View row = list(a).getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at the middle of the first row, moves up 60 and then 160 pixels
        // over 60 ms and lifts, all while the refresh reply is still pending.
        list(a).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list(a).dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 60, 0));
        list(a).dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 160, 0));
        list(a).dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 160, 0));
        // the scroll stops at the end of the emptied list, which asks for the next page too
        waitFor("first and next page", () -> rows(a) == Math.min(20, all.size()));

        // a first page without rows (an empty collection list stands in for it), then a category's rows
        loggedIn();
        String url = ApiUrls.agentProductListUrl;
        AuditActivity b;
        try {
            // The URL is swapped only while b loads its first page and is restored before
            // showCategories, so the category request reaches the real product list.
            ApiUrls.agentProductListUrl = ApiUrls.collectionListUrl;
            b = Robolectric.buildActivity(AuditActivity.class, new Intent().putExtra("type", "高企申报")).setup().get();
            waitFor("empty view", () -> b.findViewById(R.id.linear_empty_view).isShown());
        } finally {
            ApiUrls.agentProductListUrl = url;
        }
        b.showCategories(new ArrayList<>(Arrays.asList("年度财务报表审计", "高新专项审计")));
        answered(b);
        // A category's rows arriving after an empty first page must bring the list back and hide
        // the empty view.
        assertEquals(Math.min(10, all.size()), rows(b));
        assertEquals(View.VISIBLE, list(b).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.linear_empty_view).getVisibility());
    }
}
