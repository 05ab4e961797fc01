package com.zallerex.course_list;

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

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.course.CourseFragmentTest.position;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CourseListActivityTest extends AppTest {

    /** Opens the course lists from the course tab's header entry (layout_zx / zr / jx). */
    static CourseListActivity open(int headerId) {
        loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_layout_message));
        waitFor("course tab", () -> main.findViewById(headerId) != null);
        click(main.findViewById(headerId));
        Intent intent = next(main, CourseListActivity.class);
        return Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
    }

    static View page(CourseListActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    // job B-2
    @Test
    public void showsChosenTab() {
        CourseListActivity a = open(R.id.layout_zr);
        assertEquals("课程列表", ((android.widget.TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        String tabs = shownText(a.findViewById(R.id.line_indicator));
        assertEquals("最新课程\n热门课程\n精选课程\n", tabs);
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        waitFor("hot rows", () -> page(a, Fragment_RM.class) != null
                && position((XListView) page(a, Fragment_RM.class).findViewById(R.id.xListView), "专利挖掘与布局") > 0);
        XListView lv = page(a, Fragment_RM.class).findViewById(R.id.xListView);
        // the most watched course comes first, right after the list's own header
        assertEquals(1, position(lv, "专利挖掘与布局"));
        lv.performItemClick(null, 1, 1);
        assertEquals(3, next(a, CourseActivity.class).getIntExtra("courseId", -1));

        click(((ViewGroup) a.findViewById(R.id.line_indicator)).getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        waitFor("featured rows", () -> page(a, Fragment_JX.class) != null
                && position((XListView) page(a, Fragment_JX.class).findViewById(R.id.xListView), "研发费用加计扣除实操") > 0);
    }

    @Test
    public void emptyReplyShowsNoData() {
        String saved = ApiUrls.newCourseListUrl;
        // a fresh account's favourites: a successful reply with no rows
        ApiUrls.newCourseListUrl = ApiUrls.collectionListUrl;
        try {
            CourseListActivity a = open(R.id.layout_zx);
            waitFor("empty view", () -> page(a, Fragment_ZX.class) != null
                    && page(a, Fragment_ZX.class).findViewById(R.id.linear_empty_view).getVisibility() == View.VISIBLE);
            assertTrue(shownText(page(a, Fragment_ZX.class)).contains("暂无数据"));
        } finally {
            ApiUrls.newCourseListUrl = saved;
        }
    }
}
