/*
 * Checks the shared AppManager stack under Robolectric: the last added activity is current, lookup
 * by class finds the matching one, finishing by class finishes and removes only that activity, and
 * finishing with no argument finishes the remaining one and empties the stack.
 */
package com.bm.huaanfund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

	public static class First extends Activity {
	}

	public static class Second extends Activity {
	}

	@Test
	public void keepsTheStackAndFinishesTheRightActivity() {
		AppManager manager = AppManager.getAppManager();
		// AppManager is a singleton, so earlier entries are cleared first; otherwise the current
		// activity and the size of one would not hold.
		manager.getStack().clear();
		Activity first = Robolectric.buildActivity(First.class).create().get();
		Activity second = Robolectric.buildActivity(Second.class).create().get();
		manager.addActivity(first);
		manager.addActivity(second);

		assertSame(second, manager.currentActivity());
		assertSame(first, manager.getActivity(First.class));

		manager.finishActivity(First.class);
		assertTrue(first.isFinishing());
		assertFalse(second.isFinishing());
		assertNull(manager.getActivity(First.class));
		assertEquals(1, manager.getStack().size());

		manager.finishActivity();
		assertTrue(second.isFinishing());
		assertTrue(manager.getStack().isEmpty());
	}
}
