/*
 * Wraps a full-width dialog that slides in at the bottom, holding a NumberPicker whose values 0 to
 * size−1 index the given strings. Clicking pw_sure reports the chosen string; pw_return reports a
 * cancel. Both then close the dialog, and with no listener set they only close it.
 */
package com.bm.huaanfund.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.bm.huaanfund.R;

import java.util.List;

/**
 * 从底部弹出的选择框（dialog_picker）：滚动选一项，确定后交给 OnPickerFinished
 */
public class DialogPicker implements View.OnClickListener {
	private Dialog dialog;
	private NumberPicker picker;
	private List<String> items;
	private OnPickerFinished listener;

	public interface OnPickerFinished {
		void onPickerFinished(String strChoosed);

		void onPickerCancel();
	}

	public DialogPicker(Context context, List<String> items, int selected) {
		this.items = items;
		dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.dialog_picker);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.AnimBottom);

		picker = (NumberPicker) dialog.findViewById(R.id.picker);
		// Displayed values are set while the range is still one value. An empty list makes
		// setMaxValue(-1) throw, so items must be non-empty.
		picker.setDisplayedValues(items.toArray(new String[0]));
		picker.setMinValue(0);
		picker.setMaxValue(items.size() - 1);
		picker.setValue(selected);
		// Without wrapping, scrolling stops at the first and last item instead of cycling.
		picker.setWrapSelectorWheel(false);
		dialog.findViewById(R.id.pw_return).setOnClickListener(this);
		dialog.findViewById(R.id.pw_sure).setOnClickListener(this);
	}

	public void setListener(OnPickerFinished listener) {
		this.listener = listener;
	}

	public void show() {
		dialog.show();
	}

	public void close() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pw_sure) {
			if (listener != null) {
				// The picker's value is an index into the same list that supplied the displayed
				// strings.
				listener.onPickerFinished(items.get(picker.getValue()));
			}
		} else if (listener != null) {
			listener.onPickerCancel();
		}
		// Closing after the callback lets the listener still read state; isShowing keeps a second
		// dismiss harmless.
		close();
	}
}
