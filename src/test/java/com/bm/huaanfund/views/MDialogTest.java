/*
 * Checks the two ways MDialog is used. In one, left and right buttons run their listeners and
 * close the dialog. In the other, a message dialog's confirm button sends a message to a Handler.
 */
package com.bm.huaanfund.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.utils.ShareDatas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MDialogTest {

	@Test
	public void eachButtonRunsItsListenerAndClosesTheDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> clicked = new ArrayList<String>();
		// A new dialog is built for each button, so one pass clicks cancel and the next clicks
		// confirm; the list then records left before right.
		for (int button : new int[] { R.id.tk_dialog_return, R.id.tk_dialog_sure }) {
			MDialog dialog = new MDialog(activity, true);
			dialog.setMessage("确定吗", 15);
			dialog.setLeftButton("取消", true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clicked.add("left");
				}
			});
			dialog.setRightButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clicked.add("right");
				}
			});
			dialog.show();
			assertTrue(dialog.isShowing());
			ShadowDialog.getLatestDialog().findViewById(button).performClick();
			// Clicking either button also dismisses the dialog.
			assertFalse(dialog.isShowing());
		}
		assertEquals("[left, right]", clicked.toString());
	}

	@Test
	public void showDialogShowsTheGivenTextAndConfirmReachesTheHandler() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Integer> messages = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				messages.add(msg.what);
			}
		};
		MDialog dialog = new MDialog(activity, handler);
		// showDialog sets the message text; the meaning of the first argument is not checked here.
		dialog.showDialog(2, "购买失败，请稍后再试");
		TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.al_message);
		assertEquals("购买失败，请稍后再试", message.getText().toString());
		assertTrue(dialog.isShowing());

		ShadowDialog.getLatestDialog().findViewById(R.id.tk_dialog_sure).performClick();
		// The handler's message is queued on the main looper, so the looper is idled before the
		// messages are counted.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals(1, messages.size());
		// The confirm button sends ShareDatas.COMFIRMTIME as the message's what.
		assertEquals(ShareDatas.COMFIRMTIME, (int) messages.get(0));
	}
}
