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
		// Runs once, when the class is first loaded, before any constructor.
		ELibrary.getLibrary().i1("MzMw");
	}

	/**
	 * Boxed Integer, so it can hold null, unlike an int.
	 */
	private Integer eachLength;
	private String delimiter;
	private String text;
	/**
	 * Every constructor sets the same defaults before calling init(): groups of 4 characters split
	 * by one space, and empty text. init() therefore always sees them.
	 */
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
	public void init(){
	}
	public Integer getEachLength() {
		return null;
	}
	public void setEachLength(Integer eachLength) {
	}
	public String getDelimiter() {
		return null;
	}
	public void setDelimiter(String delimiter) {
	}
	private class DivisionFocusChangeListener implements OnFocusChangeListener{
		static {
			ELibrary.getLibrary().i1("MzI4");
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {

		}
	}
	private class DivisionTextWatcher implements TextWatcher{
		static {
			ELibrary.getLibrary().i1("MzI5");
		}

		@Override
		public void afterTextChanged(Editable s) {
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
