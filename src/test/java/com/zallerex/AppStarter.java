package com.zallerex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zallerex.Splash_gride.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the app as a user does (the launcher activity, against the
 * stand-in server), waits out the splash and prints what each screen shows.
 */
public class AppStarter extends AppTest {
    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("SplashActivity", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(loadClass(next), next).setup().get();
        long end = System.currentTimeMillis() + 3000;
        waitFor("the home page", () -> System.currentTimeMillis() > end);
        print(main.getClass().getSimpleName(), main);
        Intent other;
        while ((other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("== also started: " + other.getComponent().getClassName());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void print(String name, Activity activity) {
        System.out.println("== " + name + " (" + activity.getTitle() + ")");
        System.out.println(shownText(activity));
    }
}
