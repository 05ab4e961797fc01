/*
 * Checks the course category screen, reached from the main screen's course tab. It shows one tab
 * per category and one list page per tab, each loaded on its own. open takes the real navigation
 * path and rebuilds the activity from the captured intent. list finds a page's XListView by the
 * courseType argument of its fragment. The tests check tab order, that each page holds only its
 * own category's rows, that tapping a row hands over the courseId, and that a refused category
 * request shows a toast and the failure text.
 */
package com.zallerex.course_classify;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.main.MainActivity;
import com.zallerex.ocurse.CourseActivity;
import com.zallerex.utils.ApiUrls;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.course.CourseFragmentTest.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CourseClassifyActivityTest extends AppTest {

    static CourseClassifyActivity open() {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_layout_message));
        // The category entry exists only after the course tab's view is built, so the test waits
        // for it.
        waitFor("course tab", () -> main.findViewById(R.id.layout_fl) != null);
        click(main.findViewById(R.id.layout_fl));
        Intent intent = next(main, CourseClassifyActivity.class);
        return Robolectric.buildActivity(CourseClassifyActivity.class, intent).setup().get();
    }

    /** The list of the category page showing that course type. */
    static XListView list(CourseClassifyActivity a, String courseType) {
        // Only fragments whose view has been created are matched, so this returns null until the
        // page is attached. Callers therefore wait for a non-null result.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (courseType.equals(f.getArguments().getString("courseType")) && f.getView() != null) {
                return f.getView().findViewById(R.id.xListView);
            }
        }
        return null;
    }

    // job B-3
    @Test
    public void oneTabPerShownCategory() {
        CourseClassifyActivity a = open();
        assertEquals("课程分类", ((android.widget.TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        waitFor("tabs", () -> ((ViewGroup) a.findViewById(R.id.line_indicator)).getChildCount() > 0);
        // Tab labels must appear in this order, one per category.
        assertEquals("高企政策\n知识产权\n财税管理\n研发管理\n", shownText(a.findViewById(R.id.line_indicator)));
        assertEquals(View.GONE, a.findViewById(R.id.linear_empty_view).getVisibility());
        waitFor("first page rows", () -> list(a, "高企政策") != null && position(list(a, "高企政策"), "高企认定政策全解析") > 0);
        // A course of another category must be absent from this page; position returns -1 for a
        // missing title.
        assertEquals(-1, position(list(a, "高企政策"), "专利挖掘与布局"));

        // Tapping the second tab must move the pager to index 1, which loads that category's page.
        click(((ViewGroup) a.findViewById(R.id.line_indicator)).getChildAt(1));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        waitFor("second page rows", () -> list(a, "知识产权") != null && position(list(a, "知识产权"), "专利挖掘与布局") > 0);
        XListView lv = list(a, "知识产权");
        int p = position(lv, "专利挖掘与布局");
        lv.performItemClick(null, p, p);
        // The tapped course's id, 3, must reach CourseActivity.
        assertEquals(3, next(a, CourseActivity.class).getIntExtra("courseId", -1));
    }

    @Test
    public void refusedRequestSaysLoadFailed() {
        String saved = ApiUrls.courseTypeUrl;
        // The category request goes to an address that refuses it. The finally restores it, so
        // later tests load normally.
        ApiUrls.courseTypeUrl = "http://127.0.0.1:1/course/courseType";
        try {
            CourseClassifyActivity a = open();
            waitFor("error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the empty view must show the load-failed text.
            assertTrue(shownText(a.findViewById(R.id.linear_empty_view)).contains("加载失败"));
        } finally {
            ApiUrls.courseTypeUrl = saved;
        }
    }
}
