/*
 * Checks the screen shown while an entry application is under review, using Robolectric. The test
 * starts the activity with an explicit Intent and reads its title, the visible layout_two panel
 * and the review message, then taps the toolbar back control and expects the activity to finish.
 */
package com.zallerex.join.applyjoin;

import android.content.Intent;
import android.view.View;

import com.zallerex.AppTest;
import com.zallerex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.zallerex.agent_home_page.AgentHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApplyDoingActivityTest extends AppTest {

    // job D1-8
    @Test
    public void showsTheUnderReviewPage() {
        // Only an explicit Intent reaches this screen: CompanyFragment's join-status branches compare with "".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyDoingActivity.class);
        // setup runs create, start and resume, so the layout is inflated before any text is read.
        ApplyDoingActivity a = Robolectric.buildActivity(ApplyDoingActivity.class, intent).setup().get();
        assertTrue(shownText(a).contains("申请入驻"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_two).getVisibility());
        assertTrue(shownText(a).contains("您的入驻申请已提交，正在审核中"));
        tap(a.findViewById(R.id.toorbar_layout_main_back));
        assertTrue(a.isFinishing());
    }
}
