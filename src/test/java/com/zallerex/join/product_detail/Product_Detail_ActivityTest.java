/*
 * Covers the product detail screen that the product list opens, and offers helpers shared with the
 * list tests. open passes productId as a String extra, and openLoaded also waits until the name
 * field is filled. menu taps the toolbar icon and finds the ListView inside the dialog that
 * appears; edit picks its first row and lets the delayed start run. The tests read a seeded
 * product, take a newly created product off sale and check that the list then refuses to open it,
 * and check the error toasts for an already delisted product, an unreachable cancel URL and an
 * unknown id.
 */
package com.zallerex.join.product_detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.bean.ProductManageDetailBean;
import com.zallerex.companydetail.WatchImagePhotoview;
import com.zallerex.join.add_updateproduct.ProductAddActivity;
import com.zallerex.join.productmanagement.ProductManActivity;
import com.zallerex.utils.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zallerex.agent_home_page.AgentHomeActivityTest.tap;
import static com.zallerex.join.productmanagement.ProductManActivityTest.newProduct;
import static com.zallerex.join.productmanagement.ProductManActivityTest.offSale;
import static com.zallerex.join.productmanagement.ProductManActivityTest.row;
import static com.zallerex.join.productmanagement.ProductManActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class Product_Detail_ActivityTest extends AppTest {

    /** The detail as a row of my products opens it (the id as a String). */
    public static Product_Detail_Activity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Product_Detail_Activity.class);
        intent.putExtra("productId", productId);
        return Robolectric.buildActivity(Product_Detail_Activity.class, intent).setup().get();
    }

    public static Product_Detail_Activity openLoaded(String productId) {
        Product_Detail_Activity a = open(productId);
        // A non-empty product_Name shows that the detail reply has arrived and been bound; the
        // other fields are read only after this.
        waitFor("the detail", () -> text(a.getWindow().getDecorView(), R.id.product_Name).length() > 0);
        return a;
    }

    /** Taps the "more" icon and returns the menu's rows. */
    public static ListView menu(Product_Detail_Activity a) {
        tap(a.findViewById(R.id.toorbar_img_main_go));
        // The menu is a dialog, so its rows are in the dialog's own window, not in the activity's
        // view tree.
        Dialog sheet = ShadowDialog.getLatestDialog();
        return listIn(sheet.getWindow().getDecorView());
    }

    /**
     * Depth-first search: it checks the view itself, then each child of a ViewGroup in order, and
     * returns the first ListView found, or null if there is none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        // The instanceof check is in the loop condition, so a plain View runs no iterations and
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Menu item 编辑: the edit screen opens 300 ms later. */
    public static Intent edit(Product_Detail_Activity a) {
        // Position 0 is the edit row; null is passed for the row view.
        menu(a).performItemClick(null, 0, 0);
        // Idling 400 ms, which is past the 300 ms delay, runs the posted start so it is in the
        // queue when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return shadowOf(a).getNextStartedActivity();
    }

    // job D1-12
    @Test
    public void showsMyProduct() {
        loggedIn("13900000001");
        Product_Detail_Activity a = openLoaded("2");
        View root = a.getWindow().getDecorView();
        assertTrue(shownText(a).contains("产品详情"));
        assertEquals("高企申报", text(root, R.id.product_Type));
        assertEquals("高企申报材料辅导", text(root, R.id.product_Name));
        assertEquals("申报材料撰写与审核", text(root, R.id.product_Info));
        assertEquals("5000", text(root, R.id.product_price));
        // Tapping the image opens the photo viewer, with the image address as its url extra.
        tap(a.findViewById(R.id.lay_img));
        Intent photo = shadowOf(a).getNextStartedActivity();
        assertEquals(WatchImagePhotoview.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://api.service.example:8084/files/img/product-2.png", photo.getStringExtra("url"));

        ListView items = menu(a);
        // Row order matters: edit is at index 0 and delist at 1, and the performItemClick
        // positions used elsewhere rely on this.
        assertEquals("编辑", items.getAdapter().getItem(0));
        assertEquals("下架", items.getAdapter().getItem(1));
        Intent edit = edit(a);
        assertEquals(ProductAddActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the whole loaded detail bean as a Serializable extra, so it can
        // fill the form from it.
        ProductManageDetailBean bean = (ProductManageDetailBean) edit.getSerializableExtra("bean");
        assertEquals("高企申报材料辅导", bean.getResult().getProductName());
    }

    // job D1-13
    @Test
    public void takesAProductOffSale() {
        loggedIn("13900000001");
        // A new product is used so that the seeded catalogue read by other tests stays unchanged;
        // its int id becomes the String extra.
        int id = newProduct("D1下架用产品");
        Product_Detail_Activity a = openLoaded("" + id);
        // Position 1 is the delist row.
        menu(a).performItemClick(null, 1, 1);
        waitFor("the delist", () -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful delist the screen starts the product list.
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductManActivity.class.getName(), list.getComponent().getClassName());

        ProductManActivity products = Robolectric.buildActivity(ProductManActivity.class, list).setup().get();
        RecyclerView rows = products.findViewById(R.id.recycler_view);
        // At least six rows means the seeded rows plus the new product are present, and the new
        // product is read from the last position.
        waitFor("my products", () -> rows.getAdapter().getItemCount() >= 6);
        View mine = row(rows, rows.getAdapter().getItemCount() - 1);
        assertEquals("D1下架用产品", text(mine, R.id.name));
        // An off-sale row answers a tap with a toast and starts nothing.
        tap(mine);
        assertEquals("产品已下架", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(products).getNextStartedActivity());
    }

    @Test
    public void delistAndDetailErrorsShowAToast() {
        loggedIn("13900000001");
        int id = newProduct("D1已下架产品");
        // The product is delisted before the screen opens, so the screen's own delist request gets
        // the already-off-sale message back.
        offSale(id);
        Product_Detail_Activity a = openLoaded("" + id);
        menu(a).performItemClick(null, 1, 1);
        waitFor("the error toast", () -> "产品已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The progress bar is hidden again on the error path as well.
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());

        // The static URL is swapped for an unreachable one to force the network-failure branch;
        // finally restores it so later tests are unaffected.
        String url = ApiUrls.cancelProductUrl;
        ApiUrls.cancelProductUrl = "http://127.0.0.1:1/product/cancleProduct";
        try {
            menu(a).performItemClick(null, 1, 1);
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.cancelProductUrl = url;
        }

        // No product has this id, so open is used without waiting, because the name never fills.
        Product_Detail_Activity other = open("5");
        waitFor("the error toast", () -> "产品不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed load leaves the name empty.
        assertEquals("", text(other.getWindow().getDecorView(), R.id.product_Name));
        // Edit on a detail that never loaded starts nothing, even after the delay has passed.
        menu(other).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
