/*
 * Tracks open activities in a static list so they can be finished together. Callers add activities
 * themselves, and finishAll ends each one and then terminates the process.
 */
package com.velrotro.util.manager;

import android.app.Activity;

import java.util.ArrayList;

public class ActivityManager {
	public static boolean openLog = true;

	private static ArrayList<Activity> activities = new ArrayList<Activity>();

	/**
	 * 添加
	 */
	public static void addActivity(Activity activity) {
		System.out.println("add a activity");
		activities.add(activity);
	}

	/**
	 * 移除
	 */
	public static void removeActivity(Activity activity) {
		System.out.println("remove a activity");
		// Skips finish() for null or already-finishing activities; the list entry is removed
		// either way.
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
		activities.remove(activity);
	}

	/**
	 * 退出所有Activity
	 */
	public static void finishAll() {
		System.out.println("finish all activities");
		if (activities.size() > 0) {
			// iterate over a copy, removeActivity modifies the list
			for (Activity activity : new ArrayList<Activity>(activities)) {
				removeActivity(activity);
			}
		}
		// Terminates the JVM with status 0 once every tracked activity has been finished.
		System.exit(0);
		
		System.exit(1);
	}

}
