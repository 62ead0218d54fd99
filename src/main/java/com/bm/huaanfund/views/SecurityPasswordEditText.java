package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

@SuppressLint("NewApi")
public class SecurityPasswordEditText extends LinearLayout {
	Context context;

	/**
	 * Static, so every instance shares it. getPw() overwrites it with the calling instance's
	 * builder.
	 */
	public static String pw = "";
	private EditText mEditText;
	private ImageView oneTextView;
	private ImageView twoTextView;
	private ImageView threeTextView;
	private ImageView fourTextView;
	private ImageView fiveTextView;
	private ImageView sixTextView;
	ImageView[] imageViews;

	public SecurityEditCompleListener mListener;

	LayoutInflater inflater;
	InputMethodManager inputManager;
	View contentView;
	/**
	 * Holds the typed characters. Its length decides which dots show: length n means
	 * imageViews[0..n-1] are visible.
	 */
	StringBuilder builder = new StringBuilder();
	String str;

	private OnDeltelModifyListener onDeltelModifyListener;

	// 输入监听
	TextWatcher mTextWatcher = new TextWatcher() {
		static {
			// Runs once, when this anonymous class is first loaded.
			ELibrary.getLibrary().i1("MzYz");
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// 每输入一个字符就记入 builder 并清空输入框；输满六位时通知监听
			if (s.length() == 0) {
				return;
			}
			if (builder.length() < 6) {
				builder.append(s.toString());
				setTextValue();
			}
			s.clear();
			if (builder.length() == 6 && mListener != null) {
				mListener.onNumCompleted(builder.toString());
			}
		}
	};

	OnKeyListener keyListener = new OnKeyListener() {
		static {
			ELibrary.getLibrary().i1("MzY0");
		}

		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// 删除键删掉最后一位
			if (keyCode == KeyEvent.KEYCODE_DEL
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				delTextValue();
				if (onDeltelModifyListener != null) {
					onDeltelModifyListener.OnDeltelModified();
				}
				return true;
			}
			return false;
		}

	};

	public SecurityPasswordEditText(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public SecurityPasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public SecurityPasswordEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	// 获取密码
	public String getPw() {
		// Refreshes the shared pw from this instance's builder, so an earlier setPw() value is
		// replaced.
		pw = builder.toString();
		return pw;
	}

	// 设置密码
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void setPw(String pw) {
		// Only the shared static field changes. The builder and dots keep their state, so the next
		// getPw() returns the builder's text instead.
		this.pw = pw;
	}

	private void init() {

		inflater = LayoutInflater.from(context);
		initWidget();
	}

	private void initWidget() {
		// Inflated without a parent, so the XML root's layout params are ignored. The view is
		// sized by lParams when added at the end.
		contentView = inflater.inflate(R.layout.passwrod_edittext, null);

		mEditText = (EditText) contentView.findViewById(R.id.pwd_et);

		oneTextView = (ImageView) contentView.findViewById(R.id.pwd_one);
		twoTextView = (ImageView) contentView.findViewById(R.id.pwd_two);
		threeTextView = (ImageView) contentView.findViewById(R.id.pwd_three);
		fourTextView = (ImageView) contentView.findViewById(R.id.pwd_four);
		fiveTextView = (ImageView) contentView.findViewById(R.id.pwd_five);
		sixTextView = (ImageView) contentView.findViewById(R.id.pwd_six);
        LayoutParams lParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		mEditText.setFocusable(true);
		mEditText.setFocusableInTouchMode(true);
		mEditText.requestFocus();
		// A phone-style input type brings up the numeric dial pad instead of a full keyboard.
		mEditText.setInputType(InputType.TYPE_CLASS_PHONE);

		mEditText.addTextChangedListener(mTextWatcher);

		// 点击动作

		this.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 点击弹出软键盘
				mEditText.requestFocus();
				inputManager = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
			}
		});

		// 键盘监听
		mEditText.setOnKeyListener(keyListener);

		// Order matters: index i is the dot for the (i+1)th character.
		imageViews = new ImageView[] { oneTextView, twoTextView, threeTextView,
				fourTextView, fiveTextView, sixTextView };

		this.addView(contentView, lParams);
	}

	/**
	 * 设置字符
	 */
	protected void setTextValue() {
		// Call after appending, with at least one character in builder. With 3 characters,
		// imageViews[2] becomes visible. Past 6 no dot changes, but pw still updates.
		String str = builder.toString();

		int len = str.length();
		if (len <= 6) {
			imageViews[len - 1].setVisibility(View.VISIBLE);

		}
		pw = builder.toString();

	}

	/**
	 * 删除单个字符
	 */
	public void delTextValue() {
		// Removes the last character and hides its dot. With 4 characters, builder keeps 3 and
		// imageViews[3] goes invisible. Empty input returns with no change.
		str = builder.toString();

		int len = str.length();
		if (len == 0) {
			return;
		}

		if (len > 0 && len <= 6)
			builder.delete(len - 1, len);

		imageViews[len - 1].setVisibility(View.INVISIBLE);

	}

	/**
	 * 返回当前控件的EditTextView
	 */
	public EditText getEditText() {
		return mEditText;
	}

	/**
	 * 逐个删除已输入的字符
	 */
	public void hideImage() {
		// Six calls clear up to six characters. Calls after the builder is empty return early.
		for (int i = 0; i < 6; i++) {
			delTextValue();
		}
	}

	/**
	 * 监听接口，密码输入完成后，调用onNumCompleted方法
	 */
	public interface SecurityEditCompleListener {
		public void onNumCompleted(String ps);
	}

	/**
	 * Called by the key listener after the delete key removes a digit.
	 */
	public void setOnDeltelModifyListener(OnDeltelModifyListener l) {
		this.onDeltelModifyListener = l;
	}

	public interface OnDeltelModifyListener {
		public void OnDeltelModified();
	}

}
