/*
 * Opens HighActivity with an explicit Intent and checks its fixed list: the title, fifteen data
 * rows, the region and fee text of one row, and that tapping a row opens High_Detail_Activity
 * without a productId extra.
 */
package com.zallerex.high_techonlogy;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HighActivityTest extends AppTest {

    // job D2-19 (no screen starts HighActivity: explicit Intent)
    @Test
    public void listsFixedRows() {
        HighActivity a = Robolectric.buildActivity(HighActivity.class).setup().get();
        assertEquals("代理商", ((TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        XListView lv = a.findViewById(R.id.xListView);
        ListAdapter adapter = lv.getAdapter();
        // The adapter count includes XListView's header and footer views, so they are subtracted
        // to count data rows only.
        assertEquals(15, adapter.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        // Position 1 is an adapter position, counted with any header rows, and the same position
        // is clicked below with the row id equal to it.
        View row = adapter.getView(1, null, lv);
        String text = shownText(row);
        assertTrue(text, text.contains("所在区域: 北京市\n"));
        assertTrue(text, text.contains("收费标准: 8000 元起/单\n"));

        lv.performItemClick(row, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(High_Detail_Activity.class.getName(), next.getComponent().getClassName());
        // The detail is started with no product to load.
        assertFalse(next.hasExtra("productId"));
    }
}
