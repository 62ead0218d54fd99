package com.bm.huaanfund.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bm.huaanfund.App;
import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.htttp.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	@Test
	public void appStartsAndLaunchActivityResumes() {
		App app = App.getInstance();
		assertNotNull(app);
		assertNotNull(app.mImageLoader);
		assertNotNull(app.getCache());
		assertNotNull(RequestManager.getRequestQueue());
		assertNotNull(App.typeFace);

		ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
		LaunchActivity activity = controller.get();
		assertTrue(activity.getWindow().getDecorView().isShown());
		assertSame(activity, AppManager.getAppManager().currentActivity());
	}
}
