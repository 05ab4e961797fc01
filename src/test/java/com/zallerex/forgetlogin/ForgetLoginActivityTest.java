/*
 * Exercises the password-reset screen reached from the login screen's forget link. The helpers
 * fill the four fields and tap a button, then return the toast that tap raised. The tests cover a
 * full reset that ends on the login screen, the order in which input checks stop, and the messages
 * for server refusals and failed requests. They read issued codes from ApiServer.currentCode. They
 * point ApiUrls fields at unreachable or local addresses for a while, restoring them in finally so
 * later tests reach the real server.
 */
package com.zallerex.forgetlogin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.login.LoginActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetLoginActivityTest extends AppTest {

    /**
     * Clicks the login screen's forget link and builds ForgetLoginActivity from the Intent that
     * click started, so the screen gets the same extras the login screen sends.
     */
    private static ForgetLoginActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_forget).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetLoginActivity.class, intent).setup().get();
    }

    /**
     * Sets all four fields every time, empty strings included, so values from an earlier case
     * never carry over.
     */
    private static void fill(Activity a, String phone, String code, String pwd1, String pwd2) {
        ((EditText) a.findViewById(R.id.regist_activity_phonenum)).setText(phone);
        ((EditText) a.findViewById(R.id.regist_activity_phonecode)).setText(code);
        ((EditText) a.findViewById(R.id.regist_activity_pwd1)).setText(pwd1);
        ((EditText) a.findViewById(R.id.regist_activity_pwb2)).setText(pwd2);
    }

    /**
     * Resets toasts first so the wait ends only on a toast raised by this tap, not one left over
     * from before.
     */
    private static String tap(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    // job C-3
    @Test
    public void resetPasswordOpensLogin() {
        // loggedIn returns the phone of a registered account; the token is then cleared so the
        // reset runs as a logged-out user.
        String phone = loggedIn();
        AppConstants.token = "";
        ForgetLoginActivity a = open();
        assertTrue(shownText(a).contains("忘记密码"));
        fill(a, phone, "", "", "");
        assertEquals("验证码已发送", tap(a, R.id.txt_send_sms));
        // After a sent code the button shows a countdown whose text ends with the seconds
        // character.
        assertTrue(((TextView) a.findViewById(R.id.txt_send_sms)).getText().toString().endsWith("秒"));

        // The code is read from the server for this phone, so the reset sends exactly the code
        // that was issued.
        fill(a, phone, ApiServer.currentCode(phone), "xyz789", "xyz789");
        assertEquals("修改成功", tap(a, R.id.regist_btn_regist));
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logging in through the API with the new password, encrypted as the app encrypts it,
        // returns the success code, proving the reset reached the server.
        assertEquals("000000", post(ApiUrls.loginUrl, "phone", phone, "password", EncryptUtils.encrypt("xyz789"))
                .get("code").getAsString());
    }

    @Test
    public void inputChecksStopInOrder() {
        ForgetLoginActivity a = open();
        // Each row holds phone, code, first password, second password and the expected toast, and
        // each row is valid up to one field. "123456" fails the letter-plus-digit rule before the
        // second password is looked at, and "abc" as the second password fails the same rule
        // before the match check.
        String[][] cases = {
                {"", "1", "abc123", "abc123", "请输入手机号"},
                {"139000", "1", "abc123", "abc123", "手机号码格式不正确"},
                {"13900000009", "", "abc123", "abc123", "请输入验证码"},
                {"13900000009", "1", "", "abc123", "请输入密码"},
                {"13900000009", "1", "123456", "123456", "请输入6-16位字母加数字"},
                {"13900000009", "1", "abc123", "", "请再次输入密码"},
                {"13900000009", "1", "abc123", "abc", "请输入6-16位字母加数字"},
                {"13900000009", "1", "abc123", "abc124", "两次密码不一致"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], tap(a, R.id.regist_btn_regist));
        }
        // The send-code button runs only the phone checks; a ten-digit number fails the format
        // check.
        fill(a, "", "", "", "");
        assertEquals("请输入手机号", tap(a, R.id.txt_send_sms));
        fill(a, "1390000000", "", "", "");
        assertEquals("手机号码格式不正确", tap(a, R.id.txt_send_sms));
        // None of the rejected taps started another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void serverRefusalsShowTheirMessage() throws Exception {
        ForgetLoginActivity a = open();
        // no code asked for in this screen: msgId is null and the request is refused
        fill(a, "13900000002", "123456", "abc123", "abc123");
        assertEquals("请求失败，请稍后重试", tap(a, R.id.regist_btn_regist));

        String phone = loggedIn();
        fill(a, phone, "", "", "");
        tap(a, R.id.txt_send_sms);
        // Picks a code sure to differ from the issued one: "000001" if the issued code is
        // "000000", otherwise "000000".
        String wrong = ApiServer.currentCode(phone).equals("000000") ? "000001" : "000000";
        fill(a, phone, wrong, "abc123", "abc123");
        assertEquals("验证码错误", tap(a, R.id.regist_btn_regist));

        // newPhone gives an unregistered number; the server still issues it a code but refuses the
        // reset.
        String unknown = newPhone();
        fill(a, unknown, "", "", "");
        tap(a, R.id.txt_send_sms);
        fill(a, unknown, ApiServer.currentCode(unknown), "abc123", "abc123");
        assertEquals("该手机号未注册", tap(a, R.id.regist_btn_regist));
        assertNull(shadowOf(a).getNextStartedActivity());

        String url = ApiUrls.verifyCodeUrl;
        // Port 1 refuses the connection, giving the network-failure toast and resetting the
        // countdown button to its retry text.
        ApiUrls.verifyCodeUrl = "http://127.0.0.1:1/user/getVerifyCode";
        try {
            fill(a, phone, "", "", "");
            assertEquals("网络连接失败，请检查网络", tap(a, R.id.txt_send_sms));
            assertEquals("重新获取", ((TextView) a.findViewById(R.id.txt_send_sms)).getText().toString());
        } finally {
            ApiUrls.verifyCodeUrl = url;
        }

        // a reset answered without a body (the stand-in always sends one; a local server here does not)
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", ex -> {
            // With the JDK HttpServer, a length of -1 sends the status with no response body.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        empty.start();
        url = ApiUrls.resetPasswordUrl;
        ApiUrls.resetPasswordUrl = "http://127.0.0.1:" + empty.getAddress().getPort() + "/user/restPassword";
        try {
            fill(a, unknown, ApiServer.currentCode(unknown), "abc123", "abc123");
            // A 200 answer with no body gives the failure toast and still hides the progress view.
            assertEquals("修改失败", tap(a, R.id.regist_btn_regist));
            assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        } finally {
            ApiUrls.resetPasswordUrl = url;
            empty.stop(0);
        }
    }
}
