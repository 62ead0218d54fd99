/*
 * Switches between fragments in one container. Each class gets a single instance per controller,
 * created on first use. Every switch is one transaction that hides all known fragments, then adds
 * or shows the chosen one.
 */
package com.bm.huaanfund.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one fragment per class in a container and shows the chosen one, hiding the others.
 */
public class FragmentController {
	private final FragmentManager fragmentManager;
	private final int containerId;
	private final Map<Class<? extends Fragment>, Fragment> fragments = new HashMap<Class<? extends Fragment>, Fragment>();

	public FragmentController(FragmentActivity activity, int containerId) {
		this.fragmentManager = activity.getSupportFragmentManager();
		this.containerId = containerId;
	}

	public Fragment showFragment(Class<? extends Fragment> clazz) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		for (Fragment fragment : fragments.values()) {
			transaction.hide(fragment);
		}
		Fragment fragment = fragments.get(clazz);
		if (fragment == null) {
			try {
				// newInstance needs a public no-argument constructor; a failure is rethrown as
				// IllegalStateException.
				fragment = clazz.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			fragments.put(clazz, fragment);
			transaction.add(containerId, fragment);
		} else {
			transaction.show(fragment);
		}
		// Allowing state loss lets a switch happen after the activity's state is saved. The cost
		// is that this transaction can be lost when the activity is restored.
		transaction.commitAllowingStateLoss();
		return fragment;
	}

	public Fragment getFragment(Class<? extends Fragment> clazz) {
		return fragments.get(clazz);
	}
}
