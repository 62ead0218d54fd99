/*
 * Regroups whatever is typed into blocks of eachLength characters joined by delimiter (four and a
 * space unless the setters change them), and keeps the cursor at the end. The text watcher strips
 * every delimiter, rebuilds the grouped string, stores it in text and writes it back. That
 * write-back fires the watcher again, which stops at once because the content now equals text. The
 * focus listener also moves the cursor to the end whenever the field gains focus.
 */
package com.bm.huaanfund.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.edog.ELibrary;

/**
 * 自定义每隔4个字符插入1个指定字符的EditText
 */
public class DivisionPhoneNumberEditText extends EditText {

	static {
		ELibrary.getLibrary().i1("MzMw");
	}

	/**
	 * Group size. It must be non-null and positive, because afterTextChanged unboxes it and
	 * computes i % eachLength for every character after the first.
	 */
	private Integer eachLength;
	private String delimiter;
	/**
	 * Last string this view wrote back itself. afterTextChanged compares the new content against
	 * it to recognise its own setText and avoid endless recursion.
	 */
	private String text;
	public DivisionPhoneNumberEditText(Context context) {
		super(context);
		eachLength = 4;
		delimiter = " ";
		text = "";
		init();
	}
	public DivisionPhoneNumberEditText(Context context ,AttributeSet attrs) {
		super(context, attrs);
		eachLength = 4;
		delimiter = " ";
		text = "";
		init();
	}
	public DivisionPhoneNumberEditText(Context context ,AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		eachLength = 4;
		delimiter = " ";
		text = "";
		init();
	}
	/**
	 * Every constructor calls this after setting the defaults, so the watcher sees eachLength and
	 * delimiter already set.
	 */
	public void init(){
		addTextChangedListener(new DivisionTextWatcher());
		setOnFocusChangeListener(new DivisionFocusChangeListener());
	}
	public Integer getEachLength() {
		return eachLength;
	}
	public void setEachLength(Integer eachLength) {
		this.eachLength = eachLength;
	}
	public String getDelimiter() {
		return delimiter;
	}
	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}
	private class DivisionFocusChangeListener implements OnFocusChangeListener{
		static {
			ELibrary.getLibrary().i1("MzI4");
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// 获得焦点时光标放到末尾
			if (hasFocus) {
				setSelection(getText().length());
			}
		}
	}
	private class DivisionTextWatcher implements TextWatcher{
		static {
			ELibrary.getLibrary().i1("MzI5");
		}

		@Override
		public void afterTextChanged(Editable s) {
			// 自己写回的文字不再处理
			if (s.toString().equals(text)) {
				return;
			}
			// Example with the defaults: "1381234 5678" becomes plain "13812345678". The loop
			// inserts a delimiter before indices 4 and 8, giving "1381 2345 678".
			String plain = s.toString().replace(delimiter, "");
			StringBuilder divided = new StringBuilder();
			for (int i = 0; i < plain.length(); i++) {
				if (i > 0 && i % eachLength == 0) {
					divided.append(delimiter);
				}
				divided.append(plain.charAt(i));
			}
			text = divided.toString();
			// Replacing the whole text resets the cursor, so the next line moves it to the end; an
			// edit made mid-string therefore leaves the cursor at the end.
			setText(text);
			setSelection(text.length());
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}
	}
}
