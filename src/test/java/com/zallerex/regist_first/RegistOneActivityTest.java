/*
 * Tests the first registration screen, reached through the login screen's register link: sending a
 * code, the order of the input checks, the server's refusal messages and the toast for a refused
 * connection. open builds LoginActivity, clicks its link and builds RegistOneActivity from the
 * Intent that click started, so the screen gets whatever extras the login screen passes. sendCode
 * and submit clear the latest toast and then wait for a new one, so each message they report
 * belongs to that one click.
 */
package com.zallerex.regist_first;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.login.LoginActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistOneActivityTest extends AppTest {

    private static RegistOneActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_regist).performClick();
        // The Intent started by the click is used unchanged to build the registration screen.
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegistOneActivity.class, intent).setup().get();
    }

    private static void fill(Activity a, String phone, String code, String pwd1, String pwd2) {
        ((EditText) a.findViewById(R.id.regist_activity_phonenum)).setText(phone);
        ((EditText) a.findViewById(R.id.regist_activity_phonecode)).setText(code);
        ((EditText) a.findViewById(R.id.regist_activity_pwd1)).setText(pwd1);
        ((EditText) a.findViewById(R.id.regist_activity_pwb2)).setText(pwd2);
    }

    private static void sendCode(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.txt_send_sms).performClick();
        waitFor("code sent", () -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static String submit(Activity a) {
        ShadowToast.reset();
        a.findViewById(R.id.regist_btn_regist).performClick();
        // Because the toast was cleared before the click, any toast seen now was caused by this
        // submit and not by an earlier step.
        waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    // job C-2
    @Test
    public void registerOpensLogin() {
        RegistOneActivity a = open();
        assertTrue(shownText(a).contains("注册"));
        String phone = newPhone();
        fill(a, phone, "", "", "");
        sendCode(a);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) a.findViewById(R.id.txt_send_sms)).getText().toString().endsWith("秒"));

        // The code is read back from ApiServer for this phone, so the submit carries the code just
        // sent.
        fill(a, phone, ApiServer.currentCode(phone), "abc123", "abc123");
        assertEquals("注册成功", submit(a));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new phone and the encrypted password must succeed, which proves the
        // account was created with that password.
        assertEquals("000000", post(ApiUrls.loginUrl, "phone", phone, "password", EncryptUtils.encrypt("abc123"))
                .get("code").getAsString());
    }

    @Test
    public void inputChecksStopInOrder() {
        RegistOneActivity a = open();
        // Each row is phone, code, first password, second password and the expected toast. Every
        // field before the faulty one is valid, so exactly one check fails, which shows the checks
        // run top to bottom. For example, "1390000" fails the format check even though everything
        // after it is valid. "abcdef" and a second password of "12345" both get the
        // letters-and-digits message.
        String[][] cases = {
                {"", "1", "abc123", "abc123", "请输入手机号"},
                {"1390000", "1", "abc123", "abc123", "手机号码格式不正确"},
                {"13900000009", "", "abc123", "abc123", "请输入验证码"},
                {"13900000009", "1", "", "abc123", "请输入密码"},
                {"13900000009", "1", "abcdef", "abcdef", "请输入6-16位字母加数字"},
                {"13900000009", "1", "abc123", "", "请再次输入密码"},
                {"13900000009", "1", "abc123", "12345", "请输入6-16位字母加数字"},
                {"13900000009", "1", "abc123", "abc124", "两次密码不一致"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], submit(a));
        }
        fill(a, "", "", "", "");
        sendCode(a);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill(a, "23900000000", "", "", "");
        sendCode(a);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // Neither refused send may start another screen; the agreement link must then open one
        // whose "url" extra is agreementUrl.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.txt_regist_argument).performClick();
        assertEquals(ApiUrls.agreementUrl, shadowOf(a).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void serverRefusalsShowTheirMessage() {
        RegistOneActivity a = open();
        // no code asked for in this screen: msgId is null and the request is refused
        fill(a, newPhone(), "123456", "abc123", "abc123");
        assertEquals("请求失败，请稍后重试", submit(a));

        String phone = newPhone();
        fill(a, phone, "", "", "");
        sendCode(a);
        // Chooses whichever of the two six-digit strings differs from the real code, so the
        // submitted code is always wrong.
        String wrong = ApiServer.currentCode(phone).equals("000000") ? "000001" : "000000";
        fill(a, phone, wrong, "abc123", "abc123");
        assertEquals("验证码错误", submit(a));

        // This phone is already registered on ApiServer, so even its correct code must be refused.
        fill(a, "13900000001", "", "", "");
        sendCode(a);
        fill(a, "13900000001", ApiServer.currentCode("13900000001"), "abc123", "abc123");
        assertEquals("该手机号已注册", submit(a));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void refusedSendShowsTheNetworkError() {
        RegistOneActivity a = open();
        String url = ApiUrls.verifyCodeUrl;
        // Loopback port 1 refuses the connection; after the failure, the send label must show the
        // retry text instead of a countdown.
        ApiUrls.verifyCodeUrl = "http://127.0.0.1:1/user/getVerifyCode";
        try {
            fill(a, newPhone(), "", "", "");
            sendCode(a);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
            assertEquals("重新获取", ((TextView) a.findViewById(R.id.txt_send_sms)).getText().toString());
        } finally {
            ApiUrls.verifyCodeUrl = url;
        }
    }
}
