package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.AssessAnswerBean;
import com.bm.huaanfund.bean.AssessQuestionBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.RiskAssessListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CustomButton;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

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
	private String customerNo, applicationNo;
	private boolean IsDialog = false;
	/**
	 * These beans and lists start non-null, so they can be read before the first response arrives.
	 */
	private AssessQuestionBean assessQuestionBean = new AssessQuestionBean();
	private AssessAnswerBean assessAnswerBean = new AssessAnswerBean();
	private List<AssessQuestionBean.QuestionBean> questionList = new ArrayList<AssessQuestionBean.QuestionBean>();
	private RiskAssessListBean riskAssessListBean = new RiskAssessListBean();
	private List<RiskAssessListBean.RiskAssessBean> resultList = new ArrayList<RiskAssessListBean.RiskAssessBean>();
	/**
	 * Both start null and must be created before anything is appended.
	 */
	private StringBuffer buffer,sb;
	private int requestId;
	private int sum;
	/**
	 * Default prompt text, asking the user to log in again after staying too long.
	 */
	private String message = "您停留时间过久，请重新登录";
	private Intent intent = null;

	static {
		// Runs once, when the class is first initialized and before any instance's onCreate; the
		// argument is passed exactly as written.
		ELibrary.getLibrary().i1("OTA3");
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void findViews() {
	
	}

	@Override
	public void init() {
	}

	@Override
	public void addListeners() {
	}

	@Override
	public void onClick(View v) {
	}

	private void showMyDialog(String message) {

	}

	public void showRunningActivityDialog(int state) {
	}

	@Override
	protected void onResume() {

	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onStop() {
	}

	/**
	 * Built on the thread that creates the activity, so messages run on that thread's looper; the
	 * anonymous class keeps the activity reachable.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTU0");
		}

		public void handleMessage(Message msg) {
		}
	};

	/**
	 * Description:风险评测问题获取
	 */
	private void questRiskAssessQuestion(Boolean isGetNewSessionKey) {
	}

	/**
	 * Description: 提交风险评测答案
	 * 
	 */
	private void questAssessAnswer(Boolean isGetNewSessionKey) {

	}

	/**
	 * Description:风险评测结果获取
	 */
	private void isRiskAssess(Boolean isGetNewSessionKey) {

	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {
		return null;
	}

	private Response.Listener<BaseBean> successListener() {
		return null;
	}

	private Response.ErrorListener errorListener(final int flag) {
		return null;
	}
}
