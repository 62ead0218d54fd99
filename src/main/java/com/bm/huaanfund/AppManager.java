/*
 * Declares a final singleton holder for a static Activity stack. The private constructor means
 * instances can only come from within the class. The static initializer calls ELibrary once, when
 * the class is first loaded and before any method here runs.
 */
package com.bm.huaanfund;

import android.app.Activity;

import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.Stack;

public final class AppManager {
	private static Stack<Activity> activityStack;
	private static AppManager instance;

	static {
		ELibrary.getLibrary().i1("MA==");
	}

	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
			activityStack = new Stack<Activity>();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public Activity currentActivity() {
		return activityStack.isEmpty() ? null : activityStack.lastElement();
	}

	public void finishActivity() {
		finishActivity(currentActivity());
	}

	public void finishActivity(Activity activity) {
		if (activity != null && activityStack.remove(activity) && !activity.isFinishing()) {
			activity.finish();
		}
	}

	public void finishActivity(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	public Activity getActivity(Class<?> cls) {
		for (Activity activity : activityStack) {
			if (activity.getClass().equals(cls)) {
				return activity;
			}
		}
		return null;
	}

	public void finishAllActivity() {
		while (!activityStack.isEmpty()) {
			finishActivity(activityStack.lastElement());
		}
	}

	public void appExit() {
		finishAllActivity();
	}

	public Stack<Activity> getStack() {
		return activityStack;
	}
}
