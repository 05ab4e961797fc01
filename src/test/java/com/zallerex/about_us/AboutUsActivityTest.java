/*
 * Checks the about-us screen. It opens the company tab of MainActivity and taps the about-us
 * entry. It then builds AboutUsActivity from the intent that tap started, checks its title and
 * avatar, and checks that the back button finishes it.
 */
package com.zallerex.about_us;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;
import com.zallerex.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsActivityTest extends AppTest {

    // job A-14
    @Test
    public void showsTheAboutPageAndGoesBack() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.main_layout_company).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        m.findViewById(R.id.company_lay_about_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent i;
        // Other started intents are skipped. If none matches, i becomes null and the loop
        // condition throws NullPointerException, which fails the test.
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!i.getComponent().getClassName().equals(AboutUsActivity.class.getName()));

        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class, i).setup().get();
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.toorbar_txt_main_title)).getText().toString());
        assertTrue(a.findViewById(R.id.item_avatar).isShown());
        a.findViewById(R.id.toorbar_layout_main_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
