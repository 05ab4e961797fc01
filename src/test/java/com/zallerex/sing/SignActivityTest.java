package com.zallerex.sing;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.bean.DeclareBean;
import com.zallerex.companydetail.WatchImagePhotoview;
import com.zallerex.declar_edetail.DeclareDetailActivity;
import com.zallerex.main.MainActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignActivityTest extends AppTest {

    /** Opens a declaration of the logged-in account as the declare tab does. */
    private static ActivityController<DeclareDetailActivity> detail(String declareNo) {
        DeclareBean list = new Gson().fromJson(post(ApiUrls.declareListUrl), DeclareBean.class);
        Intent intent = new Intent();
        for (DeclareBean.ResultEntity e : list.getResult()) {
            if (declareNo.equals(e.getDeclareNo())) {
                intent.putExtra("data", e);
            }
        }
        ActivityController<DeclareDetailActivity> c = Robolectric.buildActivity(DeclareDetailActivity.class, intent).setup();
        // the layout's own text already reads 去签字>; the answer sets it as HTML
        waitFor("signature rows", () -> ((TextView) c.get().findViewById(R.id.three_txt_2)).getText() instanceof android.text.Spanned);
        return c;
    }

    private static String acceptance(DeclareDetailActivity d) {
        return ((TextView) d.findViewById(R.id.three_txt_2)).getText().toString();
    }

    private static SignActivity openAcceptanceSign(DeclareDetailActivity d) {
        d.findViewById(R.id.layout_upload_data_Acceptance).performClick();
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("验收签字", intent.getStringExtra("signatureType"));
        return Robolectric.buildActivity(SignActivity.class, intent).setup().get();
    }

    /** The user allows the camera and storage permissions that saving asks for. */
    private static void allow() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 80, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 80, 0));
    }

    // job C-5
    @Test
    public void signAndUpload() {
        // changes only the acceptance signature of the seeded SB20240305001 (its step labels stay), once paid
        loggedIn("13900000001");
        allow();
        ApiServer.markPaid(AppConstants.userId, "SB20240305001");
        ActivityController<DeclareDetailActivity> c = detail("SB20240305001");
        SignActivity a = openAcceptanceSign(c.get());
        String text = shownText(a);
        assertTrue(text, text.contains("签字") && text.contains("13900000001于"));
        stroke(a.findViewById(R.id.B_name));
        a.findViewById(R.id.btn_save).performClick();
        waitFor("main screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, AppConstants.currentTab);
        assertEquals(View.VISIBLE, a.findViewById(R.id.toorbar_txt_main_go).getVisibility());
        assertEquals("重新签名并上传", ((TextView) a.findViewById(R.id.btn_save)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());

        c.pause().stop().restart().start().resume();
        waitFor("row reads 已上传", () -> acceptance(c.get()).contains("已上传"));
    }

    // job C-6
    @Test
    public void viewUploadedSignature() {
        loggedIn("13900000002");
        DeclareDetailActivity d = detail("SB20240112003").get();
        SignActivity a = openAcceptanceSign(d);
        assertEquals("重新签名并上传", ((TextView) a.findViewById(R.id.btn_save)).getText().toString());
        a.findViewById(R.id.toorbar_txt_main_go).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(WatchImagePhotoview.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").endsWith("/files/img/sign-3b.png"));
        WatchImagePhotoview w = Robolectric.buildActivity(WatchImagePhotoview.class, intent).setup().get();
        assertTrue(w.findViewById(R.id.photoView).isShown());
    }

    private static String save(SignActivity a) {
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_save).performClick();
        waitFor("answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refusalsShowAToastAndStay() {
        loggedIn();
        // the Intent DeclareDetailActivity sends, for a declaration this account does not own
        Intent intent = new Intent().putExtra("url", "").putExtra("type", "signature")
                .putExtra("signatureType", "资料签字").putExtra("number", "SB19990101001");
        SignActivity a = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.toorbar_txt_main_go).getVisibility());
        assertEquals("保存签名并上传", ((TextView) a.findViewById(R.id.btn_save)).getText().toString());
        a.findViewById(R.id.clear_path).performClick();
        // not allowed yet: the tap asks for the permissions and uploads nothing
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        tap(a.findViewById(R.id.btn_save));
        assertNotNull(started(PermissionActivity.class));
        assertNull(ShadowToast.getTextOfLatestToast());
        allow();
        assertEquals("申报不存在", save(a));

        String url = ApiUrls.uploadUrl;
        ApiUrls.uploadUrl = "http://127.0.0.1:1/upload/upload";
        try {
            assertEquals("", save(a));
        } finally {
            ApiUrls.uploadUrl = url;
        }
        url = ApiUrls.signatureUrl;
        ApiUrls.signatureUrl = "http://127.0.0.1:1/declare/signature";
        try {
            assertEquals("网络连接失败，请检查网络", save(a));
        } finally {
            ApiUrls.signatureUrl = url;
        }
        AppConstants.token = "expired";
        assertEquals("登录已失效,请重新登录", save(a));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertEquals(View.GONE, a.findViewById(R.id.toorbar_txt_main_go).getVisibility());
    }
}
