/*
 * Runs the risk assessment. The start page asks the server for the customer's existing result, and
 * the assessment button fetches the questions. The same activity then swaps to a question layout
 * and collects one option per question. The answers are posted, after which the result is fetched
 * again and shown in RiskAssessResultActivity. All three posts go to
 * RiskAssessmentSuccessListener, which dispatches on the response's function code to
 * callQuestions, callAnswered or callResult. The answers live in sb, one letter per answered
 * question, so its length is also the index of the question on screen.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.AssessAnswerBean;
import com.bm.huaanfund.bean.AssessQuestionBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.RiskAssessListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CustomButton;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:风险评测页面
 */
@SuppressLint("HandlerLeak")
public class RiskAssessmentActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView ivBack, ivInfo;
	private TextView title, tvInfo;
	private TextView tvInfoOne,tvInfoTwo;
	private Button btnAssess;
	private CustomButton btnResult;
	private MDialog mydialog,rdialog;
	private SharedPreferencesUtil sp;
	private Typeface typeFace;
	/**
	 * customerNo is read from preferences in init and sent with every request. applicationNo stays
	 * null until an answer response arrives, which is how callResult tells a fresh result from one
	 * looked up on entry.
	 */
	private String customerNo, applicationNo;
	/**
	 * Set true whenever the running dialog is shown and false when the handler receives ERROR.
	 */
	private boolean IsDialog = false;
	private AssessQuestionBean assessQuestionBean = new AssessQuestionBean();
	private AssessAnswerBean assessAnswerBean = new AssessAnswerBean();
	private List<AssessQuestionBean.QuestionBean> questionList = new ArrayList<AssessQuestionBean.QuestionBean>();
	private RiskAssessListBean riskAssessListBean = new RiskAssessListBean();
	private List<RiskAssessListBean.RiskAssessBean> resultList = new ArrayList<RiskAssessListBean.RiskAssessBean>();
	/**
	 * buffer holds the question sn values joined by CRLF, built once when the questions arrive. sb
	 * holds the chosen letters, one per answered question.
	 */
	private StringBuffer buffer,sb;
	private int requestId;
	private int sum;
	/**
	 * Shown in the running dialog for state 5 only.
	 */
	private String message = "您停留时间过久，请重新登录";
	private Intent intent = null;

	static {
		ELibrary.getLibrary().i1("OTA3");
	}


	/** Request flags. */
	private static final int QUESTION = 1;
	private static final int ANSWER = 2;
	private static final int RESULT = 3;

	/**
	 * Replays a request after a new session key arrives. QUESTION and ANSWER map to their own
	 * methods, and any other flag, including RESULT, maps to the result lookup. The session
	 * listener passes false, so the replay posts instead of fetching yet another key.
	 */
	static void callRequest(RiskAssessmentActivity a, int flag, boolean isGetNewSessionKey) {
		if (flag == QUESTION) {
			a.questRiskAssessQuestion(isGetNewSessionKey);
		} else if (flag == ANSWER) {
			a.questAssessAnswer(isGetNewSessionKey);
		} else {
			a.isRiskAssess(isGetNewSessionKey);
		}
	}

	static void callShowMyDialog(RiskAssessmentActivity a, String message) {
		a.showMyDialog(message);
	}

	/** The questions: answered one at a time on the question page. */
	static void callQuestions(RiskAssessmentActivity a, AssessQuestionBean bean) {
		// The bean is kept on App as well as here. Resetting sb and buffer means a second fetch
		// starts again at question one.
		App.setAssessQuestionBean(bean);
		a.assessQuestionBean = bean;
		a.questionList = bean.detail;
		a.sb = new StringBuffer();
		a.buffer = new StringBuffer();
		// For sn values 3, 5, 7 the buffer becomes "3\r\n5\r\n7", the same order in which the
		// answers are later joined.
		for (AssessQuestionBean.QuestionBean q : a.questionList) {
			a.buffer.append(a.buffer.length() == 0 ? "" : "\r\n").append(q.sn);
		}
		// Swapping layouts replaces every view, so the back icon, the last button and the four
		// option rows must be looked up and wired again here. ivBack, title and tvInfo now point
		// at the question page's views.
		a.setContentView(R.layout.activity_risk_assess_question);
		a.ivBack = (ImageView) a.findViewById(R.id.iv_back_operate);
		a.title = (TextView) a.findViewById(R.id.tv_top_title);
		a.tvInfo = (TextView) a.findViewById(R.id.question);
		a.title.setText("风险评测");
		a.ivBack.setOnClickListener(a);
		a.findViewById(R.id.btn_last).setOnClickListener(a);
		a.findViewById(R.id.rl_one).setOnClickListener(new RiskAssessmentAnswerAClickListener(a));
		a.findViewById(R.id.rl_two).setOnClickListener(new RiskAssessmentAnswerBClickListener(a));
		a.findViewById(R.id.rl_three).setOnClickListener(new RiskAssessmentAnswerCClickListener(a));
		a.findViewById(R.id.rl_four).setOnClickListener(new RiskAssessmentAnswerDClickListener(a));
		a.showQuestion();
	}

	/** An option (A…D) of the question shown: the next question, or after the last the answers go. */
	static void callAnswer(RiskAssessmentActivity a, String option) {
		// The option is stored on the question at index sb.length() before the letter is appended,
		// so showQuestion can mark it if the user steps back. With five questions, the fifth click
		// makes the length 5 and submits the answers instead of showing a sixth question.
		a.questionList.get(a.sb.length()).flag = option;
		a.sb.append(option);
		if (a.sb.length() < a.questionList.size()) {
			a.showQuestion();
		} else {
			a.questAssessAnswer(false);
		}
	}

	/**
	 * Setting applicationNo before the result request makes callResult open the result page and
	 * finish, rather than only update the start page button.
	 */
	static void callAnswered(RiskAssessmentActivity a, AssessAnswerBean bean) {
		a.assessAnswerBean = bean;
		a.applicationNo = bean.applicationNo;
		a.isRiskAssess(false);
	}

	/** The customer's result: after answering it is shown; otherwise it is offered on the start page. */
	static void callResult(RiskAssessmentActivity a, RiskAssessListBean bean) {
		a.riskAssessListBean = bean;
		// A null detail becomes an empty list, and an empty list returns early. The start page
		// button then stays hidden and no result page opens.
		a.resultList = bean.detail == null ? new ArrayList<RiskAssessListBean.RiskAssessBean>() : bean.detail;
		if (a.resultList.isEmpty()) {
			return;
		}
		if (a.applicationNo != null) {
			a.showResult();
			a.finish();
		} else {
			// Only the first entry of the list is used, here and in showResult.
			a.btnResult.setText("我的风险等级：" + a.resultList.get(0).levelDesc);
			a.btnResult.setVisibility(View.VISIBLE);
		}
	}

	private void showResult() {
		intent = new Intent(this, RiskAssessResultActivity.class);
		// The bean goes under "riskAssessBean", the key RiskAssessResultActivity reads. resultList
		// must be non-empty here; callResult checks this before the result button becomes visible
		// or showResult is called.
		intent.putExtra("riskAssessBean", resultList.get(0));
		startActivity(intent);
	}

	private void showQuestion() {
		// The question index comes from the answers so far. For example, with two answers given on
		// a five-question list, the title line reads "3/5  " followed by the third question's
		// title.
		int index = sb.length();
		AssessQuestionBean.QuestionBean q = questionList.get(index);
		tvInfo.setText((index + 1) + "/" + questionList.size() + "  " + q.title);
		String[] options = {q.optionA, q.optionB, q.optionC, q.optionD};
		int[] texts = {R.id.answer_one, R.id.answer_two, R.id.answer_three, R.id.answer_four};
		int[] marks = {R.id.iv_answer_one, R.id.iv_answer_two, R.id.iv_answer_three, R.id.iv_answer_four};
		// Each option gets its letter prefix, A for i=0 through D for i=3. The check mark shows
		// only on the row whose letter equals the question's stored flag.
		for (int i = 0; i < 4; i++) {
			((TextView) findViewById(texts[i])).setText((char) ('A' + i) + ". " + options[i]);
			// The answer chosen before (this time, or in the last assessment).
			findViewById(marks[i]).setVisibility(String.valueOf((char) ('A' + i)).equals(q.flag) ? View.VISIBLE : View.INVISIBLE);
		}
		// The button is hidden on the first question, so it can only be pressed when sb has at
		// least one letter to remove.
		findViewById(R.id.btn_last).setVisibility(index > 0 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risk_assessment);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		title = (TextView) findViewById(R.id.tv_top_title);
		ivInfo = (ImageView) findViewById(R.id.iv_info);
		tvInfo = (TextView) findViewById(R.id.tv_info);
		tvInfoOne = (TextView) findViewById(R.id.tv_info_one);
		tvInfoTwo = (TextView) findViewById(R.id.tv_info_two);
		btnAssess = (Button) findViewById(R.id.btn_assess);
		btnResult = (CustomButton) findViewById(R.id.btn_steady);
	}

	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		rdialog = new MDialog(this, mHandler);
		customerNo = sp.getStringByKey(Constants.CUSTOMER_NO);
		typeFace = App.typeFace;
		title.setText("风险评测");
		// The button stays hidden until callResult finds a stored result.
		btnResult.setVisibility(View.GONE);
		if (typeFace != null) {
			tvInfo.setTypeface(typeFace);
			tvInfoOne.setTypeface(typeFace);
			tvInfoTwo.setTypeface(typeFace);
		}
		// The start page always looks up any earlier result first, which may reveal the result
		// button.
		isRiskAssess(false);
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(this);
		btnAssess.setOnClickListener(this);
		btnResult.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.btn_assess:
			questRiskAssessQuestion(false);
			break;
		case R.id.btn_steady:
			showResult();
			break;
		case R.id.btn_last:
			// Back to the last question, its answer open again.
			sb.setLength(sb.length() - 1);
			// Dropping the last letter moves the index back by one. That question keeps its flag,
			// so its mark shows again until a new option replaces it.
			showQuestion();
			break;
		default:
			break;
		}
	}

	private void showMyDialog(String message) {
		// A new dialog is built on each call, with a right button labelled 确定 and no action
		// attached; it shows server messages and network errors.
		mydialog = new MDialog(this, true);
		mydialog.setTitle("提示");
		mydialog.setMessage(message, 16);
		mydialog.setLeftButton("", false, null);
		mydialog.setRightButton("确定", null);
		mydialog.show();
	}

	public void showRunningActivityDialog(int state) {
		IsDialog = true;
		// State 5 is the session-timeout case raised by RiskAssessmentSuccessListener and carries
		// the re-login message; every other state gets an empty message.
		rdialog.showDialog(state, state == 5 ? message : "");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// This is the same gesture-login gate as on the result page, driven by the shared
		// IsShowing flag that this page's process check sets after onStop.
		if (IsShowing) {
			IsShowing = false;
			if (LoginBean.loginAccount != null && !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent(this, GestureLoginActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new RiskAssessmentProcessCheckListener(this));
		task.execute();
	}

	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTU0");
		}

		// COMFIRMTIME steps the running dialog through trun, ERROR clears IsDialog, and every
		// other what value is shown again as a dialog state.
		public void handleMessage(Message msg) {
			if (msg.what == ShareDatas.COMFIRMTIME) {
				rdialog.trun();
			} else if (msg.what == ShareDatas.ERROR) {
				IsDialog = false;
			} else {
				showRunningActivityDialog(msg.what);
			}
		}
	};

	/**
	 * Description:风险评测问题获取
	 */
	private void questRiskAssessQuestion(Boolean isGetNewSessionKey) {
		// With a true flag only a session key is fetched. RiskAssessmentFlagSuccessListener stores
		// it and calls callRequest with QUESTION, which posts this request with false.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(QUESTION), errorListener(QUESTION));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("customerNo", customerNo);
		ServerClient.post(Constants.HandleTag.RISK_QUESTION, params, false, assessQuestionBean, successListener(),
				errorListener(QUESTION));
	}

	/**
	 * Description: 提交风险评测答案
	 * 
	 */
	private void questAssessAnswer(Boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(ANSWER), errorListener(ANSWER));
			return;
		}
		// The letters are joined with CRLF in answer order, so sb "ABD" gives "A\r\nB\r\nD",
		// lining up with the question numbers in buffer.
		StringBuffer answers = new StringBuffer();
		for (int i = 0; i < sb.length(); i++) {
			answers.append(i == 0 ? "" : "\r\n").append(sb.charAt(i));
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("customerNo", customerNo);
		params.put("questionList", buffer.toString());
		params.put("answerList", answers.toString());
		ServerClient.post(Constants.HandleTag.RISK_ANSWER, params, false, assessAnswerBean, successListener(),
				errorListener(ANSWER));
	}

	/**
	 * Description:风险评测结果获取
	 */
	private void isRiskAssess(Boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(RESULT), errorListener(RESULT));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("customerNo", customerNo);
		ServerClient.post(Constants.HandleTag.RISK_RESULT, params, false, riskAssessListBean, successListener(),
				errorListener(RESULT));
	}

	/**
	 * The flag selects which request is replayed once the session key arrives.
	 */
	private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {
		return new RiskAssessmentFlagSuccessListener(this, flag);
	}

	/**
	 * One success listener serves all three posts because it dispatches on the response's function
	 * code.
	 */
	private Response.Listener<BaseBean> successListener() {
		return new RiskAssessmentSuccessListener(this);
	}

	private Response.ErrorListener errorListener(final int flag) {
		return new RiskAssessmentFlagErrorListener(this, flag);
	}
}
