/*
 * Checks the product favourites screen, which lists Product_Model rows stored locally for the
 * current user. saveProduct stores one row under the given user id. One test expects that row
 * rendered and a tap that opens the product detail with its productId. The other test stores the
 * row under another user and expects the empty view.
 */
package com.zallerex.collection_product;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.high_techonlogy_detail.High_Detail_Activity;
import com.zallerex.sqlite_model.Product_Model;
import com.zallerex.utils.AppConstants;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zallerex.managemeng.CompanyMmtACtivityTest.fromCompanyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionProductActivityTest extends AppTest {

    /** A collected product row as high_techonlogy_detail/DetailPresenterImpl.saveProduct saves it. */
    static void saveProduct(String userId) {
        // The fields set here feed the row's texts. No staff name is set, so the row shows its
        // placeholder instead.
        Product_Model p = new Product_Model();
        p.setUserId(userId);
        p.setAgentId(2);
        p.setProductId(6);
        p.setProductName("高企知识产权布局");
        p.setProductType("高企申报");
        p.setCompanyName("华信知识产权代理有限公司");
        p.setCompanyAddress("北京市");
        p.setOfficeYears("十年及以上");
        p.setMainBusiness("专利申请|商标注册|高企申报");
        p.setFeeScale("9800元起");
        p.setPrice("8000");
        assertTrue(p.save());
    }

    // job D2-9
    @Test
    public void listsCollectedProducts() {
        loggedIn();
        saveProduct(AppConstants.userId);
        Intent intent = fromCompanyTab(R.id.lay_collec2, CollectionProductActivity.class);
        CollectionProductActivity a = Robolectric.buildActivity(CollectionProductActivity.class, intent).setup().get();
        assertEquals("产品收藏", ((TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        XListView lv = a.findViewById(R.id.xListView);
        // Position 1 skips the header, and getView renders the row without layout.
        View row = lv.getAdapter().getView(1, null, lv);
        // The price line shows the feeScale value after its label. The price field, 8000, never
        // appears in the row.
        assertEquals("华信知识产权代理有限公司\n高企知识产权布局\n工作人员:暂无\n十年及以上\n北京市\n专利申请|商标注册|高企申报\n价格:9800元起\n", shownText(row));
        assertFalse(shownText(a), shownText(a).contains("下拉刷新"));

        // The tap must pass the saved productId, 6, to the detail screen.
        lv.performItemClick(row, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(High_Detail_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("productId", 0));
    }

    // Only the current user's rows are listed; none gives the empty texts.
    @Test
    public void emptyForOtherUsersRows() {
        loggedIn();
        saveProduct("someone-else");
        CollectionProductActivity a = Robolectric.buildActivity(CollectionProductActivity.class).setup().get();
        // No row belongs to the current user, so the list is GONE and the empty texts appear.
        assertEquals(View.GONE, a.findViewById(R.id.xListView).getVisibility());
        assertTrue(shownText(a).contains("您还没有收藏，赶快去收藏吧!\n如果您有收藏的产品，将在这里可以看到"));
    }
}
