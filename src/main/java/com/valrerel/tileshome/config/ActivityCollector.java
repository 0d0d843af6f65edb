/*
 * Keeps a static list of live activities: BaseActivity adds each one and removes it on destroy,
 * and clearAll finishes every one still listed.
 */
package com.valrerel.tileshome.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity，退出登录时统一关闭
 */
public class ActivityCollector {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已登记的Activity
     */
    public static void clearAll() {
        // Loops over a copy so that changes to the list cannot disturb the iteration; later
        // removeActivity calls find nothing once clear has run.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
