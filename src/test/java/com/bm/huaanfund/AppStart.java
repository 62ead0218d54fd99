/*
 * Resolves the launcher activity through the package manager, then walks the started screens: each
 * is built and set up, the main looper runs about five seconds, and the next started intent is
 * taken from the application first and from the screen second. The last screen that started is
 * laid out at 480 by 800 and drawn into a bitmap, then the server is stopped.
 */
package com.bm.huaanfund;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import fundserver.FundServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the app as Android does, from the
  * manifest's launcher activity against the server stand-in started in-process, follows the
 * screens it opens, prints the screen it reaches and
 * writes a PNG of it to target/screen.png. Surefire leaves it out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
		public void start() throws Exception {
		FundServer server = TestServer.start();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(App.getInstance().getPackageName());
		List<ResolveInfo> launchers = App.getInstance().getPackageManager().queryIntentActivities(main, 0);
		Intent next = main.setClassName(App.getInstance(), launchers.get(0).activityInfo.name);
		Activity screen = null;
		// Stops after ten screens, or earlier when a screen starts nothing.
		for (int i = 0; next != null && i < 10; i++) {
			Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
						try {
				screen = Robolectric.buildActivity(cls, next).setup().get();
			} catch (RuntimeException unfinished) {
				System.out.println("Next screen " + cls.getSimpleName() + " could not start: " + unfinished);
				break;
			}
			// Fifty rounds of 100 ms advance the looper clock by five seconds for delayed posts,
			// while the real sleeps give the server's replies time to arrive.
			for (int t = 0; t < 50; t++) {
								ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
				Thread.sleep(100);
			}
			next = shadowOf(App.getInstance()).getNextStartedActivity();
			if (next == null) {
				next = shadowOf(screen).getNextStartedActivity();
			}
		}
		System.out.println("Screen reached: " + screen.getClass().getSimpleName());
		View decor = screen.getWindow().getDecorView();
		// EXACTLY specs force the decor to the bitmap's 480 by 800 size whatever its content asks
		// for.
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/screen.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
				System.out.println("Wrote target/screen.png");
		server.stop();
	}
}
