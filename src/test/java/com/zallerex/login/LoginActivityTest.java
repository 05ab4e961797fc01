/*
 * Tests the login screen, both as the declare tab opens it for a logged-out user and on its own.
 * account takes a registered phone from loggedIn and blanks the AppConstants session fields, so
 * the app counts as logged out while the password stays known. type fills in phone and password
 * and clicks the button. A good login is checked for the token, the user name and the stored phone
 * and encrypted password, and afterwards the declare and company tabs must act as logged in.
 */
package com.zallerex.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.main.MainActivity;
import com.zallerex.utils.AppConstants;
import com.zallerex.utils.EncryptUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /** An account with password abc123 that is not logged in. */
    private static String account() {
        // Only the in-memory session fields are cleared below, so the account made here still
        // exists for the login.
        String phone = loggedIn();
        AppConstants.token = "";
        AppConstants.userId = "";
        AppConstants.userName = "";
        return phone;
    }

    private static LoginActivity open(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void type(Activity a, String phone, String pwd) {
        ((EditText) a.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.login_pwd)).setText(pwd);
        a.findViewById(R.id.login_btn).performClick();
    }

    // job C-1
    @Test
    public void logInFromTheDeclareTab() {
        String phone = account();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_layout_declare).performClick();
        Intent login;
        // Earlier starts are popped and thrown away until the login screen appears; if the queue
        // ran out first, login would be null and getComponent would throw.
        do {
            login = shadowOf(main).getNextStartedActivity();
        } while (!LoginActivity.class.getName().equals(login.getComponent().getClassName()));

        LoginActivity a = open(login);
        assertTrue(shownText(a).contains("登录"));
        type(a, phone, "abc123");
        // A successful login finishes the screen, which is the condition awaited here.
        waitFor("login", a::isFinishing);
        assertFalse(AppConstants.token.isEmpty());
        assertEquals(phone, AppConstants.userName);
        SharedPreferences sp = a.getSharedPreferences("Login_Info", Activity.MODE_PRIVATE);
        assertEquals(phone, sp.getString("phone", ""));
        // The stored password is compared by encrypting the known password the same way.
        assertEquals(EncryptUtils.encrypt("abc123"), sp.getString("password", ""));

        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what the main screen started meanwhile (permission requests)
        }
        // Now that the user is logged in, the declare tab switches straight to tab 2 without
        // starting anything.
        main.findViewById(R.id.main_layout_declare).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(2, AppConstants.currentTab);
        // Idling lets pending main-thread work from the tab switch run before the company tab is
        // chosen.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.main_layout_company).performClick();
        // The null check comes first because the company view may not be inflated yet while
        // polling; once logged in, the login prompt must be hidden.
        waitFor("company block", () -> main.findViewById(R.id.company_lay_message) != null
                && main.findViewById(R.id.company_lay_message).isShown()
                && !main.findViewById(R.id.company_lay_login).isShown());
    }

    private static String toastAfter(Activity a, String phone, String pwd) {
        // Without the reset, the toast left from the previous attempt would already satisfy the
        // wait.
        ShadowToast.reset();
        type(a, phone, pwd);
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksAndRefusalsKeepTheScreenOpen() {
        LoginActivity a = open(new Intent());
        // Each case fails a different check: an empty phone, a ten-digit number (one digit short
        // of the eleven used elsewhere), an empty password, then a wrong password.
        assertEquals("请输入手机号", toastAfter(a, "", "abc123"));
        assertEquals("手机号码格式不正确", toastAfter(a, "1390000000", "abc123"));
        assertEquals("请输入密码", toastAfter(a, "13900000002", ""));
        assertEquals("密码错误", toastAfter(a, "13900000002", "abc124"));
        String url = com.zallerex.utils.ApiUrls.loginUrl;
        // An unreachable login URL produces the network-failure toast; finally restores the static
        // field for later tests.
        com.zallerex.utils.ApiUrls.loginUrl = "http://127.0.0.1:1/user/login";
        try {
            assertEquals("网络连接失败，请检查网络", toastAfter(a, "13900000002", "abc123"));
        } finally {
            com.zallerex.utils.ApiUrls.loginUrl = url;
        }
        // After every refusal the spinner is hidden, the screen stays open and no token is set.
        assertEquals(View.GONE, a.findViewById(R.id.progress).getVisibility());
        assertFalse(a.isFinishing());
        assertTrue(AppConstants.token.isEmpty());
        a.findViewById(R.id.toorbar_layout_main_back).performClick();
        assertTrue(a.isFinishing());
    }
}
