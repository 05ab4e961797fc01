/*
 * Checks that the image viewer closes in three ways: a tap on the photo, a long downward drag, and
 * the close button. open starts the viewer with an image url, and touch sends single MotionEvents
 * at x 100 with the given y, so each gesture is built from explicit down, move and up events.
 */
package com.zallerex.companydetail;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zallerex.AppTest;
import com.zallerex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WatchImagePhotoviewTest extends AppTest {

    static WatchImagePhotoview open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchImagePhotoview.class)
                .putExtra("url", "http://api.service.example:8084/files/img/license-10001.png");
        return Robolectric.buildActivity(WatchImagePhotoview.class, intent).setup().get();
    }

    static void touch(View v, int action, float y) {
        // Both the down time and the event time are now, so each event stands alone rather than
        // continuing a timed gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    // job D2-11
    @Test
    public void closesOnTapDragOrButton() {
        WatchImagePhotoview tapped = open();
        View photo = tapped.findViewById(R.id.photoView);
        assertFalse(tapped.isFinishing());
        // A down and an up at the same point count as a tap and must finish the screen.
        touch(photo, MotionEvent.ACTION_DOWN, 100);
        touch(photo, MotionEvent.ACTION_UP, 100);
        assertTrue(tapped.isFinishing());

        WatchImagePhotoview dragged = open();
        photo = dragged.findViewById(R.id.photoView);
        // Moves 600 pixels downward in two steps before lifting, a drag long enough to finish the
        // screen.
        touch(photo, MotionEvent.ACTION_DOWN, 100);
        touch(photo, MotionEvent.ACTION_MOVE, 400);
        touch(photo, MotionEvent.ACTION_MOVE, 700);
        touch(photo, MotionEvent.ACTION_UP, 700);
        assertTrue(dragged.isFinishing());

        WatchImagePhotoview closed = open();
        closed.findViewById(R.id.img).performClick();
        assertTrue(closed.isFinishing());
        // Runs the pending main-looper work left by the finishes and the click before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
