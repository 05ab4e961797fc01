/*
 * Process-wide application object that exposes itself and one Volley request queue through static
 * getters and initialises LitePal at start. It also keeps a list of live activities, which
 * register themselves in onCreate and leave in onDestroy.
 */
package com.zallerex.application;

import android.app.Activity;
import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

public class DSLApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static DSLApplication instance;
    private static RequestQueue requestQueue;
    /**
     * Duplicates are ignored on add, so each activity appears at most once.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        requestQueue = Volley.newRequestQueue(this);
        LitePal.initialize(this);
    }

    public static DSLApplication getInstance() {
        return instance;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // A copy: finishing may call removeActivity while the list is walked.
        for (Activity activity : new ArrayList<>(activities)) {
            // Activities that are already finishing are left alone.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
