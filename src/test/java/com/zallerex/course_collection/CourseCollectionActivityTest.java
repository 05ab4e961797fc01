/*
 * Checks the course favourites screen, opened from the course tab's collect entry. A fresh account
 * must see the empty text. After the server is asked to collect course 5, a newly opened screen
 * must list that course as its only row, and tapping it opens CourseActivity with that id.
 */
package com.zallerex.course_collection;

import android.content.Intent;
import android.view.View;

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

public class CourseCollectionActivityTest extends AppTest {

    /** Opens the favourites from the course tab's txt_collect (the account is already logged in). */
    static CourseCollectionActivity open() {
        // Does not log in, so callers must call loggedIn first; later calls reuse the same
        // account.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_layout_message));
        waitFor("course tab", () -> main.findViewById(R.id.txt_collect) != null);
        click(main.findViewById(R.id.txt_collect));
        Intent intent = next(main, CourseCollectionActivity.class);
        return Robolectric.buildActivity(CourseCollectionActivity.class, intent).setup().get();
    }

    // job B-4
    @Test
    public void listsFavouritesOrSaysNone() {
        loggedIn();
        CourseCollectionActivity empty = open();
        assertEquals("课程收藏", ((android.widget.TextView) empty.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        // A fresh account has no favourites, so the empty view must become visible.
        waitFor("empty view", () -> empty.findViewById(R.id.linear_empty_view).getVisibility() == View.VISIBLE);
        assertTrue(shownText(empty).contains("暂无收藏"));

        // The collection is made on the server, and a new screen is opened so that it fetches the
        // list again.
        post(ApiUrls.collectCourseUrl, "courseId", "5");
        CourseCollectionActivity a = open();
        XListView lv = a.findViewById(R.id.xListView);
        waitFor("favourite row", () -> position(lv, "研发费用加计扣除实操") > 0);
        assertEquals(View.GONE, a.findViewById(R.id.linear_empty_view).getVisibility());
        // Position 1 is the first row after the header, so the course must be the only favourite.
        assertEquals(1, position(lv, "研发费用加计扣除实操"));
        lv.performItemClick(null, 1, 1);
        assertEquals(5, next(a, CourseActivity.class).getIntExtra("courseId", -1));
    }
}
