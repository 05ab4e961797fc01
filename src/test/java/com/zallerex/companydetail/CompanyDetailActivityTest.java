/*
 * Checks the company info screen, which requests the user's information and fills in labelled
 * fields. One test checks a full reply: every field is shown, and the licence image opens
 * WatchImagePhotoview with that image's url. A second test points the info URL at an unreachable
 * address and expects the error toast, a hidden progress bar and an image that starts nothing. A
 * third hands the class to AppTest's leaveBeforeTheReply.
 */
package com.zallerex.companydetail;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.utils.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static com.zallerex.managemeng.CompanyMmtACtivityTest.fromCompanyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyDetailActivityTest extends AppTest {

    // job D2-10
    @Test
    public void showsCompanyInfo() {
        // The number given to loggedIn must reappear as the contact number in the reply shown.
        loggedIn("13900000001");
        Intent intent = fromCompanyTab(R.id.txt_msg, CompanyDetailActivity.class);
        CompanyDetailActivity a = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        // The progress bar stays visible until the reply is handled, so its hiding marks the point
        // where the fields are filled.
        waitFor("the company info", () -> a.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        String text = shownText(a);
        assertTrue(text, text.contains("企业信息\n"));
        assertTrue(text, text.contains("企业名称\n星河软件科技有限公司\n联系电话\n13900000001\n信用代码\n91440300MA5F000001\n"));
        assertTrue(text, text.contains("邮箱\nliming@example.com\n技术领域\n电子信息技术\n负责人\n李明\n"));

        a.findViewById(R.id.img).performClick();
        // Runs the click's posted work before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WatchImagePhotoview.class.getName(), next.getComponent().getClassName());
        assertEquals("http://api.service.example:8084/files/img/license-10001.png", next.getStringExtra("url"));
    }

    // A refused request: an error toast, and the image opens nothing.
    @Test
    public void refusedRequest() {
        loggedIn("13900000001");
        String url = ApiUrls.userInfoUrl;
        // The URL is repointed only for this test; the finally puts it back even if an assertion
        // fails.
        ApiUrls.userInfoUrl = "http://127.0.0.1:1/user/userInfo";
        try {
            CompanyDetailActivity a = Robolectric.buildActivity(CompanyDetailActivity.class).setup().get();
            waitFor("the error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
            a.findViewById(R.id.img).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // With no info loaded, a tap on the image must start no activity.
            assertNull(shadowOf(a).getNextStartedActivity());
        } finally {
            ApiUrls.userInfoUrl = url;
        }
    }

    // The user leaves before the reply: it reaches no destroyed screen.
    @Test
    public void leavingBeforeTheReply() {
        loggedIn("13900000001");
        leaveBeforeTheReply(CompanyDetailActivity.class);
    }
}
