package com.valrerel.haoniucookingoilbusiness.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open screens, kept by BaseActivity. A screen is added only after its initViews, so the login
 * screen that calls finishAll from initViews is not in the list yet and stays open.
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
     * 关闭所有已打开的页面
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
