/*
 * Reaches the agent menu the way a user does, checks its rows, and offers helpers that other tests
 * reuse. openFromCompanyTab logs in the seeded agent and opens the company tab of MainActivity. It
 * waits for that tab's block to show, then taps lay_collec4 on every poll until the tap starts
 * JoinManageActivity. started scans the shadow's start queue for a given screen class, and next
 * combines a row tap with that scan.
 */
package com.zallerex.join.joinmanage;

import android.app.Activity;
import android.content.Intent;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.join.productmanagement.ProductManActivity;
import com.zallerex.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.zallerex.agent_home_page.AgentHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JoinManageActivityTest extends AppTest {

    /** The 企业 tab's 入驻申请 row, tapped once the company block and the agent status have loaded. */
    public static JoinManageActivity openFromCompanyTab() {
        // This phone is the agent account whose status the loop below waits on.
        loggedIn("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.main_layout_company));
        waitFor("company block", () -> main.findViewById(R.id.company_lay_message).isShown()
                && main.findViewById(R.id.txt_msg).isShown());
        // A one-element array lets the lambda pass the found Intent out, because a captured local
        // must be effectively final.
        Intent[] started = new Intent[1];
        waitFor("the agent status", () -> {
            // The row is tapped again on every poll, because a tap made before the agent status
            // has arrived starts nothing that matches.
            tap(main.findViewById(R.id.lay_collec4));
            return (started[0] = started(main, JoinManageActivity.class)) != null;
        });
        return Robolectric.buildActivity(JoinManageActivity.class, started[0]).setup().get();
    }

    /** The next start of that screen; others (the home tab asks for the location permission) are skipped. */
    public static Intent started(Activity a, Class<?> screen) {
        // Each call removes one queued start, so starts that don't match are dropped for good;
        // null means the queue is empty and the method returns null.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Taps one row and returns its start, relying on started to skip anything queued earlier.
     */
    private static Intent next(JoinManageActivity a, int row, Class<?> screen) {
        tap(a.findViewById(row));
        return started(a, screen);
    }

    // job D1-9
    @Test
    public void opensTheAgentMenu() {
        JoinManageActivity a = openFromCompanyTab();
        String shown = shownText(a);
        for (String s : new String[]{"加盟管理", "申报管理", "代理商付款须知", "账户管理", "商品管理"}) {
            assertTrue(s, shown.contains(s));
        }
        // Each row passes its kind as the type string extra that Activity_AddFragment reads.
        assertEquals("declare", next(a, R.id.layout_declare, Activity_AddFragment.class).getStringExtra("type"));
        assertEquals("pay", next(a, R.id.layout_pay, Activity_AddFragment.class).getStringExtra("type"));
        assertEquals("bill", next(a, R.id.layout_bill, Activity_AddFragment.class).getStringExtra("type"));
        Intent products = next(a, R.id.layout_product_man, ProductManActivity.class);
        // The product row sends no extras at all.
        assertNull(products.getExtras());
        tap(a.findViewById(R.id.toorbar_layout_main_back));
        assertTrue(a.isFinishing());
    }
}
