/*
 * Checks the six-digit trade-password keypad popup: digits build the password, delete removes the
 * last digit, a full six digits go once to the modify listener, and a seventh key is ignored.
 */
package com.bm.huaanfund.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

import com.bm.huaanfund.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardPopupWindowTest {

	/**
	 * KeyboardView's listener getter is protected, so reflection fetches it and the test sends key
	 * codes straight to it.
	 */
	private KeyboardView.OnKeyboardActionListener keys(KeyboardPopupWindow window) throws Exception {
		KeyboardView view = (KeyboardView) window.getContentView().findViewById(R.id.keyboard_view);
		Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
		m.setAccessible(true);
		return (KeyboardView.OnKeyboardActionListener) m.invoke(view);
	}

	@Test
	public void sixDigitsDeliverThePasswordDeleteRemovesTheLastAndASeventhIsIgnored() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		KeyboardPopupWindow window = new KeyboardPopupWindow(activity);
		final List<String> delivered = new ArrayList<String>();
		window.setOnModifyListener(new KeyboardPopupWindow.OnModifyListener() {
			@Override
			public void OnDeltelModified(String pwd) {
				delivered.add(pwd);
			}
		});
		KeyboardView.OnKeyboardActionListener keys = keys(window);
		for (char c : "123".toCharArray()) {
			keys.onKey(c, null);
		}
		// Delete drops '3', so "12" plus "4567" reaches six digits and is delivered as "124567".
		keys.onKey(Keyboard.KEYCODE_DELETE, null);
		for (char c : "4567".toCharArray()) {
			keys.onKey(c, null);
		}
		assertEquals(1, delivered.size());
		assertEquals("124567", delivered.get(0));

		// A seventh digit adds nothing: there is no second delivery, and pw still holds the six
		// digits.
		keys.onKey('8', null);
		assertEquals(1, delivered.size());
		assertEquals("124567", window.pw);
	}
}
