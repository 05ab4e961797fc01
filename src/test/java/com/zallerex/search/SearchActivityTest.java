package com.zallerex.search;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.agent_home_page.AgentHomeActivity;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.main.MainActivity;
import com.zallerex.myviews.MyListView;
import com.zallerex.utils.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zallerex.main.fragment.course.CourseFragmentTest.click;
import static com.zallerex.main.fragment.course.CourseFragmentTest.next;
import static com.zallerex.main.fragment.course.CourseFragmentTest.position;
import static com.zallerex.main.fragment.course.CourseFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTest {

    /** Opens the search from the home page's search bar. */
    static SearchActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.search_view));
        Intent intent = next(main, SearchActivity.class);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Types into the search field and lets the 500 ms delay pass. */
    static void type(SearchActivity a, String text) {
        ((EditText) a.findViewById(R.id.editext_search)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static boolean shown(SearchActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    // job B-18
    @Test
    public void ranksAndSearches() {
        SearchActivity a = open();
        MyListView products = a.findViewById(R.id.ListView_one_product);
        MyListView agents = a.findViewById(R.id.ListView_one_company);
        waitFor("first lists", () -> products.getAdapter().getCount() > 0 && agents.getAdapter().getCount() > 0);
        assertTrue(shown(a, R.id.layout_one));
        TextView first = products.getAdapter().getView(0, null, products).findViewById(R.id.txt_num);
        assertEquals("1", first.getText().toString());
        assertEquals(R.drawable.search_txt_bg_1, shadowOf(first.getBackground()).getCreatedFromResId());
        assertTrue(shownText(row(agents, "华信知识产权代理有限公司")).contains("周强|十年及以上|9800元起"));
        int p = position(agents, "华信知识产权代理有限公司");
        agents.performItemClick(null, p, p);
        assertEquals(2, next(a, AgentHomeActivity.class).getIntExtra("agentId", -1));

        type(a, "专利");
        waitFor("typed results", () -> shown(a, R.id.layout_two));
        MyListView found = a.findViewById(R.id.ListView_two_product);
        assertEquals(0, position(found, "发明专利申请"));
        TextView name = found.getAdapter().getView(0, null, found).findViewById(R.id.txt_name);
        ForegroundColorSpan[] red = ((Spanned) name.getText()).getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(0xFFEF4F4F, red[0].getForegroundColor());
        assertEquals("专利", name.getText().subSequence(((Spanned) name.getText()).getSpanStart(red[0]),
                ((Spanned) name.getText()).getSpanEnd(red[0])).toString());
        assertTrue(position(a.findViewById(R.id.ListView_two_company), "华信知识产权代理有限公司") >= 0);
        found.performItemClick(null, 0, 0);
        assertEquals(8, next(a, High_Detail_Activity.class).getIntExtra("productId", -1));

        type(a, "没有这个产品");
        waitFor("no results", () -> shown(a, R.id.layout_three));
        type(a, "   ");
        assertTrue(shown(a, R.id.layout_one));
        assertTrue(!shown(a, R.id.layout_three));
        click(a.findViewById(R.id.txt_cancel));
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusedRequests() {
        String saved = ApiUrls.productSearchUrl;
        ApiUrls.productSearchUrl = "http://127.0.0.1:1/index/product/search";
        try {
            SearchActivity a = open();
            waitFor("error toast", () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
            type(a, "高企");
            waitFor("error text", () -> shown(a, R.id.layout_three)
                    && "网络连接失败，请检查网络".equals(((TextView) a.findViewById(R.id.txt_search_msg)).getText().toString()));
        } finally {
            ApiUrls.productSearchUrl = saved;
        }
    }
}
