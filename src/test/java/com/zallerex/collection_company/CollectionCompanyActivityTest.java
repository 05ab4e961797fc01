/*
 * Checks the company favourites screen, which lists Company_Model rows stored in the local
 * database for the current user. saveCompany writes one row with fixed fields under the given user
 * id. The first test stores it for the logged-in user and expects one rendered row; tapping it
 * opens the agent home page and the back button finishes the screen. The second test stores the
 * row under another id and expects the empty view, so rows are filtered by userId.
 */
package com.zallerex.collection_company;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.agent_home_page.AgentHomeActivity;
import com.zallerex.sqlite_model.Company_Model;
import com.zallerex.utils.AppConstants;
import com.zallerex.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zallerex.managemeng.CompanyMmtACtivityTest.fromCompanyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionCompanyActivityTest extends AppTest {

    /** A collected company row as agent_home_page/AgentHomePresenterImpl.followAgent saves it. */
    static void saveCompany(String userId) {
        // These fields are the ones the row renders. save must succeed, or the test stops before
        // the screen opens.
        Company_Model c = new Company_Model();
        c.setUserId(userId);
        c.setAgentId(2);
        c.setCompanyName("华信知识产权代理有限公司");
        c.setHead("周强");
        c.setOfficeYears("十年及以上");
        c.setCompanyAddress("北京市");
        c.setMainBusiness("专利申请|商标注册|高企申报");
        c.setLogo("http://api.service.example:8084/files/img/logo-2.png");
        assertTrue(c.save());
    }

    // job D2-8
    @Test
    public void listsCollectedCompanies() {
        loggedIn();
        // Login has to come first, because the row is stored under the user id that loggedIn sets.
        saveCompany(AppConstants.userId);
        Intent intent = fromCompanyTab(R.id.lay_collec1, CollectionCompanyActivity.class);
        CollectionCompanyActivity a = Robolectric.buildActivity(CollectionCompanyActivity.class, intent).setup().get();
        assertEquals("公司收藏", ((TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        XListView lv = a.findViewById(R.id.xListView);
        // Position 1 skips the header. Calling getView builds the row directly, so its texts can
        // be compared without laying out the list. The head name is shown after a label.
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("华信知识产权代理有限公司\n工作人员:周强\n十年及以上\n北京市\n专利申请|商标注册|高企申报\n", shownText(row));
        // The pull-refresh hint must not appear anywhere on this screen.
        assertFalse(shownText(a), shownText(a).contains("下拉刷新"));
        assertEquals(View.GONE, a.findViewById(R.id.linear_empty_view).getVisibility());

        // The tap must hand the saved agentId, 2, to the agent home page.
        lv.performItemClick(row, 1, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AgentHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("agentId", 0));
        // The toolbar back button finishes the screen.
        a.findViewById(R.id.toorbar_layout_main_back).performClick();
        assertTrue(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce re-enable clicks
    }

    // Only the current user's rows are listed; none gives the empty texts.
    @Test
    public void emptyForOtherUsersRows() {
        loggedIn();
        saveCompany("someone-else");
        // Built without an intent, so the screen must work without extras.
        CollectionCompanyActivity a = Robolectric.buildActivity(CollectionCompanyActivity.class).setup().get();
        // No row belongs to the current user, so the list is GONE and only the empty texts are
        // shown.
        assertEquals(View.GONE, a.findViewById(R.id.xListView).getVisibility());
        assertTrue(shownText(a).contains("您还没有收藏，赶快去收藏吧!\n如果您有收藏的商铺，将在这里可以看到"));
    }
}
