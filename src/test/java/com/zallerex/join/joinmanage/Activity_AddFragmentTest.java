/*
 * Tests the single-fragment host screen that the agent menu opens for declarations, bills and the
 * payment notice. Each case taps a row on a JoinManageActivity reached through the company tab,
 * takes the started Intent for Activity_AddFragment and builds the host from it. It then checks
 * the toolbar title and which fragment sits in the R.id.fragment container. A hand-made Intent
 * with an unknown type shows that the container stays empty.
 */
package com.zallerex.join.joinmanage;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.managemeng.billfragment.BillFragment;
import com.zallerex.managemeng.companyfragment.CompanyFragment;
import com.zallerex.managemeng.pay.PayFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.zallerex.agent_home_page.AgentHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class Activity_AddFragmentTest extends AppTest {

    private static Activity_AddFragment open(Intent intent) {
        return Robolectric.buildActivity(Activity_AddFragment.class, intent).setup().get();
    }

    private static String title(Activity_AddFragment a) {
        return ((TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString();
    }

    private static Fragment shown(Activity_AddFragment a) {
        // The fragment is looked up by container id, so null means nothing was added, as in the
        // unknown-type case.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    // job D1-10
    @Test
    public void opensDeclarationsBillsAndPayNotice() {
        // One menu activity serves all three taps; started skips any other queued starts until it
        // reaches the next Activity_AddFragment.
        JoinManageActivity menu = JoinManageActivityTest.openFromCompanyTab();
        tap(menu.findViewById(R.id.layout_declare));
        Activity_AddFragment declare = open(JoinManageActivityTest.started(menu, Activity_AddFragment.class));
        assertEquals("企业管理", title(declare));
        assertTrue(shown(declare) instanceof CompanyFragment);

        tap(menu.findViewById(R.id.layout_bill));
        Activity_AddFragment bill = open(JoinManageActivityTest.started(menu, Activity_AddFragment.class));
        assertEquals("账单", title(bill));
        assertTrue(shown(bill) instanceof BillFragment);

        tap(menu.findViewById(R.id.layout_pay));
        Activity_AddFragment pay = open(JoinManageActivityTest.started(menu, Activity_AddFragment.class));
        // Only the ending is checked, so any prefix before the notice text is accepted.
        assertTrue(title(pay).endsWith("代理商付款须知"));
        assertTrue(shown(pay) instanceof PayFragment);
        tap(pay.findViewById(R.id.toorbar_layout_main_back));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anOtherTypeLeavesTheContainerEmpty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_AddFragment.class);
        // A type other than the three the menu sends adds no fragment, and setup still completes.
        intent.putExtra("type", "other");
        assertNull(shown(open(intent)));
    }
}
