/*
 * Single success handler for the question, answer and result posts. A session-invalid code opens
 * the running dialog in state 5 with the re-login text, and any other non-success code shows the
 * server message. A success is routed by z_funcCode to the matching static handler, whose cast
 * relies on the response class matching that code. A success with any other function code is
 * ignored.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.AssessAnswerBean;
import com.bm.huaanfund.bean.AssessQuestionBean;
import com.bm.huaanfund.bean.RiskAssessListBean;
import com.bm.huaanfund.utils.Constants;
import com.edog.ELibrary;

class RiskAssessmentSuccessListener implements
		Response.Listener<BaseBean> {

	final RiskAssessmentActivity activity;

	static {
		ELibrary.getLibrary().i1("NTc4");
	}

	RiskAssessmentSuccessListener(RiskAssessmentActivity activity) {
		this.activity = activity;
	}

	public void onResponse(BaseBean response) {
		if (Constants.SESSION_INVALID.equals(response.code)) {
			// Every step needs the login the server forgot with the session.
			activity.showRunningActivityDialog(5);
		} else if (!Constants.SUCCESS.equals(response.code)) {
			RiskAssessmentActivity.callShowMyDialog(activity, response.msg);
		} else if (Constants.HandleTag.RISK_QUESTION.equals(response.z_funcCode)) {
			RiskAssessmentActivity.callQuestions(activity, (AssessQuestionBean) response);
		} else if (Constants.HandleTag.RISK_ANSWER.equals(response.z_funcCode)) {
			RiskAssessmentActivity.callAnswered(activity, (AssessAnswerBean) response);
		} else if (Constants.HandleTag.RISK_RESULT.equals(response.z_funcCode)) {
			RiskAssessmentActivity.callResult(activity, (RiskAssessListBean) response);
		}
	}
}
