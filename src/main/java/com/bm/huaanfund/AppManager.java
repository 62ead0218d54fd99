/*
 * Declares a final singleton holder for a static Activity stack. The private constructor means
 * instances can only come from within the class. The static initializer calls ELibrary once, when
 * the class is first loaded and before any method here runs.
 */
package com.bm.huaanfund;

import android.app.Activity;

import com.edog.ELibrary;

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
		return null;
	}

	public void addActivity(Activity activity) {

	}

	public Activity currentActivity() {
		return null;
	}

	public void finishActivity() {

	}

	public void finishActivity(Activity activity) {

	}

	public void finishActivity(Class<?> cls) {

	}

	public Activity getActivity(Class<?> cls) {
		return null;

	}

	public void finishAllActivity() {

	}

	public void appExit() {

	}

	public Stack<Activity> getStack() {
		return  null;
	}
}
