/*
 * Reports synchronously whether LoginBean holds an account; the listener is called before getlogin
 * returns.
 */
package com.bm.huaanfund.activity;

import com.bm.huaanfund.bean.LoginBean;

/**
 * 登录状态：当前是否有登录的客户，结果交给 listener
 */
public class LoginStateChecker {

	public static void getlogin(BaseActivity.IProcessCheckFinishedListener listener) {
		listener.OnProcessCheckFinished(LoginBean.loginAccount != null);
	}
}
