/*
 * Tests the agent's product list screen and supplies server-side helpers that other tests reuse.
 * newProduct, lastProductId and offSale call the product endpoints directly through post, so a
 * test can create or delist data without the UI. row scrolls the RecyclerView to a position and
 * idles the looper so that row's holder is bound. The list test arrives from the agent menu and
 * checks the first seeded row, the off-sale row and the add button. The error test covers an
 * account that is not an agent and an unreachable list URL.
 */
package com.zallerex.join.productmanagement;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.join.add_updateproduct.ProductAddActivity;
import com.zallerex.join.joinmanage.JoinManageActivity;
import com.zallerex.join.joinmanage.JoinManageActivityTest;
import com.zallerex.join.product_detail.Product_Detail_Activity;
import com.zallerex.utils.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zallerex.agent_home_page.AgentHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductManActivityTest extends AppTest {

    /** A product of the logged-in agent, saved as the add screen saves it; returns its id. */
    public static int newProduct(String name) {
        // An empty id creates a new product, and the reply's result field carries the new id as an
        // int.
        return post(ApiUrls.saveProductUrl, "id", "", "productType", "商标注册", "productName", name,
                "productImage", "http://api.service.example:8084/files/img/d1.png", "productInfo", name + "说明")
                .get("result").getAsInt();
    }

    /** The id of the agent's newest product. */
    public static int lastProductId() {
        JsonArray rows = post(ApiUrls.productManageListUrl).getAsJsonObject("result").getAsJsonArray("data");
        // The newest product is taken as the last element of data, so this relies on the list
        // running from oldest to newest.
        return rows.get(rows.size() - 1).getAsJsonObject().get("productId").getAsInt();
    }

    /** Takes a product made by a test off sale, so the catalogue other screens show stays as seeded. */
    public static void offSale(int productId) {
        post(ApiUrls.cancelProductUrl, "productId", "" + productId);
    }

    public static ProductManActivity open(Intent intent) {
        return Robolectric.buildActivity(ProductManActivity.class, intent).setup().get();
    }

    public static View row(RecyclerView list, int position) {
        // A RecyclerView binds only rows near the visible area. Scrolling and then running 100 ms
        // of main-looper time makes the holder at this position exist; otherwise
        // findViewHolderForAdapterPosition would give null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // job D1-11
    @Test
    public void listsMyProducts() {
        JoinManageActivity menu = JoinManageActivityTest.openFromCompanyTab();
        tap(menu.findViewById(R.id.layout_product_man));
        ProductManActivity a = open(JoinManageActivityTest.started(menu, ProductManActivity.class));
        assertTrue(shownText(a).contains("产品管理"));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The count is polled because the list arrives asynchronously; five is the seeded row
        // count for this agent.
        waitFor("my products", () -> list.getAdapter().getItemCount() >= 5);
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.linear_empty_view).getVisibility());
        View first = row(list, 0);
        assertEquals("高企认定全程代办", text(first, R.id.name));
        assertEquals("从评估到认定全程服务", text(first, R.id.content));
        // The price view holds the label prefix joined directly to the number.
        assertEquals("价格:9800", text(first, R.id.price));
        tap(first);
        // The row passes the product id as a String, the same form that
        // Product_Detail_ActivityTest.open uses.
        assertEquals("1", JoinManageActivityTest.started(a, Product_Detail_Activity.class).getStringExtra("productId"));

        // the seeded product 18 is off sale
        tap(row(list, 4));
        assertEquals("产品已下架", ShadowToast.getTextOfLatestToast());
        // The off-sale row only shows a toast and starts no detail screen.
        assertNull(JoinManageActivityTest.started(a, Product_Detail_Activity.class));

        tap(a.findViewById(R.id.toorbar_img_main_go));
        // The toolbar icon opens ProductAddActivity with no extras, unlike edit, which passes a
        // bean.
        assertNull(JoinManageActivityTest.started(a, ProductAddActivity.class).getExtras());
    }

    @Test
    public void anErrorShowsTheEmptyPanel() {
        // The list request for the loggedIn() account is refused with the not-an-agent message
        // awaited below.
        loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductManActivity.class);
        ProductManActivity notAgent = open(intent);
        waitFor("the error toast", () -> "您还不是入驻代理商".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(notAgent.findViewById(R.id.linear_empty_view).isShown());
        assertEquals(View.GONE, notAgent.findViewById(R.id.progressbar).getVisibility());

        // With the agent account the request would succeed, so the failure below can only come
        // from the unreachable URL.
        loggedIn("13900000001");
        String url = ApiUrls.productManageListUrl;
        ApiUrls.productManageListUrl = "http://127.0.0.1:1/product/manageList";
        try {
            // The same Intent is reused, and the new activity instance makes a fresh request.
            ProductManActivity refused = open(intent);
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(refused.findViewById(R.id.linear_empty_view).isShown());
        } finally {
            ApiUrls.productManageListUrl = url;
        }
    }
}
