/*
 * Collects a six-character trade password through six one-box EditTexts, either to set it for the
 * first time or to change it, depending on the byteFlag extra. onCreate runs findViews, init and
 * addListeners in that order: findViews stores the launching Intent, init copies its extras into
 * fields and picks the title, and addListeners wires each box to a TextChangeWatcher that moves
 * focus between boxes. When the sixth box fills, the watcher checks that every box has text and
 * that the entry is not a banned pattern, then hands the password to AccountPwdAgainActivity, or
 * only logs in change mode. In change mode with a stored trade password, addListeners also starts
 * a server check that ends in an SMS check request, whose error result reaches the handler field
 * through the listener classes in this package.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.HaoLog;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户交易密码设置
 */
@SuppressLint("HandlerLeak")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class AccountPwdActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Account-opening data carried over from the previous step. init replaces it when the Intent
	 * has a msMBean extra, it is forwarded to AccountPwdAgainActivity, and its bankno goes into
	 * the SMS check.
	 */
	MsMBean msMBean = new MsMBean();
	private TextView tv_top_title, info_error_txt;
	private RelativeLayout rl_info_error;
	private ImageView iv_back_operate;

	/**
	 * Mode read in init, 1 when the extra is missing. When it equals ShareDatas.MODIFY_CARD_PWD it
	 * selects the change-password path for the title, for addListeners and for what happens when
	 * the sixth box completes.
	 */
	private byte byteFlag = 0;
	private Button button;
	private EditText one, two, three, four, five, six;
	private SharedPreferencesUtil sp;
	/**
	 * Holds getIntent() from findViews, which init reads. When the sixth box completes outside
	 * change mode, it is replaced by the intent that starts AccountPwdAgainActivity.
	 */
	private Intent intent = null;

	private TextView setpwd_txt;
	private MDialog rdialog;

	/**
	 * Built from the six boxes when the sixth completes; what getEditTextFromIndex appends before
	 * that is replaced then.
	 */
	private String pw = "";
	/**
	 * Extras from the launching Intent, each set to "" by valueOf when absent. bandCardId and
	 * validToken go into the SMS check, and validCode decides in addListeners whether the password
	 * check runs first.
	 */
	String payseatno = "";
	String bankno = "";
	String bandCardId = "";
	String mobilePhone = "";
	String validCode = "";
	String validToken = "";

	/**
	 * Attached to boxes two to six. Returning false leaves every key event to the EditText's own
	 * handling.
	 */
	private View.OnKeyListener keyListener = new View.OnKeyListener() {
		static {
			ELibrary.getLibrary().i1("OA==");
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return false;
		}
	};

	/**
	 * Handler given to rdialog in init; its handleMessage does nothing with any message.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTA=");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	static {
		ELibrary.getLibrary().i1("ODgy");
	}

	/**
	 * These static accessors and the call* forwarders below let other classes in this package read
	 * fields and call private methods of a given instance.
	 */
	static RelativeLayout infoErrorLayoutOf(AccountPwdActivity activity) {
		return activity.rl_info_error;
	}

	static Button buttonOf(AccountPwdActivity activity) {
		return activity.button;
	}

	static void storeIntent(AccountPwdActivity activity, Intent intent) {
		activity.intent = intent;
	}

	static Intent intentOf(AccountPwdActivity activity) {
		return activity.intent;
	}

	static String passwordOf(AccountPwdActivity activity) {
		return activity.pw;
	}

	static SharedPreferencesUtil preferencesOf(AccountPwdActivity activity) {
		return activity.sp;
	}

	static MDialog dialogOf(AccountPwdActivity activity) {
		return activity.rdialog;
	}

	/**
	 * Watches one box, numbered 1 to 6. When the box gains text, focus moves to the next box; when
	 * it becomes empty, focus moves back, so typing fills the boxes left to right and deleting
	 * walks back.
	 */
	private class TextChangeWatcher implements TextWatcher {
		private int index = 0;

		static {
			ELibrary.getLibrary().i1("MTM=");
		}

		public TextChangeWatcher(int index) {
			super();
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {

			switch (index) {
			// For box one, emptying it keeps focus on one: three may be asked first when it has
			// text, but the last request is always for one.
			case 1:
				if (s.toString().equals("")) {
					if (three.getText().toString().length() > 0) {
						three.requestFocus();
					}
					one.requestFocus();
				} else {
					two.requestFocus();
				}
				break;
			case 2:
				if (s.toString().equals("")) {
					one.requestFocus();
				} else {
					three.requestFocus();
				}
				break;
			case 3:
				if (s.toString().equals("")) {
					two.requestFocus();
				} else {
					four.requestFocus();
				}
				break;
			case 4:
				if (s.toString().equals("")) {
					three.requestFocus();
				} else {
					five.requestFocus();
				}
				break;
			case 5:
				if (s.toString().equals("")) {
					four.requestFocus();
				} else {
					six.requestFocus();
				}
				break;
			// Filling the sixth box triggers validation; emptying it sends focus back to five.
			case 6:
				if (s.toString().equals("")) {
					five.requestFocus();
				} else {
					// 六位输入完成后校验密码
					String parawd = "";
					// On failure the helper has already shown the error and focused the first
					// empty box. The six setFlag calls turn every box grey, and each call also
					// appends box text to pw through getEditTextFromIndex, so pw is cleared
					// afterwards.
					if (!scanEditTextHasNull()) {
						setFlag(false, 0);
						setFlag(false, 1);
						setFlag(false, 2);
						setFlag(false, 3);
						setFlag(false, 4);
						setFlag(false, 5);
						pw = "";
						return;
					}
					// judgePassWord empties all six boxes itself on a banned pattern, so only the
					// colours and pw are reset here.
					if (!judgePassWord()) {
						setFlag(false, 0);
						setFlag(false, 1);
						setFlag(false, 2);
						setFlag(false, 3);
						setFlag(false, 4);
						setFlag(false, 5);
						pw = "";
						return;
					}

					// The six boxes as entered; pw is built here rather than left to the side
					// effects of getEditTextFromIndex.
					pw = one.getText().toString() + two.getText().toString() + three.getText().toString()
							+ four.getText().toString() + five.getText().toString() + six.getText().toString();
					// In change mode the password is only logged. Otherwise it is sent as the ack
					// extra together with the mode, msMBean and bandCardId, and this screen
					// finishes.
					if (sp != null && (byteFlag == ShareDatas.MODIFY_CARD_PWD)) {
						parawd = pw;
						HaoLog.lb("======parawd");
					} else {
						parawd = pw;
						intent = new Intent(AccountPwdActivity.this,
								AccountPwdAgainActivity.class);
						intent.putExtra("ack", parawd);
						intent.putExtra("byteFlag", byteFlag);
						intent.putExtra("msMBean", msMBean);

						intent.putExtra("bandCardId", bandCardId);
						startActivity(intent);
						finish();
					}
					pw = "";
				}
				break;
			}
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

	/**
	 * The order matters: findViews stores the Intent that init reads, and addListeners relies on
	 * sp, byteFlag and validCode, which init sets.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		setContentView(R.layout.activity_setpwd);
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);

		one = (EditText) findViewById(R.id.ps_one);
		two = (EditText) findViewById(R.id.ps_two);
		three = (EditText) findViewById(R.id.ps_three);
		four = (EditText) findViewById(R.id.ps_four);
		five = (EditText) findViewById(R.id.ps_five);
		six = (EditText) findViewById(R.id.ps_six);
		rl_info_error = (RelativeLayout) findViewById(R.id.rl_info_error);
		info_error_txt = (TextView) findViewById(R.id.info_error_txt);

		setpwd_txt = (TextView) findViewById(R.id.setpwd_txt);
		button = (Button) findViewById(R.id.btn);
		// 改变输入的文本的字体大小
		one.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		two.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		three.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		four.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		five.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		six.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
		// 调用setTypeFace方法
		setTypeface();
		// 传值
		intent = getIntent();

	}

	private void setTypeface() {

		Typeface typeFace = Typeface.createFromAsset(AccountPwdActivity.this
				.getAssets(), ShareDatas.typeface_path);
		// 修改文本字体
		one.setTypeface(typeFace);
		two.setTypeface(typeFace);
		three.setTypeface(typeFace);
		four.setTypeface(typeFace);
		five.setTypeface(typeFace);
		six.setTypeface(typeFace);

	}

	@Override
	public void init() {

		// rdialog must exist before any showErrorInfo call, and sp must exist before the mode
		// checks below and in addListeners.
		rdialog = new MDialog(AccountPwdActivity.this, mHandler);
		sp = new SharedPreferencesUtil(AccountPwdActivity.this);
		byteFlag = intent.getByteExtra("byteFlag", (byte) 1);
		// 开户：上一步（手机验证）带来的开户信息
		if (intent.getSerializableExtra("msMBean") != null) {
			// A missing msMBean extra keeps the empty MsMBean created with the field.
			msMBean = (MsMBean) intent.getSerializableExtra("msMBean");
		}
		bandCardId = valueOf(intent.getStringExtra("bandCardId"));
		mobilePhone = valueOf(intent.getStringExtra("mobilePhone"));
		validCode = valueOf(intent.getStringExtra("validCode"));
		validToken = valueOf(intent.getStringExtra("validToken"));
		payseatno = valueOf(intent.getStringExtra("payseatno"));
		bankno = valueOf(intent.getStringExtra("bankno"));

		// In change mode the title reads "change trade password", and when HAS_SET_TRADE_PWD is
		// anything other than SHARED_NO the prompt asks for the original trade password. Otherwise
		// the title reads "set trade password".
		if (sp != null && (byteFlag == ShareDatas.MODIFY_CARD_PWD)) {
			tv_top_title.setText("更改交易密码");
			if (!sp.getShardPreferences(sp.HAS_SET_TRADE_PWD).equals(
					sp.SHARED_NO)) {
				setpwd_txt.setText("请输入原交易密码");
			}
		} else {
			tv_top_title.setText("设置交易密码");
		}

	}

	/**
	 * Turns a missing string extra into "", so none of the fields set from extras is ever null.
	 */
	private static String valueOf(String extra) {
		return extra == null ? "" : extra;
	}

	@Override
	public void addListeners() {

		// Box one gets a watcher but no key or click listener. Boxes two to six also get
		// keyListener and this activity's onClick, which highlights the tapped box.
		one.setFocusable(true);
		one.setFocusableInTouchMode(true);
		one.addTextChangedListener(new TextChangeWatcher(1));

		two.setFocusable(true);
		two.setFocusableInTouchMode(true);
		two.addTextChangedListener(new TextChangeWatcher(2));
		two.setOnKeyListener(keyListener);
		three.setFocusable(true);
		three.setFocusableInTouchMode(true);
		three.addTextChangedListener(new TextChangeWatcher(3));
		three.setOnKeyListener(keyListener);

		four.setFocusable(true);
		four.setFocusableInTouchMode(true);
		four.addTextChangedListener(new TextChangeWatcher(4));
		four.setOnKeyListener(keyListener);

		five.setFocusable(true);
		five.setFocusableInTouchMode(true);
		five.addTextChangedListener(new TextChangeWatcher(5));
		five.setOnKeyListener(keyListener);

		six.setFocusable(true);
		six.setFocusableInTouchMode(true);
		six.addTextChangedListener(new TextChangeWatcher(6));
		six.setOnKeyListener(keyListener);
		iv_back_operate.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
		six.setOnClickListener(this);

		button.setOnClickListener(new AccountPwdConfirmClickListener(this));
		// The server check runs only in change mode and only when a trade password is stored; in
		// every other case box one simply takes focus.
		if (sp != null && !sp.getShardPreferences(sp.HAS_SET_TRADE_PWD).equals(sp.SHARED_NO)
				&& (byteFlag == ShareDatas.MODIFY_CARD_PWD)) {
			// With no validCode, the password check runs first and the SMS check is sent from its
			// callback (AccountPwdProcessCheckListener). Otherwise the check is sent at once.
			if (validCode == null || validCode.equals("")) {
				ProcessCheckJYPassword(new AccountPwdProcessCheckListener(this));

			} else {
				sendCheckAccount();
			}
		} else {
			one.requestFocus();
		}

	}

	static EditText callGetEditTextFromIndex(AccountPwdActivity activity, int index) {
		return activity.getEditTextFromIndex(index);
	}

	/**
	 * Maps index 0 to 5 onto boxes one to six and, as a side effect, appends that box's text to
	 * pw. An index outside 0 to 5 returns null and appends nothing.
	 */
	private EditText getEditTextFromIndex(int index) {
		EditText edit = null;
		switch (index) {
		case 0:
			pw = pw + one.getText().toString();
			edit = one;
			break;
		case 1:
			pw = pw + two.getText().toString();
			edit = two;
			break;
		case 2:
			pw = pw + three.getText().toString();
			edit = three;
			break;
		case 3:
			pw = pw + four.getText().toString();
			edit = four;
			break;
		case 4:
			pw = pw + five.getText().toString();
			edit = five;
			break;
		case 5:
			pw = pw + six.getText().toString();
			edit = six;
			break;
		default:
			break;
		}
		return edit;
	}

	static void callSetFlag(AccountPwdActivity activity, boolean isNull, int index) {
		activity.setFlag(isNull, index);
	}

	/**
	 * Colours the box at index 0 to 5: #116CC0 when isNull is true, as on a tap, and #9F9F9F
	 * otherwise, as after a failed entry. Because it goes through getEditTextFromIndex, each call
	 * also appends that box's text to pw.
	 */
	private void setFlag(boolean isNull, int index) {
		String desc = null;
		EditText edit = getEditTextFromIndex(index);
		if (isNull) {
			desc = "#116CC0";
		} else {
			desc = "#9F9F9F";
		}

		edit.setBackgroundColor(Color.parseColor(desc));
	}

	/**
	 * Back finishes the screen. A tap on boxes two to six highlights that box and, when it has
	 * text, moves the cursor to position 0, before the text.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;

		case R.id.ps_two:
			setFlag(true, 1);
			if (two.getText().toString().length() > 0) {
				two.setSelection(0);
			}
			break;
		case R.id.ps_three:
			if (three.getText().toString().length() > 0) {
				three.setSelection(0);
			}
			setFlag(true, 2);
			break;
		case R.id.ps_four:
			if (four.getText().toString().length() > 0) {
				four.setSelection(0);
			}
			setFlag(true, 3);
			break;
		case R.id.ps_five:
			if (five.getText().toString().length() > 0) {
				five.setSelection(0);
			}
			setFlag(true, 4);
			break;
		case R.id.ps_six:
			if (six.getText().toString().length() > 0) {
				six.setSelection(0);
			}
			setFlag(true, 5);
			break;
		default:
			break;
		}
	}

	static boolean callCheckHasNull(AccountPwdActivity activity) {
		return activity.checkHasNull();
	}

	/**
	 * 判断输入密码是否为都有
	 * 
	 * @return
	 */
	private boolean checkHasNull() {
		// Checks the boxes in order and stops at the first empty one, showing the prompt to enter
		// the trade password and focusing that box. It returns true only when all six hold text.
		if (one.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			one.setFocusable(true);
			one.setFocusableInTouchMode(true);
			one.requestFocus();
			return false;
		} else if (two.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			two.setFocusable(true);
			two.setFocusableInTouchMode(true);
			two.requestFocus();
			return false;
		} else if (three.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			three.setFocusable(true);
			three.setFocusableInTouchMode(true);
			three.requestFocus();
			return false;
		} else if (four.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			four.setFocusable(true);
			four.setFocusableInTouchMode(true);
			four.requestFocus();
			return false;
		} else if (five.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			five.setFocusable(true);
			five.setFocusableInTouchMode(true);
			five.requestFocus();
			return false;
		} else if (six.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			six.setFocusable(true);
			six.setFocusableInTouchMode(true);
			six.requestFocus();
			return false;
		} else {
			return true;
		}
	}

	static boolean callJudgePassWord(AccountPwdActivity activity) {
		return activity.judgePassWord();
	}

	/**
	 * Rejects two families of passwords. On a rejection it shows the message, empties all six
	 * boxes, focuses box one and returns false. The first test catches six equal trimmed boxes,
	 * such as A,A,A,A,A,A. Each later test joins the trimmed boxes and checks indexOf(...) == 0,
	 * which holds when the joined text equals the pattern or is a prefix of it. With one character
	 * per box that is an exact match, so "234567" is rejected while "765432" passes every test.
	 */
	private boolean judgePassWord() {

		if (one.getText().toString().trim()
				.equals(two.getText().toString().trim())
				&& two.getText().toString().trim()
						.equals(three.getText().toString().trim())
				&& three.getText().toString().trim()
						.equals(four.getText().toString().trim())
				&& four.getText().toString().trim()
						.equals(five.getText().toString().trim())
				&& five.getText().toString().trim()
						.equals(six.getText().toString().trim())) {
			showErrorInfo("交易密码不能为A11111、B22222、C33333等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("111111".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A11111、B22222、C33333等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("222222".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A11111、B22222、C33333等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("333333".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A11111、B22222、C33333等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("444444".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A11111、B22222、C33333等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("555555".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A11111、B22222、C33333等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("666666".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A11111、B22222、C33333等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("012345".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A12345、B23456、C34567等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("123456".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A12345、B23456、C34567等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("234567".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A12345、B23456、C34567等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("345678".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A12345、B23456、C34567等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else if ("456789".indexOf(one.getText().toString().trim()
				+ two.getText().toString().trim()
				+ three.getText().toString().trim()
				+ four.getText().toString().trim()
				+ five.getText().toString().trim()
				+ six.getText().toString().trim()) == 0) {
			showErrorInfo("交易密码不能为A12345、B23456、C34567等类似密码");
			one.setText("");
			two.setText("");
			three.setText("");
			four.setText("");
			five.setText("");
			six.setText("");
			one.requestFocus();
			return false;
		} else
			return true;
	}

	static boolean callScanEditTextHasNull(AccountPwdActivity activity) {
		return activity.scanEditTextHasNull();
	}

	/**
	 * Same checks and prompts as checkHasNull. The sixth-box watcher calls this one before
	 * judgePassWord.
	 */
	private boolean scanEditTextHasNull() {
		if (one.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			one.setFocusable(true);
			one.setFocusableInTouchMode(true);
			one.requestFocus();
			return false;
		} else if (two.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			two.setFocusable(true);
			two.setFocusableInTouchMode(true);
			two.requestFocus();
			return false;
		} else if (three.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			three.setFocusable(true);
			three.setFocusableInTouchMode(true);
			three.requestFocus();
			return false;
		} else if (four.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			four.setFocusable(true);
			four.setFocusableInTouchMode(true);
			four.requestFocus();
			return false;
		} else if (five.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			five.setFocusable(true);
			five.setFocusableInTouchMode(true);
			five.requestFocus();
			return false;
		} else if (six.getText().toString().length() == 0) {
			showErrorInfo("请输入交易密码");
			six.setFocusable(true);
			six.setFocusableInTouchMode(true);
			six.requestFocus();
			return false;
		} else {
			return true;
		}
	}

	static void callDebug(AccountPwdActivity activity, String msgString) {
		activity.DEBUG(msgString);
	}

	/**
	 * Logs at error level under HaoLog.DEBUGTag, and only when HaoLog.DEBUG is set.
	 */
	private void DEBUG(String msgString) {
		if (HaoLog.DEBUG) {
			Log.e(HaoLog.DEBUGTag, msgString);
		}
	}

	static Handler handlerOf(AccountPwdActivity activity) {
		return activity.handler;
	}

	static void callShowErrorInfo(AccountPwdActivity activity, String message) {
		activity.showErrorInfo(message);
	}

	/**
	 * The message is written into the dialog's shared static txt only when it is not empty. A null
	 * or empty message shows whatever text txt last held.
	 */
	private void showErrorInfo(String message) {
		HaoLog.lb("!!!!!!!!!!!!!!!!message!!!!!!!!!!!!!!!!!!=" + message);
		if (message != null && message.length() != 0) {
			MDialog.txt.setText(message);
		}
		rdialog.showErrorDialog();
	}

	/**
	 * Receives the flag from the network listeners (AccountPwdCheckVersionSuccessListener,
	 * AccountPwdErrorListener). what 7777777 is ignored and any other value finishes this screen.
	 */
	private Handler handler = new Handler() {
		static {
			ELibrary.getLibrary().i1("OQ==");
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 7777777) {
			} else
				finish();
		}
	};

	public void showRunningActivityDialog(final int tag) {
		rdialog.showDialog(tag, "");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void sendCheckAccount() {
		// Builds the same request as AccountPwdProcessCheckListener: idNo is the stored LOGIN_ME value
		// upper-cased, and the remaining fields are fixed or empty.
		sendCheckSms("", "", msMBean.bankno, "01", sp.getShardPreferences(sp.LOGIN_ME).toUpperCase(),
				"", bandCardId, "", "", "", "", "3", "", "", validToken, true);
	}

	static void callSendCheckSms(AccountPwdActivity activity, String z_password, String paySeatNo, String bankno,
			String idType, String idNo, String customerName, String bankAccount, String mobilePhone,
			String idValidateDate, String password, String validCode, String channel, String referralCode,
			String promotionFlag, String validToken, boolean isGetNewSessionKey) {
		activity.sendCheckSms(z_password, paySeatNo, bankno, idType, idNo, customerName, bankAccount, mobilePhone,
				idValidateDate, password, validCode, channel, referralCode, promotionFlag, validToken,
				isGetNewSessionKey);
	}

	/**
	 * Puts eleven of the arguments into a map keyed by their parameter names and posts
	 * SEND_CHECK_SMS, with a new MsMBean as the response type. isGetNewSessionKey both goes to
	 * ServerClient.post and selects the success listener: true uses
	 * AccountPwdCheckVersionSuccessListener with flag 7777777, false uses
	 * AccountPwdSuccessListener. sendCheckAccount and AccountPwdProcessCheckListener both pass
	 * true.
	 */
	private void sendCheckSms(String z_password, String paySeatNo, String bankno, String idType, String idNo,
			String customerName, String bankAccount, String mobilePhone, String idValidateDate, String password,
			String validCode, String channel, String referralCode, String promotionFlag, String validToken,
			boolean isGetNewSessionKey) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("paySeatNo", paySeatNo);
		params.put("bankno", bankno);
		params.put("idType", idType);
		params.put("idNo", idNo);
		params.put("customerName", customerName);
		params.put("bankAccount", bankAccount);
		params.put("mobilePhone", mobilePhone);
		params.put("validCode", validCode);
		params.put("channel", channel);
		params.put("validToken", validToken);
		// The code goes to the customer's phone; the answer only keeps this screen open (7777777).
		ServerClient.post(Constants.HandleTag.SEND_CHECK_SMS, params, isGetNewSessionKey, new MsMBean(),
				isGetNewSessionKey ? checkVersionSuccessListener(7777777) : successListener(), errorListener(7777777));
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {
		return new AccountPwdCheckVersionSuccessListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {

		return new AccountPwdSuccessListener(this);
	}

	private Response.ErrorListener errorListener(final int flag) {
		return new AccountPwdErrorListener(this, flag);
	}

	/**
	 * Returns mHandler, the handler rdialog was built with. It is a different object from the
	 * handler field, which finishes the screen.
	 */
	static Handler dialogHandlerOf(AccountPwdActivity activity) {
		return activity.mHandler;
	}
}
