/*
 * Second step of setting a six-digit trade password: the user types the digits again into six
 * one-character boxes, confirm() joins them and compares the result with the first entry from the
 * "ack" extra, and submit() posts either an account-opening request or a trade-password change,
 * chosen by byteFlag. successListener() reads the response: on session expiry it resends the
 * opening with a new session key, or shows a re-login dialog for a password change. On success it
 * saves flags in shared preferences and moves on. All errors and mismatches go through the one
 * MDialog.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认交易密码：再次输入六位交易密码，与上一步（"ack"）相同时开户，成功后进入开户成功页；
 * byteFlag 为 ShareDatas.MODIFY_CARD_PWD 时改为设置（经短信验证的）新交易密码。
 */
@SuppressLint("HandlerLeak")
public class AccountPwdAgainActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_top_title, setpwd_txt;
	private ImageView iv_back_operate;
	private Button button;
	private EditText[] boxes;
	private byte byteFlag;
	private String ack = "";
	private String bandCardId = "";
	private String pw = "";
	private MsMBean msMBean = new MsMBean();
	private MDialog rdialog;
	private SharedPreferencesUtil sp;

	/**
	 * Passed to MDialog in init; a COMFIRMTIME message makes the dialog run trun().
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == ShareDatas.COMFIRMTIME) {
				rdialog.trun();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpwd);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		setpwd_txt = (TextView) findViewById(R.id.setpwd_txt);
		button = (Button) findViewById(R.id.btn);
		// This order of ids sets the order of the digits in confirm(): box 0 holds the first
		// digit.
		int[] ids = { R.id.ps_one, R.id.ps_two, R.id.ps_three, R.id.ps_four, R.id.ps_five, R.id.ps_six };
		boxes = new EditText[ids.length];
		Typeface typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
		for (int i = 0; i < ids.length; i++) {
			boxes[i] = (EditText) findViewById(ids[i]);
			boxes[i].setTypeface(typeFace);
		}
	}

	@Override
	public void init() {
		Intent intent = getIntent();
		ack = intent.getStringExtra("ack");
		// Defaults to 1 when the extra is missing; only ShareDatas.MODIFY_CARD_PWD selects the
		// password change, and any other value opens an account.
		byteFlag = intent.getByteExtra("byteFlag", (byte) 1);
		// Without the extra, the empty default bean stays, so submit can read validToken without a
		// null bean.
		if (intent.getSerializableExtra("msMBean") != null) {
			msMBean = (MsMBean) intent.getSerializableExtra("msMBean");
		}
		bandCardId = intent.getStringExtra("bandCardId");
		// Must exist before showErrorInfo runs, which can happen only after addListeners has
		// attached the watchers.
		rdialog = new MDialog(this, mHandler);
		sp = new SharedPreferencesUtil(this);
		tv_top_title.setText(byteFlag == ShareDatas.MODIFY_CARD_PWD ? "更改交易密码" : "设置交易密码");
		setpwd_txt.setText("请再次输入交易密码");
	}

	@Override
	public void addListeners() {
		iv_back_operate.setOnClickListener(this);
		button.setOnClickListener(this);
		for (int i = 0; i < boxes.length; i++) {
			final int index = i;
			boxes[i].addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// 输入后跳到下一格，删除后回到上一格；第六格输完即确认
					if (s.length() == 0) {
						// Math.max keeps focus on box 0 when box 0 itself is cleared.
						boxes[Math.max(0, index - 1)].requestFocus();
					} else if (index < boxes.length - 1) {
						boxes[index + 1].requestFocus();
					} else {
						// Filling the sixth box confirms at once; if an earlier box is still
						// empty, confirm reports missing input.
						confirm();
					}
				}
			});
		}
		boxes[0].requestFocus();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.btn:
			confirm();
			break;
		default:
			break;
		}
	}

	/** 两次输入相同才提交 */
	private void confirm() {
		// Reset, so repeated confirms do not add onto an earlier string.
		pw = "";
		for (EditText box : boxes) {
			pw += box.getText().toString();
		}
		// Only the total length is checked; for example "1", "2", "", "4", "5", "6" join to
		// "12456", length 5 < 6, so input is asked for.
		if (pw.length() < boxes.length) {
			showErrorInfo("请输入交易密码");
		} else if (!pw.equals(ack)) {
			showErrorInfo("两次输入的交易密码不一致，请重新输入");
			// Clearing from the last box backwards makes each watcher move focus one box left: box
			// 5 to 4, and so on to box 0, so the user starts again at the first box.
			for (int i = boxes.length - 1; i >= 0; i--) {
				boxes[i].setText("");
			}
		} else {
			submit(false);
		}
	}

	private void submit(boolean isGetNewSessionKey) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", pw);
		params.put("validToken", msMBean.validToken == null ? "" : msMBean.validToken);
		if (byteFlag == ShareDatas.MODIFY_CARD_PWD) {
			// The password change always passes false for a new session key and parses the reply
			// as a plain BaseBean.
			ServerClient.post(Constants.HandleTag.MODIFY_TRADE_PWD, params, false, new BaseBean(), successListener(),
					errorListener());
		} else {
			params.put("bandCardId", bandCardId == null ? "" : bandCardId);
			// Parsed as MsMBean, so the success branch can cast the response to read uin and
			// fundAccount.
			ServerClient.post(Constants.HandleTag.OPEN_ACCOUNT, params, isGetNewSessionKey, new MsMBean(), successListener(),
					errorListener());
		}
	}

	private Response.Listener<BaseBean> successListener() {
		return new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				// The branch depends on the z_funcCode the server echoes back, not on byteFlag.
				boolean open = Constants.HandleTag.OPEN_ACCOUNT.equals(response.z_funcCode);
				if (Constants.SESSION_INVALID.equals(response.code)) {
					// 开户不需要登录，换新会话重发；改密码需要重新登录
					if (open) {
						// Resends the same pw and params, now asking ServerClient for a new
						// session key.
						submit(true);
					} else {
						showRunningActivityDialog(5);
					}
				} else if (!Constants.SUCCESS.equals(response.code)) {
					showErrorInfo(response.msg);
				} else if (open) {
					// The cast holds because the opening request was posted with an MsMBean.
					MsMBean bean = (MsMBean) response;
					sp.saveString(SharedPreferencesUtil.LOGIN_ME, bean.uin);
					sp.saveString(SharedPreferencesUtil.HAS_SET_TRADE_PWD, SharedPreferencesUtil.SHARED_YES);
					Intent intent = new Intent(AccountPwdAgainActivity.this, AccountSucceedActivity.class);
					intent.putExtra("fundaccount", bean.fundAccount);
					startActivity(intent);
					// Finishing removes this screen, so back from the success page does not return
					// to password entry.
					finish();
				} else {
					sp.saveString(SharedPreferencesUtil.HAS_SET_TRADE_PWD, SharedPreferencesUtil.SHARED_YES);
					showToast("交易密码设置成功");
					finish();
				}
			}
		};
	}

	private Response.ErrorListener errorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showErrorInfo(VolleyErrorHelper.getMessage(error, AccountPwdAgainActivity.this));
			}
		};
	}

	private void showErrorInfo(String message) {
		// The message is put on the static MDialog.txt before the dialog is shown, so the text
		// must be set first.
		MDialog.txt.setText(message);
		rdialog.showErrorDialog();
	}

	public void showRunningActivityDialog(int tag) {
		rdialog.showDialog(tag, "");
	}
}
