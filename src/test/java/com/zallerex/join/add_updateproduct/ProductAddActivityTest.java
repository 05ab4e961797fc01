/*
 * Robolectric tests of the screen that adds or edits a product, covering its type and price
 * pickers, picture upload, form checks and failure handling. Local helpers open the screen and
 * wait for loading, fill fields, confirm the pickers and submit. Picture and product-list helpers
 * are borrowed from ApplyActivityTest and ProductManActivityTest. Tests that create products on
 * the server take them off sale in a finally block. The failure test points static ApiUrls entries
 * at an unreachable address and restores them in finally, because every test shares those fields.
 */
package com.zallerex.join.add_updateproduct;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.join.product_detail.Product_Detail_Activity;
import com.zallerex.join.product_detail.Product_Detail_ActivityTest;
import com.zallerex.join.productmanagement.ProductManActivity;
import com.zallerex.utils.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.zallerex.agent_home_page.AgentHomeActivityTest.tap;
import static com.zallerex.join.applyjoin.ApplyActivityTest.asksForPermissions;
import static com.zallerex.join.applyjoin.ApplyActivityTest.pickAndUpload;
import static com.zallerex.join.applyjoin.ApplyActivityTest.picture;
import static com.zallerex.join.productmanagement.ProductManActivityTest.lastProductId;
import static com.zallerex.join.productmanagement.ProductManActivityTest.newProduct;
import static com.zallerex.join.productmanagement.ProductManActivityTest.offSale;
import static com.zallerex.join.productmanagement.ProductManActivityTest.row;
import static com.zallerex.join.productmanagement.ProductManActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductAddActivityTest extends AppTest {

    private static ProductAddActivity open(Intent intent) {
        ProductAddActivity a = Robolectric.buildActivity(ProductAddActivity.class, intent).setup().get();
        // The progress bar hides once the product types have loaded; a type picker opened earlier
        // would have nothing to list.
        waitFor("the product types", () -> a.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return a;
    }

    /** The "+" icon of my products. */
    private static ProductAddActivity openFromMyProducts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductManActivity.class);
        ProductManActivity list = Robolectric.buildActivity(ProductManActivity.class, intent).setup().get();
        tap(list.findViewById(R.id.toorbar_img_main_go));
        // Follows the Intent the list's toolbar icon started, so the add screen gets whatever
        // extras the real navigation passes.
        return open(shadowOf(list).getNextStartedActivity());
    }

    private static void type(ProductAddActivity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void chooseType(ProductAddActivity a) {
        tap(a.findViewById(R.id.lay_producttype));
        // Takes the newest popup the application has shown and taps its confirm control, accepting
        // the entry the wheel opens on; addsAProduct expects that to be 专利申请.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(types.getContentView().findViewById(R.id.right));
    }

    /** Picks the price the wheel opens on. */
    private static void choosePrice(ProductAddActivity a) {
        tap(a.findViewById(R.id.lay_price));
        PopupWindow prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(prices.getContentView().findViewById(R.id.right));
        // Confirming without scrolling yields the wheel's initial entry, asserted here so every
        // caller starts from a known price.
        assertEquals("20000-30000元", text(a.getWindow().getDecorView(), R.id.product_price));
    }

    private static Intent submitted(ProductAddActivity a) {
        tap(a.findViewById(R.id.btn_submit));
        // A one-element array lets the lambda hand back the Intent it finds, since a lambda cannot
        // assign a captured local variable.
        Intent[] started = new Intent[1];
        // Polls until the screen starts its next activity after the save returns. The result is
        // kept rather than fetched again, because getNextStartedActivity removes the Intent it
        // returns.
        waitFor("the saved product", () -> (started[0] = shadowOf(a).getNextStartedActivity()) != null);
        return started[0];
    }

    // job D1-14
    @Test
    public void addsAProduct() throws IOException {
        loggedIn("13900000001");
        ProductAddActivity a = openFromMyProducts();
        assertTrue(shownText(a).contains("添加产品"));
        chooseType(a);
        assertEquals("专利申请", text(a.getWindow().getDecorView(), R.id.productType));
        type(a, R.id.productName, "D1新增产品");
        type(a, R.id.companyInfo, "D1新增产品说明");
        choosePrice(a);
        assertEquals("图片上传成功", pickAndUpload(a, a.findViewById(R.id.layout_select), Uri.fromFile(picture())));
        Intent next = submitted(a);
        // The id is read right after saving so the finally block removes exactly this product,
        // even if an assertion below fails.
        int id = lastProductId();
        try {
            assertEquals(ProductManActivity.class.getName(), next.getComponent().getClassName());
            ProductManActivity list = Robolectric.buildActivity(ProductManActivity.class, next).setup().get();
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            // Waits for at least six rows, then reads the last row, where the test expects the
            // product just added.
            waitFor("my products", () -> rows.getAdapter().getItemCount() >= 6);
            View mine = row(rows, rows.getAdapter().getItemCount() - 1);
            assertEquals("D1新增产品", text(mine, R.id.name));
            assertEquals("D1新增产品说明", text(mine, R.id.content));
            assertEquals("价格:20000-30000元", text(mine, R.id.price));
        } finally {
            offSale(id);
        }
    }

    // job D1-15
    @Test
    public void editsAProduct() {
        loggedIn("13900000001");
        // Creates the product on the server first; the finally block removes it whatever happens
        // in between.
        int id = newProduct("D1待编辑产品");
        try {
            // Reaches the edit screen through the detail screen's edit action, so the Intent
            // carries what the detail screen really sends.
            Product_Detail_Activity detail = Product_Detail_ActivityTest.openLoaded("" + id);
            ProductAddActivity a = open(Product_Detail_ActivityTest.edit(detail));
            View root = a.getWindow().getDecorView();
            // In edit mode the toolbar title stays blank and each field is filled from the stored
            // product, including the price label 面议.
            assertEquals("", text(root, R.id.toorbar_txt_main_title));
            assertEquals("商标注册", text(root, R.id.productType));
            assertEquals("D1待编辑产品", text(root, R.id.productName));
            assertEquals("D1待编辑产品说明", text(root, R.id.companyInfo));
            assertEquals("面议", text(root, R.id.product_price));
            type(a, R.id.productName, "D1已编辑产品");
            choosePrice(a);
            // Only the name and price change; the detail check below shows the untouched
            // description survives the save.
            Intent next = submitted(a);
            assertEquals(Product_Detail_Activity.class.getName(), next.getComponent().getClassName());
            // After an edit the screen returns to the detail page and passes the id back as a
            // String extra.
            assertEquals("" + id, next.getStringExtra("productId"));
            Product_Detail_Activity saved = Robolectric.buildActivity(Product_Detail_Activity.class, next).setup().get();
            // The detail loads asynchronously, so the wait keys on the new name before the other
            // fields are read.
            waitFor("the saved detail", () -> "D1已编辑产品".equals(text(saved.getWindow().getDecorView(), R.id.product_Name)));
            assertEquals("D1待编辑产品说明", text(saved.getWindow().getDecorView(), R.id.product_Info));
            assertEquals("20000-30000元", text(saved.getWindow().getDecorView(), R.id.product_price));
        } finally {
            offSale(id);
        }
    }

    @Test
    public void imageAsksForPermissions() {
        ProductAddActivity a = open(new Intent(RuntimeEnvironment.getApplication(), ProductAddActivity.class));
        // Without granted picture permissions, tapping the picture area requests them instead of
        // opening the picker sheet.
        asksForPermissions(a.findViewById(R.id.layout_select));
    }

    @Test
    public void saveStopsAtTheFirstMissingField() throws IOException {
        loggedIn("13900000001");
        ProductAddActivity a = open(new Intent(RuntimeEnvironment.getApplication(), ProductAddActivity.class));
        // Counting from here keeps the total independent of any toasts shown while the screen
        // loaded.
        int toasts = ShadowToast.shownToastCount();
        tap(a.findViewById(R.id.btn_submit));
        chooseType(a);
        tap(a.findViewById(R.id.btn_submit));
        type(a, R.id.productName, "D1产品");
        tap(a.findViewById(R.id.btn_submit));
        type(a, R.id.companyInfo, "D1产品说明");
        tap(a.findViewById(R.id.btn_submit));
        // one blank toast per stop (type, name, info, image), and nothing is sent
        assertEquals(toasts + 4, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // The hidden progress bar and the missing started activity show that no save request was
        // made.
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void refusedRequestsShowAToast() throws IOException {
        loggedIn("13900000001");
        // The real URLs are kept so the finally block can restore them for later tests.
        String types = ApiUrls.productTypeUrl;
        String upload = ApiUrls.uploadUrl;
        String save = ApiUrls.saveProductUrl;
        // Port 1 on the local host makes every request fail with a connection error instead of
        // reaching the server.
        ApiUrls.productTypeUrl = "http://127.0.0.1:1/product/productType";
        ApiUrls.uploadUrl = "http://127.0.0.1:1/upload/upload";
        ApiUrls.saveProductUrl = "http://127.0.0.1:1/product/saveProduct";
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductAddActivity.class);
            ProductAddActivity a = open(intent);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
            tap(a.findViewById(R.id.lay_producttype));
            // With no types loaded, tapping the type field shows a blank toast and opens no popup.
            assertEquals("", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            assertEquals("上传失败", pickAndUpload(a, a.findViewById(R.id.layout_select), Uri.fromFile(picture())));

            // Restores types and upload but leaves the save URL unreachable, so the second screen
            // can be filled completely and only the submit fails.
            ApiUrls.productTypeUrl = types;
            ApiUrls.uploadUrl = upload;
            ProductAddActivity b = open(intent);
            chooseType(b);
            type(b, R.id.productName, "D1产品");
            type(b, R.id.companyInfo, "D1产品说明");
            assertEquals("图片上传成功", pickAndUpload(b, b.findViewById(R.id.layout_select), Uri.fromFile(picture())));
            tap(b.findViewById(R.id.btn_submit));
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // After the failed save the progress bar is hidden again and the screen stays open
            // without navigating.
            assertEquals(View.GONE, b.findViewById(R.id.progressbar).getVisibility());
            assertNull(shadowOf(b).getNextStartedActivity());
        } finally {
            ApiUrls.productTypeUrl = types;
            ApiUrls.uploadUrl = upload;
            ApiUrls.saveProductUrl = save;
        }
    }
}
