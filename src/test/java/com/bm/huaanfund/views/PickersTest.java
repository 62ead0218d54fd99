/*
 * Checks that two pickers report the user's choice: DialogPicker hands its selected string to its
 * listener, and SpinerPopWindow reports the position of the clicked row.
 */
package com.bm.huaanfund.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.AbstractSpinerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	@Test
	public void dialogPickerHandsTheChosenItemToItsListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> chosen = new ArrayList<String>();
		// The third argument sets the starting row, so confirming without a change chooses index
		// 2, 半年.
		DialogPicker picker = new DialogPicker(activity, Arrays.asList("月", "季", "半年"), 2);
		picker.setListener(new DialogPicker.OnPickerFinished() {
			@Override
			public void onPickerFinished(String strChoosed) {
				chosen.add(strChoosed);
			}

			@Override
			public void onPickerCancel() {
				chosen.add("cancel");
			}
		});
		picker.show();
		ShadowDialog.getLatestDialog().findViewById(R.id.pw_sure).performClick();
		// Only the confirm result is recorded; the cancel callback was not called.
		assertEquals(Arrays.asList("半年"), chosen);
	}

	@Test
	public void spinerPopWindowReportsTheChosenRow() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Integer> rows = new ArrayList<Integer>();
		SpinerPopWindow window = new SpinerPopWindow(activity);
		// LinkedHashMap keeps insertion order, so row 2 is the third value, 军官证.
		LinkedHashMap<String, String> types = new LinkedHashMap<String, String>();
		types.put("0", "身份证");
		types.put("1", "护照");
		types.put("2", "军官证");
		window.refreshData(types, 0);
		window.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
			@Override
			public void onItemClick(int pos) {
				rows.add(pos);
			}
		});
		ListView list = (ListView) window.getContentView().findViewById(R.id.listview);
		assertEquals("军官证", list.getAdapter().getItem(2));
		// The row is clicked by position with no view, and the listener receives position 2.
		list.performItemClick(null, 2, 2);
		assertEquals(Arrays.asList(2), rows);
	}
}
