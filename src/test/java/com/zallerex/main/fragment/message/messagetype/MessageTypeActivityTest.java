/*
 * Tests the system-message list reached from the home page's message icon: listing, opening one
 * message, marking all as read, a type with no messages, and failed or slow requests. open()
 * follows the Intent that MainActivity starts and builds MessageTypeActivity from it, waiting
 * until a known title has a row. list, unread and readOnServer are read-only probes that the tests
 * combine to compare what the rows show with what the server reports. click, next, position and
 * row come from CourseFragmentTest, centre and tapAt from DeclareFragmentTest, and slow from
 * CourseListActivityTest.
 */
package com.zallerex.main.fragment.message.messagetype;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.bean.Message_Detail;
import com.zallerex.main.MainActivity;
import com.zallerex.messagedetail.MessageDetailActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.course.CourseFragmentTest.position;
import static com.zallerex.main.fragment.course.CourseFragmentTest.row;
import static com.zallerex.main.fragment.declare.DeclareFragmentTest.centre;
import static com.zallerex.main.fragment.declare.DeclareFragmentTest.tapAt;
import static com.zallerex.course_list.CourseListActivityTest.slow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessageTypeActivityTest extends AppTest {

    /** Opens the system messages from the home page's message icon. */
    static ActivityController<MessageTypeActivity> open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.message_img));
        Intent intent = next(main, MessageTypeActivity.class);
        assertEquals("系统消息", intent.getStringExtra("type"));
        ActivityController<MessageTypeActivity> c = Robolectric.buildActivity(MessageTypeActivity.class, intent).setup();
        // A position above 0 is taken as the sign that the row is present.
        waitFor("messages", () -> position(list(c.get()), "系统维护通知") > 0);
        return c;
    }

    static XListView list(MessageTypeActivity a) {
        return a.findViewById(R.id.xListView);
    }

    /**
     * A row counts as unread only when it is drawn at full opacity and its dot is VISIBLE; if
     * either is off, the row reads as read.
     */
    static boolean unread(MessageTypeActivity a, String title) {
        View r = row(list(a), title);
        return r.getAlpha() == 1f && r.findViewById(R.id.img_point).getVisibility() == View.VISIBLE;
    }

    /**
     * Posts a fresh query for the system-message type and returns whether the message with this id
     * has isRead equal to 1. An id missing from the result gives false.
     */
    static boolean readOnServer(int id) {
        for (JsonElement m : post(ApiUrls.messageByTypeUrl, "messageType", "系统消息").getAsJsonArray("result")) {
            if (m.getAsJsonObject().get("id").getAsInt() == id) {
                return m.getAsJsonObject().get("isRead").getAsInt() == 1;
            }
        }
        return false;
    }

    // job B-15
    @Test
    public void listsMessagesAndOpensOne() {
        loggedIn();
        ActivityController<MessageTypeActivity> c = open();
        MessageTypeActivity a = c.get();
        assertTrue(shownText(a.findViewById(R.id.activity_main_toolbar)).contains("系统消息\n全部已读"));
        assertTrue(unread(a, "欢迎使用企业服务平台"));
        assertTrue(unread(a, "系统维护通知"));
        assertTrue(shownText(row(list(a), "系统维护通知")).contains("本周六凌晨进行系统维护。"));

        int p = position(list(a), "系统维护通知");
        // The position is passed as both position and id, with no view.
        list(a).performItemClick(null, p, p);
        Intent intent = next(a, MessageDetailActivity.class);
        Message_Detail detail = (Message_Detail) intent.getSerializableExtra("message_detail");
        assertEquals("系统维护通知", detail.getTitle());
        // The opened row turns read at once, while the other rows stay unread. The server's flag
        // is waited for separately.
        assertTrue(!unread(a, "系统维护通知"));
        assertTrue(unread(a, "欢迎使用企业服务平台"));
        waitFor("read on the server", () -> readOnServer(4));

        MessageDetailActivity d = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        assertTrue(shownText(d).contains("系统维护通知\n2024-03-12 18:00:00\n本周六凌晨进行系统维护。"));

        // back from the detail: the list reloads once, with the row read
        int count = list(a).getAdapter().getCount();
        // Pause, stop, restart and resume imitate returning from the detail screen, which triggers
        // the reload.
        c.pause().stop().restart().resume();
        waitFor("reloaded", () -> list(a).getAdapter().getCount() == count && position(list(a), "系统维护通知") > 0);
        assertTrue(!unread(a, "系统维护通知"));
    }

    // job B-16
    @Test
    public void marksAllRead() {
        loggedIn();
        MessageTypeActivity a = open().get();
        click(a.findViewById(R.id.toorbar_txt_main_go));
        assertEquals("是否全部标记为已读\n取消\n确定\n", shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor("all read", () -> !unread(a, "欢迎使用企业服务平台") && !unread(a, "系统维护通知")
                && !unread(a, "企业自评功能上线") && !unread(a, "申报材料上传提醒"));
        assertTrue(readOnServer(1));
    }

    @Test
    public void emptyTypeAndRefusedRequests() {
        loggedIn();
        // a type without messages (the Intent the home page would send for it)
        Intent none = new Intent(RuntimeEnvironment.getApplication(), MessageTypeActivity.class).putExtra("type", "无此类型");
        MessageTypeActivity empty = Robolectric.buildActivity(MessageTypeActivity.class, none).setup().get();
        waitFor("empty view", () -> empty.findViewById(R.id.linear_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(empty).getVisibility());

        MessageTypeActivity a = open().get();
        String saved = ApiUrls.batchSetReadUrl;
        // The mark-all request fails, so a toast shows and the row stays unread; nothing changes
        // locally without the server's answer.
        ApiUrls.batchSetReadUrl = "http://127.0.0.1:1/mediaCenter/sysMessage/batchSetRead";
        try {
            click(a.findViewById(R.id.toorbar_txt_main_go));
            click(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            waitFor("error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(unread(a, "系统维护通知"));
        } finally {
            ApiUrls.batchSetReadUrl = saved;
        }

        saved = ApiUrls.messageByTypeUrl;
        ApiUrls.messageByTypeUrl = "http://127.0.0.1:1/mediaCenter/sysMessage/getListByType";
        try {
            ShadowToast.reset();
            // A list request that fails must still hide the progress view after the toast.
            MessageTypeActivity refused = Robolectric.buildActivity(MessageTypeActivity.class, none).setup().get();
            waitFor("error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, refused.findViewById(R.id.progress).getVisibility());
        } finally {
            ApiUrls.messageByTypeUrl = saved;
        }
    }

    @Test
    public void tapWhileTheListReloads() {
        loggedIn();
        ActivityController<MessageTypeActivity> c = open();
        // The row's centre is computed while the list is loaded, so the tap can hit that spot
        // during the reload.
        float[] second = centre(list(c.get()), "企业自评功能上线");
        String saved = ApiUrls.messageByTypeUrl;
        // slow wraps the list URL with a value of 1000, so the reply comes only after the tap
        // below.
        ApiUrls.messageByTypeUrl = slow(saved, 1000);
        try {
            // back from a message the list reloads; a tap on a row before the reply opens nothing
            c.pause().stop().restart().start().resume();
            tapAt(list(c.get()), second);
            // The tap during the reload must start no detail screen; the wait afterwards confirms
            // the list does come back.
            assertNull(started(MessageDetailActivity.class));
            waitFor("reloaded", () -> position(list(c.get()), "企业自评功能上线") > 0);
        } finally {
            ApiUrls.messageByTypeUrl = saved;
        }
    }
}
