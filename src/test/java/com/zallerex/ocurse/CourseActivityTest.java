/*
 * Drives CourseActivity under Robolectric against ApiServer. The tests cover showing a course's
 * details, favouriting, buying, sharing, asking for a lecturer, the rules that gate the video
 * player, and the toasts shown for errors. course builds the activity from an Intent carrying an
 * int "courseId" and returns only once the lecturer name has been filled in, which marks that the
 * details have been applied. Tests that swap a static URL or constant put the saved value back in
 * a finally block, so later tests see the normal value.
 */
package com.zallerex.ocurse;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sobot.chat.activity.SobotChatActivity;
import com.sobot.chat.api.model.Information;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.alipay.PaymentResultActivity;
import com.zallerex.myviews.MyListView;
import com.zallerex.regist_two.RegistTwoActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import cn.jzvd.JzvdStd;

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.course.CourseFragmentTest.position;
import static com.zallerex.course_list.CourseListActivityTest.slow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseActivityTest extends AppTest {

    /** Opens a course as every course row does: an Intent with int "courseId". */
    static ActivityController<CourseActivity> course(int courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("courseId", courseId);
        // setup runs create, start and resume in one step, so the details request is already under
        // way when waitFor begins.
        ActivityController<CourseActivity> c = Robolectric.buildActivity(CourseActivity.class, intent).setup();
        CourseActivity a = c.get();
        // The lecturer name stays empty until the details response has been applied, so a
        // non-empty text shows the screen is loaded.
        waitFor("course details", () -> ((TextView) a.findViewById(R.id.people_name)).getText().length() > 0);
        return c;
    }

    static String text(CourseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void touch(View v) {
        // The same time is used as both down time and event time, which makes a fresh ACTION_DOWN
        // at (10, 10) with no meta state; no up event follows, so only handlers that react to the
        // down see it.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    // job B-5
    @Test
    public void showsCourseDetail() {
        loggedIn();
        CourseActivity a = course(2).get();
        JzvdStd player = a.findViewById(R.id.videoplayer);
        assertEquals("http://api.service.example:8084/files/course-2.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("高企申报材料撰写实务", player.titleTextView.getText().toString());
        assertEquals("￥199.0", text(a, R.id.coursePrice));
        assertEquals("高企政策", text(a, R.id.courseType));
        assertTrue(text(a, R.id.playTimes).endsWith("人观看"));
        assertEquals("刘老师", text(a, R.id.people_name));
        assertEquals("资深申报顾问。", text(a, R.id.people_info));
        assertEquals("未收藏", text(a, R.id.txt_college));
        MyListView related = a.findViewById(R.id.mylistview);
        // The related list fills from its own request, so the row is looked up only after it
        // appears; clicking it must start a new CourseActivity with courseId 1.
        waitFor("related courses", () -> position(related, "高企认定政策全解析") >= 0);
        int p = position(related, "高企认定政策全解析");
        related.performItemClick(null, p, p);
        assertEquals(1, next(a, CourseActivity.class).getIntExtra("courseId", -1));

        click(a.findViewById(R.id.img_hide_show));
        // After one tap, the toggle's image must be the one created from arrow_up.
        assertEquals(R.mipmap.arrow_up, shadowOf(((android.widget.ImageView) a.findViewById(R.id.img_hide_show)).getDrawable()).getCreatedFromResId());
        click(a.findViewById(R.id.layout_top_back));
        assertTrue(a.isFinishing());
    }

    // job B-6
    @Test
    public void favouritesAndUnfavourites() {
        loggedIn();
        CourseActivity a = course(4).get();
        click(a.findViewById(R.id.txt_college));
        waitFor("favourited", () -> "已收藏".equals(text(a, R.id.txt_college)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.txt_college));
        waitFor("unfavourited", () -> "未收藏".equals(text(a, R.id.txt_college)));
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
    }

    // job B-7
    @Test
    public void buysPricedCourse() {
        loggedIn();
        CourseActivity a = course(3).get();
        Button pay = a.findViewById(R.id.pay_btn);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals("购买￥99.0", pay.getText().toString());
        click(pay);
        Intent[] result = new Intent[1];
        // Other activities may be started before the payment result, so each pass takes the next
        // started Intent and keeps only the one aimed at PaymentResultActivity.
        waitFor("payment result", () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && PaymentResultActivity.class.getName().equals(i.getComponent().getClassName())) {
                result[0] = i;
            }
            return result[0] != null;
        });
        String status = result[0].getStringExtra("resultStatus");
        assertNotNull(status);
        PaymentResultActivity r = Robolectric.buildActivity(PaymentResultActivity.class, result[0]).setup().get();
        // The returned status picks which of three messages the result screen must show; the
        // screen's full text is passed as the assertion message, so a failure shows what was
        // displayed.
        assertTrue(shownText(r), shownText(r).contains("9000".equals(status) ? "支付成功" : "6001".equals(status) ? "支付已取消" : "支付失败"));
    }

    // job B-8
    @Test
    public void sharesCourseLink() {
        loggedIn();
        CourseActivity a = course(5).get();
        click(a.findViewById(R.id.share_img));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        // The dialog title joins the course name and its detail link with a newline, and the list
        // must hold five share targets.
        assertEquals("研发费用加计扣除实操\nhttp://course.example/course/detail?courseId=5", shadowOf(board).getTitle().toString());
        assertEquals("WEIXIN", shadowOf(board).getItems()[0].toString());
        assertEquals(5, shadowOf(board).getItems().length);
        // Dismissing the board with back counts as a cancel and must end in the cancel toast.
        board.onBackPressed();
        waitFor("the cancel", () -> "取消了".equals(ShadowToast.getTextOfLatestToast()));
    }

    // job B-9
    @Test
    public void asksForLecturer() {
        loggedIn();
        // The key is set before the activity opens so that the chat Intent's Information carries
        // it; finally resets it to an empty string for other tests.
        AppConstants.sobotAppKey = "key-b9";
        try {
            CourseActivity a = course(1).get();
            assertEquals("如需讲师莅临指导,请点击前往咨询", text(a, R.id.txt_information));
            click(a.findViewById(R.id.txt_information));
            Intent chat = next(a, SobotChatActivity.class);
            assertEquals("key-b9", ((Information) chat.getSerializableExtra(SobotChatActivity.INFORMATION)).getAppkey());
        } finally {
            AppConstants.sobotAppKey = "";
        }
    }

    @Test
    public void videoAccessFollowsPaymentAndCompanyInfo() {
        loggedIn();
        // priced and unpaid: buy button, the player is blocked
        CourseActivity priced = course(3).get();
        // Touching the top layout of an unpaid priced course must be refused with a toast instead
        // of playing.
        touch(priced.findViewById(R.id.top_lay));
        assertEquals("未购买", ShadowToast.getTextOfLatestToast());
        // free, company info missing: prompt, and the button opens the company form
        CourseActivity free = course(1).get();
        Button pay = free.findViewById(R.id.pay_btn);
        assertEquals("免费课程观看需要先完善企业信息", pay.getText().toString());
        click(pay);
        assertNotNull(next(free, RegistTwoActivity.class));

        // A second user logs in and course 2 is marked paid for that user on ApiServer, so the
        // next screen must hide the buy button.
        loggedIn("13900000001");
        ApiServer.markPaid(AppConstants.userId, "2");
        // paid: no button, the player takes the touch
        CourseActivity paid = course(2).get();
        assertEquals(View.GONE, paid.findViewById(R.id.pay_btn).getVisibility());
        // Toasts are cleared first, so a null latest toast proves the touch produced no toast at
        // all.
        ShadowToast.reset();
        touch(paid.findViewById(R.id.top_lay));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // free with complete company info: no button once the status has arrived (reloaded on start)
        ActivityController<CourseActivity> c = course(6);
        // Going through stop and restart runs the start path again, which reloads the company
        // status; the button hides only after that answer arrives.
        c.pause().stop().restart().resume();
        waitFor("status applied", () -> c.get().findViewById(R.id.pay_btn).getVisibility() == View.GONE);
    }

    @Test
    public void companyStatusAfterTheDetailsSetsTheFreeCourseButton() {
        loggedIn("13900000001");
        String saved = ApiUrls.isPerfectInfoUrl;
        // slow(saved, 1000) replaces the company-status URL so its answer comes after the details;
        // the button must start with the prompt and still hide once the late status arrives.
        ApiUrls.isPerfectInfoUrl = slow(saved, 1000);
        try {
            // the details come first and find the company info not yet known
            CourseActivity free = course(6).get();
            assertEquals("免费课程观看需要先完善企业信息", ((Button) free.findViewById(R.id.pay_btn)).getText().toString());
            waitFor("status applied", () -> free.findViewById(R.id.pay_btn).getVisibility() == View.GONE);
            ShadowToast.reset();
            touch(free.findViewById(R.id.top_lay));
            assertEquals(null, ShadowToast.getTextOfLatestToast());
        } finally {
            ApiUrls.isPerfectInfoUrl = saved;
        }
    }

    @Test
    public void errorsShowToasts() {
        // logged out: favourite and buy are refused by the server
        CourseActivity a = course(3).get();
        click(a.findViewById(R.id.txt_college));
        waitFor("favourite refused", () -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未收藏", text(a, R.id.txt_college));
        ShadowToast.reset();
        click(a.findViewById(R.id.pay_btn));
        waitFor("buy refused", () -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        // no course: the server's message, and sharing has nothing to share
        Intent none = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class);
        CourseActivity b = Robolectric.buildActivity(CourseActivity.class, none).setup().get();
        waitFor("no course", () -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(b.findViewById(R.id.share_img));
        assertEquals("视屏加载失败", ShadowToast.getTextOfLatestToast());
        click(b.findViewById(R.id.pay_btn));

        String saved = ApiUrls.collectCourseUrl;
        // Loopback port 1 refuses the connection, so the favourite request fails at the network
        // level and shows the generic network toast.
        ApiUrls.collectCourseUrl = "http://127.0.0.1:1/course/collectionCourse";
        try {
            click(a.findViewById(R.id.txt_college));
            waitFor("refused request", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ApiUrls.collectCourseUrl = saved;
        }
    }
}
