/*
 * Drives the main-business picker that the apply form opens from its lay_main_business row. Each
 * test builds a fresh ApplyActivity and taps that row. It checks that the next started Intent
 * targets SelectBusinessActivity and builds the picker from that same Intent, so the value handed
 * back on confirm lands in the form's main_business field. The cases are ticked boxes plus free
 * text, the refusal when nothing is chosen, and the leave-confirmation dialog on back.
 */
package com.zallerex.join.applyjoin;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zallerex.AppTest;
import com.zallerex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zallerex.agent_home_page.AgentHomeActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectBusinessActivityTest extends AppTest {

    /** The apply form (explicit Intent, see ApplyActivityTest) and the screen its main-business row opens. */
    private static SelectBusinessActivity openFrom(ApplyActivity apply) {
        tap(apply.findViewById(R.id.lay_main_business));
        // getNextStartedActivity removes the entry it returns, so each openFrom call uses up one
        // start, and a second picker needs a second tap.
        Intent intent = shadowOf(apply).getNextStartedActivity();
        assertEquals(SelectBusinessActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured Intent keeps whatever extras the form put on it, so the
        // picker starts as it would for real.
        return Robolectric.buildActivity(SelectBusinessActivity.class, intent).setup().get();
    }

    private static ApplyActivity apply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class);
        return Robolectric.buildActivity(ApplyActivity.class, intent).setup().get();
    }

    // job D1-7
    @Test
    public void choosesTheMainBusiness() {
        ApplyActivity apply = apply();
        SelectBusinessActivity s = openFrom(apply);
        assertTrue(shownText(s).contains("主营业务"));
        ((CheckBox) s.findViewById(R.id.check_1)).setChecked(true);
        ((CheckBox) s.findViewById(R.id.check_4)).setChecked(true);
        ((TextView) s.findViewById(R.id.qualifiedInfo)).setText("检测认证");
        // Worked case: the two ticked boxes' labels come first in box order, then the typed text,
        // all joined by '|', which gives the three-part value asserted below.
        tap(s.findViewById(R.id.toorbar_txt_main_go));
        assertTrue(s.isFinishing());
        // The result is read from the form activity, which is still alive after the picker
        // finishes.
        assertEquals("高企认定|财税服务|检测认证", ((TextView) apply.findViewById(R.id.main_business)).getText().toString());
    }

    @Test
    public void needsAChoiceAndAsksBeforeLeaving() {
        ApplyActivity apply = apply();
        SelectBusinessActivity s = openFrom(apply);
        // With no box ticked and no text, confirm only shows a toast and the picker stays open.
        tap(s.findViewById(R.id.toorbar_txt_main_go));
        assertEquals("请选择或填写主营业务", ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());

        ((TextView) s.findViewById(R.id.qualifiedInfo)).setText("检测认证");
        // Typed text alone is enough, and the stored value is then just that text with no
        // separator.
        tap(s.findViewById(R.id.toorbar_txt_main_go));
        assertTrue(s.isFinishing());
        assertEquals("检测认证", ((TextView) apply.findViewById(R.id.main_business)).getText().toString());

        SelectBusinessActivity back = openFrom(apply);
        tap(back.findViewById(R.id.toorbar_layout_main_back));
        // Back does not finish at once; it raises a dialog, which is read as the latest one
        // ShadowDialog recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shownText(dialog.getWindow().getDecorView()).contains("离开此页面数据将清除，确定要离开?"));
        // Choosing 留下 keeps the picker running. The next back tap raises a new dialog, which is
        // why getLatestDialog is read again before 离开 is tapped.
        tap(viewWithText(dialog.getWindow().getDecorView(), "留下"));
        assertFalse(back.isFinishing());
        tap(back.findViewById(R.id.toorbar_layout_main_back));
        tap(viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "离开"));
        assertTrue(back.isFinishing());
    }
}
