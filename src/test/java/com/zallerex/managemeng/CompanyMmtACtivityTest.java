/*
 * Tests the company-management hub and its three tabs (declarations, bills, payment notice), plus
 * expired logins, failed requests and teardown while work is pending. fromCompanyTab opens
 * MainActivity on the company tab, taps a row and drains started Intents until the target appears;
 * openHub uses it to build the hub. list finds a tab's fragment by tag, row finds a list row by
 * its text, and tapDialogButton presses a button in the latest dialog. Some tests create
 * declarations as one phone number and view them as another; ApiServer.markPaid sets payment state
 * on the server directly. Swapped URLs are restored in finally.
 */
package com.zallerex.managemeng;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.alipay.PaymentResultActivity;
import com.zallerex.bean.BillBean;
import com.zallerex.managemeng.billfragment.adapter.BillAdapter;
import com.zallerex.managemeng.companyfragment.CompanyFragment;
import com.zallerex.login.LoginActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyMmtACtivityTest extends AppTest {

    /** Taps a row of MainActivity's company tab; returns the Intent of the target screen it starts. */
    public static Intent fromCompanyTab(int rowId, Class<?> target) {
        // The tab index is set before the activity is built, so it takes effect during setup and
        // the row to tap exists.
        AppConstants.currentTab = 4;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(rowId).performClick();
        // Idling runs the work the click posted, including starting the target activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // The loop body is empty because the condition itself pops Intents, skipping other
        // activities started earlier. It ends on a match or on null when the queue is empty, and
        // assertNotNull then reports the target's simple name.
        while ((next = shadowOf(main).getNextStartedActivity()) != null
                && !target.getName().equals(next.getComponent().getClassName())) {
        }
        assertNotNull(target.getSimpleName() + " started", next);
        return next;
    }

    static CompanyMmtACtivity openHub() {
        Intent hub = fromCompanyTab(R.id.company_lay_Business_management, CompanyMmtACtivity.class);
        return Robolectric.buildActivity(CompanyMmtACtivity.class, hub).setup().get();
    }

    static XListView list(CompanyMmtACtivity hub, String tag) {
        // The tag must already resolve to a fragment with a view, which is why callers wait for
        // the fragment before calling this.
        View root = hub.getSupportFragmentManager().findFragmentByTag(tag).getView();
        return (XListView) root.findViewById(R.id.xListView);
    }

    /** The row view (built by the list's adapter) whose texts contain the given text. */
    static View row(XListView lv, String text) {
        // Builds a fresh view per position with no convertView, so the match does not depend on
        // what is on screen. Returns the first match, or null when nothing matches, which the
        // waits treat as not yet loaded.
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, lv);
            if (shownText(v).contains(text)) {
                return v;
            }
        }
        return null;
    }

    static void tapDialogButton(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Asserting that the dialog is showing first makes a missing dialog fail here rather than
        // at the button lookup.
        assertTrue(d.isShowing());
        viewWithText(d.getWindow().getDecorView(), text).performClick();
    }

    // job D2-1
    @Test
    public void hubSwitchesTabs() {
        loggedIn("13900000001");
        CompanyMmtACtivity hub = openHub();
        TextView title = hub.findViewById(R.id.toorbar_txt_main_title);
        int blue = hub.getResources().getColor(R.color.colorPrimary);
        int grey = hub.getResources().getColor(R.color.hui);
        assertEquals("企业管理", title.getText().toString());
        assertEquals(blue, ((TextView) hub.findViewById(R.id.txt_Administration)).getCurrentTextColor());
        waitFor("declarations", () -> row(list(hub, "companyFragment"), "SB20240112003") != null);

        hub.findViewById(R.id.layout_bill).performClick();
        waitFor("bill tab", () -> hub.getSupportFragmentManager().findFragmentByTag("billFragment") != null);
        assertEquals("账单", title.getText().toString());
        assertEquals(blue, ((TextView) hub.findViewById(R.id.txt_bill)).getCurrentTextColor());
        assertEquals(grey, ((TextView) hub.findViewById(R.id.txt_Administration)).getCurrentTextColor());
        // Switching tabs hides the previous fragment instead of removing it, so it can still be
        // found by tag.
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("companyFragment").isHidden());

        hub.findViewById(R.id.layout_pay).performClick();
        waitFor("pay tab", () -> hub.getSupportFragmentManager().findFragmentByTag("payFragment") != null);
        assertEquals("支付", title.getText().toString());
        // List rows also use the id txt_pay, so the lookup is scoped to layout_pay to reach the
        // tab's own label.
        assertEquals(blue, ((TextView) hub.findViewById(R.id.layout_pay).findViewById(R.id.txt_pay)).getCurrentTextColor());
        assertTrue(hub.getSupportFragmentManager().findFragmentByTag("billFragment").isHidden());

        hub.findViewById(R.id.toorbar_layout_main_back).performClick();
        assertTrue(hub.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-enable clicks
    }

    // job D2-2
    @Test
    public void listsManagedDeclarations() {
        loggedIn("13900000001");
        // Marking the order paid before the hub opens means the first reply already shows it as
        // paid.
        ApiServer.markPaid(AppConstants.userId, "SB20240112003");
        CompanyMmtACtivity hub = openHub();
        XListView lv = list(hub, "companyFragment");
        waitFor("declarations", () -> row(lv, "SB20240112003") != null);
        View paid = row(lv, "SB20240112003");
        String text = shownText(paid);
        // Expects the exact text, including two spaces between the contact's name and phone
        // number.
        assertTrue(text, text.contains("蓝海新材料有限公司\n王芳  13900000002\n高企申报\n2024-01-12 11:00:00\n当前状态:"));
        assertEquals("支付成功", ((TextView) paid.findViewById(R.id.txt_pay)).getText().toString());
        // A paid order's button shows the success text and is disabled.
        assertFalse(paid.findViewById(R.id.txt_pay).isEnabled());
        assertEquals(View.GONE, hub.findViewById(R.id.progressbar).getVisibility());
    }

    // job D2-3
    @Test
    public void copiesDeclarationNumber() {
        loggedIn("13900000001");
        CompanyMmtACtivity hub = openHub();
        XListView lv = list(hub, "companyFragment");
        waitFor("declarations", () -> row(lv, "SB20240112003") != null);
        // The copy button is clicked on the detached row built by row(); its listener still opens
        // the dialog.
        row(lv, "SB20240112003").findViewById(R.id.txt_copy).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(shownText(d.getWindow().getDecorView()).contains("是否复制申报编号:\nSB20240112003"));
        tapDialogButton("复制");
        ClipboardManager cm = (ClipboardManager) hub.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SB20240112003", cm.getText().toString());
        // Copying puts the number on the clipboard, shows a toast and closes the dialog.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }

    // job D2-4
    @Test
    public void callsPersonInCharge() {
        loggedIn("13900000001");
        CompanyMmtACtivity hub = openHub();
        XListView lv = list(hub, "companyFragment");
        waitFor("declarations", () -> row(lv, "SB20240112003") != null);
        row(lv, "SB20240112003").findViewById(R.id.call_phone).performClick();
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否拨打:13900000002"));
        tapDialogButton("确定");
        // The dial Intent is read from the application's queue and carries the phone number as a
        // tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    // job D2-5
    @Test
    public void paysForDeclaration() {
        loggedIn("13900000002");
        // The declaration is created under the second account, and its number is taken from the
        // reply's result. The first account then logs in to manage it.
        String declareNo = post(ApiUrls.createDeclareUrl, "productId", "2", "agentId", "1", "declareType", "高企申报")
                .get("result").getAsString();
        loggedIn("13900000001");
        CompanyMmtACtivity hub = openHub();
        XListView lv = list(hub, "companyFragment");
        waitFor("new declaration", () -> row(lv, declareNo) != null);
        TextView pay = row(lv, declareNo).findViewById(R.id.txt_pay);
        assertEquals("去支付", pay.getText().toString());
        pay.performClick();
        Intent[] result = new Intent[1];
        // The one-element array lets the lambda keep the Intent it popped; since
        // getNextStartedActivity consumes Intents, the first non-null one must be kept.
        waitFor("the payment result page", () -> (result[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(PaymentResultActivity.class.getName(), result[0].getComponent().getClassName());
        // the real Alipay SDK takes a call less than 3 s after boot for a repeat (5000, 重复请求); Robolectric starts each test there
        assertEquals("5000", result[0].getStringExtra("resultStatus"));
        PaymentResultActivity page = Robolectric.buildActivity(PaymentResultActivity.class, result[0]).setup().get();
        // The result page shows failure for the status carried in the Intent.
        assertEquals("支付失败", ((TextView) page.findViewById(R.id.txt_result)).getText().toString());
    }

    // job D2-6
    @Test
    public void listsBills() {
        loggedIn("13900000001");
        ApiServer.markPaid(AppConstants.userId, "SB20240305001");
        String payDate = null;
        // The expected pay date is taken from the bill list reply itself. If no bill matches,
        // payDate stays null and the comparison below fails.
        for (JsonElement b : post(ApiUrls.billListUrl).getAsJsonArray("result")) {
            if ("SB20240305001".equals(b.getAsJsonObject().get("declareNo").getAsString())) {
                payDate = b.getAsJsonObject().get("payDate").getAsString();
            }
        }
        CompanyMmtACtivity hub = openHub();
        hub.findViewById(R.id.layout_bill).performClick();
        waitFor("bills", () -> hub.getSupportFragmentManager().findFragmentByTag("billFragment") != null
                && row(list(hub, "billFragment"), "编号:SB20240305001") != null);
        View bill = row(list(hub, "billFragment"), "编号:SB20240305001");
        assertEquals("高企申报服务费", ((TextView) bill.findViewById(R.id.name)).getText().toString());
        assertEquals(payDate, ((TextView) bill.findViewById(R.id.time)).getText().toString());
        // The amount is shown with two decimals followed by 元.
        assertEquals("12000.00元", ((TextView) bill.findViewById(R.id.money)).getText().toString());
    }

    // A bill whose name has one character still draws its row.
    @Test
    public void oneCharacterBillName() {
        BillBean.ResultEntity bill = new BillBean.ResultEntity();
        bill.setBillName("税");
        bill.setMoney(80);
        // Builds the row with a null parent, straight from a one-item adapter, without any
        // activity.
        View row = new BillAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(bill)).getView(0, null, null);
        assertEquals("税", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    // job D2-7
    @Test
    public void showsPaymentNotice() {
        loggedIn("13900000001");
        CompanyMmtACtivity hub = openHub();
        hub.findViewById(R.id.layout_pay).performClick();
        waitFor("pay tab", () -> hub.getSupportFragmentManager().findFragmentByTag("payFragment") != null
                && hub.getSupportFragmentManager().findFragmentByTag("payFragment").getView() != null);
        View root = hub.getSupportFragmentManager().findFragmentByTag("payFragment").getView();
        WebView web = root.findViewById(R.id.webview);
        // The payment tab's WebView loads payHelpUrl, and its QR image holds a bitmap.
        assertEquals(ApiUrls.payHelpUrl, shadowOf(web).getLastLoadedUrl());
        ImageView qr = root.findViewById(R.id.img_qr);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
    }

    // The declaration list: nothing managed, an expired login, a refused request.
    @Test
    public void declarationListBranches() {
        loggedIn();
        // Built without an Intent, the hub opens on the declaration tab; the plain login has
        // nothing managed, so the empty text shows once progress hides.
        CompanyMmtACtivity hub = Robolectric.buildActivity(CompanyMmtACtivity.class).setup().get();
        waitFor("the list reply", () -> hub.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertTrue(shownText(hub).contains("暂无申报"));

        // A token the server rejects clears the token and userId, starts LoginActivity and toasts
        // the server's message.
        AppConstants.token = "expired";
        CompanyMmtACtivity expired = Robolectric.buildActivity(CompanyMmtACtivity.class).setup().get();
        waitFor("the login page", () -> AppConstants.token.isEmpty());
        assertEquals("", AppConstants.userId);
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());

        String url = ApiUrls.agentManageListUrl;
        ApiUrls.agentManageListUrl = "http://127.0.0.1:1/declare/agentManageList";
        try {
            // Only the toast is checked here; the activity is not kept.
            Robolectric.buildActivity(CompanyMmtACtivity.class).setup();
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.agentManageListUrl = url;
        }
    }

    // Pay button by order status; a payment the server refuses; a refused request.
    @Test
    public void payButtonBranches() {
        loggedIn("13900000002");
        // Two orders for product 3 are created by the second account, and one of them is
        // cancelled.
        String paying = post(ApiUrls.createDeclareUrl, "productId", "3", "agentId", "1", "declareType", "高企申报")
                .get("result").getAsString();
        String cancelled = post(ApiUrls.createDeclareUrl, "productId", "3", "agentId", "1", "declareType", "高企申报")
                .get("result").getAsString();
        post(ApiUrls.cancelDeclareUrl, "declareNo", cancelled);
        loggedIn("13900000001");
        // The manager starts a payment on the other order, which turns its button to 继续支付 and
        // leaves it enabled.
        post(ApiUrls.appPayUrl, "declareNo", paying);
        CompanyMmtACtivity hub = Robolectric.buildActivity(CompanyMmtACtivity.class).setup().get();
        XListView lv = list(hub, "companyFragment");
        waitFor("the declarations", () -> row(lv, cancelled) != null);
        TextView again = row(lv, paying).findViewById(R.id.txt_pay);
        assertEquals("继续支付", again.getText().toString());
        assertTrue(again.isEnabled());

        // Paying the cancelled order is refused by the server: its message is toasted and no
        // activity starts.
        row(lv, cancelled).findViewById(R.id.txt_pay).performClick();
        waitFor("the server's answer", () -> "该申报已取消,不能支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(hub).getNextStartedActivity());

        String url = ApiUrls.appPayUrl;
        ApiUrls.appPayUrl = "http://127.0.0.1:1/payment/appPay";
        try {
            // With appPay failing, pressing the still-enabled button shows the network error
            // toast.
            again.performClick();
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.appPayUrl = url;
        }
    }

    // The bill list: no bills, an expired login, a refused request.
    @Test
    public void billListBranches() {
        // Setting the hub's tab before building opens it directly on the bills tab, as the title
        // check confirms.
        AppConstants.companyMmtTab = 2;
        loggedIn();
        CompanyMmtACtivity hub = Robolectric.buildActivity(CompanyMmtACtivity.class).setup().get();
        assertEquals("账单", ((TextView) hub.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        waitFor("the bill reply", () -> hub.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertTrue(shownText(hub).contains("暂无账单"));

        AppConstants.token = "expired";
        CompanyMmtACtivity expired = Robolectric.buildActivity(CompanyMmtACtivity.class).setup().get();
        waitFor("the login page", () -> AppConstants.token.isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());

        String url = ApiUrls.billListUrl;
        ApiUrls.billListUrl = "http://127.0.0.1:1/payment/bill/list";
        try {
            Robolectric.buildActivity(CompanyMmtACtivity.class).setup();
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.billListUrl = url;
        }
    }

    // The user leaves the hub before the list arrives, or while a payment runs: neither answer crashes.
    @Test
    public void leavingTheHubEarly() throws ReflectiveOperationException {
        loggedIn("13900000001");
        leaveBeforeTheReply(CompanyMmtACtivity.class);

        // the payment's result reaches the fragment's handler only after the screen is gone
        ActivityController<CompanyMmtACtivity> c = Robolectric.buildActivity(CompanyMmtACtivity.class).setup();
        CompanyFragment fragment = (CompanyFragment) c.get().getSupportFragmentManager().findFragmentByTag("companyFragment");
        c.pause().stop().destroy();
        // payHandler is private, so reflection reaches it. A message with what 6 and a
        // resultStatus map is then delivered after the activity is destroyed.
        Field handler = CompanyFragment.class.getDeclaredField("payHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(fragment)).sendMessage(Message.obtain(null, 6, Collections.singletonMap("resultStatus", "9000")));
        shadowOf(Looper.getMainLooper()).idle();
        // Handling the late message must start no activity from the destroyed hub and must not
        // throw.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
