/*
 * Drives the product detail screen with the Intents that other screens send: productId alone, or
 * with agentId and a product type. open counts finished requests on the app's Volley queue and
 * waits until the expected number is reached: 5 in tests with a logged-in user, 4 without. click
 * and tapDialogButton idle the main looper so posted work such as dialogs has run before the
 * asserts. assess and completeCompanyInfo set the server-side score and company data that decide
 * which buy check stops a purchase.
 */
package com.zallerex.high_techonlogy_detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.agent_home_page.AgentHomeActivity;
import com.zallerex.application.DSLApplication;
import com.zallerex.assessment.AssessmentActivity;
import com.zallerex.login.LoginActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.sqlite_model.Product_Model;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.webview.Webview;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class High_Detail_ActivityTest extends AppTest {

    /** The Intent CollectionProductActivity (and search, agent products) sends: productId only. */
    static Intent fromCollection(int productId) {
        return new Intent(RuntimeEnvironment.getApplication(), High_Detail_Activity.class).putExtra("productId", productId);
    }

    /** The Intent audit/AuditActivity sends for a row of its "高企申报" list. */
    static Intent fromAudit(int agentId, int productId) {
        return fromCollection(productId).putExtra("agentId", agentId).putExtra("productType", "高企申报");
    }

    /** Opens the detail and waits for the given number of answered requests (5 when all start-up calls run). */
    static High_Detail_Activity open(Intent intent, int replies) {
        // The listener is added before the activity is built so start-up requests cannot finish
        // uncounted; the shown code never removes it, so each open leaves one more listener
        // counting on the shared queue.
        AtomicInteger done = new AtomicInteger();
        DSLApplication.getRequestQueue().addRequestEventListener((r, e) -> {
            if (e == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                done.incrementAndGet();
            }
        });
        High_Detail_Activity a = Robolectric.buildActivity(High_Detail_Activity.class, intent).setup().get();
        // Waits for at least the given count, so a request finishing beyond that number does not
        // break the wait.
        waitFor(replies + " replies", () -> done.get() >= replies);
        return a;
    }

    static String text(High_Detail_Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(High_Detail_Activity a, int id) {
        a.findViewById(id).performClick();
        // performClick only queues some of the work, so idling the main looper lets dialogs and
        // toasts appear before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return shownText(d.getWindow().getDecorView());
    }

    static void tapDialogButton(String text) {
        viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the self-assessment as the assessment screen does (a JSON body); these answers score 90, one answer scores low. */
    static void assess(boolean high) {
        // The high set sends eight answers and the low set a single answer, built by hand into the
        // assessList array.
        String list = high ? "{\"id\":\"101\",\"value\":\"3\"},{\"id\":\"102\",\"value\":\"1021\"},{\"id\":\"201\",\"value\":\"4\"},"
                + "{\"id\":\"301\",\"value\":\"3011\"},{\"id\":\"302\",\"value\":\"3021\"},{\"id\":\"303\",\"value\":\"3031\"},"
                + "{\"id\":\"401\",\"value\":\"4011\"},{\"id\":\"402\",\"value\":\"4022\"}" : "{\"id\":\"101\",\"value\":\"1\"}";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.doAssessUrl).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The token header is what ties the assessment to the logged-in user.
            c.setRequestProperty("token", AppConstants.token);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"assessList\":[" + list + "]}").getBytes(StandardCharsets.UTF_8));
            }
            // Any exception, including a failed connection, is rethrown unchecked so the test
            // fails at this call.
            assertEquals(200, c.getResponseCode());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The address decides the region check: one matching the product's shown region lets a
     * purchase through, and another city raises the mismatch dialog.
     */
    static void completeCompanyInfo(String address) {
        post(ApiUrls.perfectCompanyInfoUrl, "companyName", "测试科技有限公司", "companyAddress", address,
                "businessLicense", "http://api.service.example:8084/files/img/license-10002.png");
    }

    // job D2-12
    @Test
    public void showsProductDetail() {
        loggedIn();
        High_Detail_Activity a = open(fromCollection(6), 5);
        assertEquals("产品详情", text(a, R.id.toorbar_txt_main_title));
        assertEquals("高企知识产权布局", text(a, R.id.top_name));
        assertEquals("￥8000", text(a, R.id.money));
        assertEquals("华信知识产权代理有限公司", text(a, R.id.company_name));
        assertEquals("十年及以上", text(a, R.id.time));
        assertEquals("北京市", text(a, R.id.address));
        assertEquals("13900000012", text(a, R.id.txt_phone));
        assertEquals("专利申请|商标注册|高企申报", text(a, R.id.type));
        // Opened from the collection Intent, without a product type, the buy button stays hidden;
        // the audit Intent in buysProduct shows it.
        assertEquals(View.GONE, a.findViewById(R.id.buy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());

        ListView others = a.findViewById(R.id.mylistview);
        // The other-products list holds four rows; tapping the first opens the detail again with
        // that row's product and agent ids.
        assertEquals(4, others.getAdapter().getCount());
        View first = others.getAdapter().getView(0, null, others);
        assertEquals("高企认定保过套餐\n资深顾问一对一服务\n价格:12000\n", shownText(first));
        assertEquals(View.GONE, a.findViewById(R.id.linear_empty_view).getVisibility());
        others.performItemClick(first, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(High_Detail_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("productId", 0));
        assertEquals(2, next.getIntExtra("agentId", 0));
    }

    // job D2-13
    @Test
    public void buysProduct() {
        loggedIn();
        // A high score and company info in the product's region pass every buy check, so the tap
        // goes straight to the purchase.
        assess(true);
        completeCompanyInfo("北京市");
        High_Detail_Activity a = open(fromAudit(2, 5), 5);
        assertEquals(View.VISIBLE, a.findViewById(R.id.buy).getVisibility());
        click(a, R.id.buy);
        waitFor("the purchase", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After the purchase the app sets currentTab to 2 before opening MainActivity.
        assertEquals(2, AppConstants.currentTab);
    }

    // job D2-14
    @Test
    public void callsAgent() {
        // No user is logged in here, so only four start-up requests finish.
        High_Detail_Activity a = open(fromCollection(6), 4);
        click(a, R.id.phone);
        assertTrue(dialogText().contains("是否拨打:13900000012"));
        tapDialogButton("确定");
        // The dial is started from the application context, so it is read from the application's
        // shadow.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000012", dial.getDataString());
    }

    // job D2-15
    @Test
    public void opensCustomerService() {
        High_Detail_Activity a = open(fromCollection(6), 4);
        click(a, R.id.customer_service);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SobotChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives an Information extra carrying the app key from AppConstants.
        assertEquals(AppConstants.sobotAppKey,
                ((Information) chat.getSerializableExtra(SobotChatActivity.INFORMATION)).getAppkey());
    }

    // job D2-16
    @Test
    public void visitsAgentShop() {
        High_Detail_Activity a = open(fromCollection(6), 4);
        click(a, R.id.shops);
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(AgentHomeActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2, shop.getIntExtra("agentId", 0));
    }

    // job D2-17
    @Test
    public void collectsAndUncollects() {
        loggedIn();
        High_Detail_Activity a = open(fromCollection(6), 5);
        assertEquals("收藏", text(a, R.id.collection));
        click(a, R.id.collection);
        String dialog = dialogText();
        assertTrue(dialog, dialog.contains("收藏成功\n请前往首页底部“企业->产品收藏”进行查看\n确定"));
        tapDialogButton("确定");
        assertEquals("已收藏", text(a, R.id.collection));
        // The collection is stored locally with LitePal, one row per user and product.
        assertEquals(1, LitePal.where("userId=? and productId=?", AppConstants.userId, "6").find(Product_Model.class).size());

        // A second screen for the same product reads the stored row and starts in the collected
        // state.
        High_Detail_Activity again = open(fromCollection(6), 5);
        assertEquals("已收藏", text(again, R.id.collection));
        click(again, R.id.collection);
        assertTrue(dialogText().contains("取消收藏\n该产品将从您的产品收藏中移除!"));
        tapDialogButton("确定");
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(again, R.id.collection));
        // Uncollecting removes the stored row, leaving none for this user.
        assertEquals(0, LitePal.where("userId=?", AppConstants.userId).find(Product_Model.class).size());
    }

    // job D2-18
    @Test
    public void opensDeclarationHelp() {
        High_Detail_Activity a = open(fromCollection(6), 4);
        click(a, R.id.toorbar_img_main_go);
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(Webview.class.getName(), help.getComponent().getClassName());
        assertEquals(ApiUrls.declareHelpUrl, help.getStringExtra("url"));
    }

    // The buy checks in order: no score, a low score (no QQ app), company info incomplete, another
    // region (取消, then 确定), a product the server refuses, a refused request.
    @Test
    public void buyChecks() {
        loggedIn();
        High_Detail_Activity a = open(fromAudit(2, 5), 5);
        click(a, R.id.buy);
        assertTrue(dialogText().contains("您还没有进行过评估,请先完成评估\n稍后再说\n我要评估"));
        tapDialogButton("我要评估");
        assertEquals(AssessmentActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A low score stops at the score dialog, where the contact button reports that no QQ
        // client is installed.
        assess(false);
        click(open(fromAudit(2, 5), 5), R.id.buy);
        assertTrue(dialogText().contains("您的企业评估分数不足71分,无法进行申报\n稍后再说\n联系客服"));
        tapDialogButton("联系客服");
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());

        assess(true);
        click(open(fromAudit(2, 5), 5), R.id.buy);
        assertTrue(dialogText().contains("企业信息尚未完善,请完善后再购买!\n确定"));

        // A company in another city reaches the region dialog: cancelling dismisses it, and a
        // second tap confirmed with the confirm button completes the purchase.
        completeCompanyInfo("深圳市");
        a = open(fromAudit(2, 5), 5);
        click(a, R.id.buy);
        assertTrue(dialogText().contains("您的企业注册地与产品所在地不符，是否确定购买?\n取消\n确定"));
        tapDialogButton("取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(a, R.id.buy);
        tapDialogButton("确定");
        waitFor("the purchase", () -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Agent 1 with product 18 passes the local checks but the server refuses it, so no screen
        // is started.
        a = open(fromAudit(1, 18), 5);
        click(a, R.id.buy);
        waitFor("the refusal", () -> "产品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        String url = ApiUrls.createDeclareUrl;
        // Port 1 refuses the create request, giving the network-failure toast; the address is
        // restored in finally.
        ApiUrls.createDeclareUrl = "http://127.0.0.1:1/declare/credateDeclare";
        try {
            click(a, R.id.buy);
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.createDeclareUrl = url;
        }
    }

    // An unknown product, refused detail and other-products requests; collecting while logged out.
    @Test
    public void detailErrors() {
        // With no login only four requests finish; an unknown product shows the not-found toast,
        // leaves the name empty, and sends a collect tap to LoginActivity.
        High_Detail_Activity a = open(fromCollection(999), 4);
        assertEquals("产品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.top_name));
        click(a, R.id.collection);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        String url = ApiUrls.productInfoUrl;
        // A refused product-info request shows the network-failure toast.
        ApiUrls.productInfoUrl = "http://127.0.0.1:1/product/productInfo";
        try {
            open(fromCollection(6), 4);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            ApiUrls.productInfoUrl = url;
        }

        url = ApiUrls.otherProductListUrl;
        // A refused other-products request shows the empty view with the request-failed title
        // instead of the list.
        ApiUrls.otherProductListUrl = "http://127.0.0.1:1/product/ortherList";
        try {
            a = open(fromCollection(6), 5);
            assertEquals(View.VISIBLE, a.findViewById(R.id.linear_empty_view).getVisibility());
            assertEquals("请求失败", text(a, R.id.empty_title));
        } finally {
            ApiUrls.otherProductListUrl = url;
        }
    }
}
