/*
 * Tracks every live activity of the process so all of them can be finished at once when the player
 * quits. onCreate registers lifecycle callbacks that add an activity when it is created and remove
 * it when it is destroyed. The other stages are left empty because only creation and destruction
 * change the set. FNAdapterTapTapTest expects adapter init to store itself in mAdapter.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's Application: keeps the channel adapter and the activities that are running, so that
 * they can all be finished when the player quits.
 */
public class FNTapTapApplication extends Application {
    public static FNAdapterTapTap mAdapter;
    /**
     * Static and shared across the process; inside this class it is touched only by the lifecycle
     * callbacks and finishAllActivity.
     */
    private static final List<Activity> sActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void finishAllActivity() {
        // Iterates over a copy because a finished activity can reach onActivityDestroyed, which
        // removes it from sActivities; removing from the list being iterated would throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(sActivities)) {
            activity.finish();
        }
        // Clears at once so the list is empty even before the destroy callbacks arrive; their
        // later remove calls find nothing and change nothing.
        sActivities.clear();
    }
}
