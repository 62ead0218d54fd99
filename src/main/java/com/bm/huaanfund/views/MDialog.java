/*
 * Wraps a Dialog that shows either the alert_dialog layout, whose title, message, inputs, notice
 * and two buttons are revealed by setters, or a layout the caller supplies through the theme
 * constructor. Button clicks reach onClick, which hands them to a MDialogOnClickListener if one is
 * set, else to the left or right listener, and then closes the dialog. showDialog and
 * showErrorDialog also start a 3 second Timer whose task posts an MDialogRunnable to the handler's
 * thread or the main thread. timeUp then closes a dialog that is still showing and sends
 * ShareDatas.COMFIRMTIME, and trun acts on the last tag after the confirmation.
 */
package com.bm.huaanfund.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.R;
import com.bm.huaanfund.activity.MDialogOnClickListener;
import com.bm.huaanfund.utils.ShareDatas;
import com.edog.ELibrary;

import java.util.Timer;
import java.util.TimerTask;

public class MDialog implements View.OnClickListener{
	//展示Top
	LinearLayout al_top,al_notifiction,al_bottom;
	private View view;
	TextView al_message,al_notitext,al_title;
	EditText al_input;
	//展示全局
	LinearLayout al_all;
	//按钮
	Button tk_dialog_return,tk_dialog_sure;
	//背景
	RelativeLayout rl_paernt;
	//线
	View view_sure,view_01,view_02;
	//Dialog对象
	private Dialog dialog;
	//上下文环境
	private Context mContext;
	//是否点击背景退出
	private boolean isCancelable = true;
	/**
	 * Set only by the Handler constructor; the showDialog buttons and timeUp send to it only when
	 * it is non-null.
	 */
	Handler handler;
	
	
	EditText edit_pwd;
	ImageView al_im;
	SecurityPasswordEditText edit_input;

	//按钮的点击事件
	private View.OnClickListener leftListener, rightListener;
	private MDialogOnClickListener dialogOnClickListener;

	//Handler 形式：提示文字、计时器、弹框和提示类型
	public static TextView txt;
	/**
	 * Replaced by every startTimer call and cancelled by dismiss.
	 */
	public Timer timer;
	public Dialog alertDialog;
	/**
	 * Set by showDialog, or to 0 by showErrorDialog, and read by trun to choose what happens after
	 * confirmation.
	 */
	private int tag;
	//计时器到时后自动确认的时间（毫秒）
	private static final long CONFIRM_DELAY = 3000;

	static {
		ELibrary.getLibrary().i1("MzQ0");
	}
	public MDialog(Context context, boolean isshow) {
		this.mContext = context;
		if (dialog == null) {
			if(isshow){
				this.dialog=new Dialog(mContext,
						R.style.custom_dialog_style);
			}else{
				this.dialog=new Dialog(mContext, R.style.custom_dialog_style2);
			}

		}
		// init needs the Dialog created above because it ends with dialog.setContentView.
		init();
	}

	/**
	 * 以指定主题创建对话框，内容由 setContentView 设置
	 */
	public MDialog(Context context, int theme) {
		// init is not called here, so every view field from alert_dialog stays null and setters
		// such as setTitle or setMessage would throw NullPointerException; use setContentView and
		// findViewById instead.
		this.mContext = context;
		this.dialog = new Dialog(mContext, theme);
	}

	/**
	 * 带 Handler 的提示框：按钮和计时器把 ShareDatas.ERROR / COMFIRMTIME 发给 handler
	 */
	public MDialog(Context context, Handler handler) {
		// Builds the alert_dialog form with custom_dialog_style before the handler and alias
		// fields are filled in.
		this(context, true);
		this.handler = handler;
		this.alertDialog = dialog;
		txt = al_message;
	}

	private void init() {
		view = LayoutInflater.from(mContext).inflate(R.layout.alert_dialog, null);
		rl_paernt = (RelativeLayout) view.findViewById(R.id.rl_parent);
		al_all = (LinearLayout) view.findViewById(R.id.al_all);
		al_top = (LinearLayout) view.findViewById(R.id.al_top);
		al_title = (TextView) view.findViewById(R.id.al_title);
		al_message = (TextView) view.findViewById(R.id.al_message);
		al_input = (EditText) view.findViewById(R.id.al_input);
		al_notifiction = (LinearLayout) view.findViewById(R.id.al_notification);
		al_im = (ImageView) view.findViewById(R.id.al_im);
		al_notitext = (TextView) view.findViewById(R.id.al_notitext);
		edit_pwd = (EditText) view.findViewById(R.id.edit_pwd);
		edit_input = (SecurityPasswordEditText) view.findViewById(R.id.edit_input);
		view_01 = view.findViewById(R.id.view_01);
		view_02 = view.findViewById(R.id.view_02);
		al_bottom = (LinearLayout) view.findViewById(R.id.al_bottom);
		tk_dialog_return = (Button) view.findViewById(R.id.tk_dialog_return);
		view_sure = view.findViewById(R.id.view_sure);
		tk_dialog_sure = (Button) view.findViewById(R.id.tk_dialog_sure);
		// Both buttons report to this object's onClick, which picks the listener and closes the
		// dialog.
		tk_dialog_return.setOnClickListener(this);
		tk_dialog_sure.setOnClickListener(this);
		dialog.setContentView(view);
		// Applies the default, so a tap on the background closes the dialog until
		// setCancelable(false) is called.
		setCancelable(isCancelable);
		setTypeface();
	}

	private void setTypeface() {
		if (App.typeFace == null) {
			return;
		}
		al_title.setTypeface(App.typeFace);
		al_message.setTypeface(App.typeFace);
		al_notitext.setTypeface(App.typeFace);
		tk_dialog_return.setTypeface(App.typeFace);
		tk_dialog_sure.setTypeface(App.typeFace);
	}

	public SecurityPasswordEditText getEt(){
		return edit_input;
	}
	
	/**
	 * 获取新内容EditText
	 * @return
	 */
	public EditText getEditText(){
		return al_input;
	}
	
	/**
	 * 获取新旧内容EditText
	 * @return
	 */
	public EditText getPwdEditText(){
		return edit_pwd;
	}
	
	/**
	 * 设置标题
	 * @param title
	 */
	public void setTitle(String title) {
		al_title.setText(title);
		al_title.setVisibility(View.VISIBLE);
		view_01.setVisibility(View.VISIBLE);
	}

	/**
	 * 重载设置标题
	 * @param title
	 */
	public void setTitle(String title,float titleSize) {
		setTitle(title);
		al_title.setTextSize(titleSize);
	}
	
	public void setTitle(String title,float titleSize,String color) {
		setTitle(title, titleSize);
		al_title.setTextColor(Color.parseColor(color));
	}

	public void setTitle(int titleID) {
		setTitle(mContext.getString(titleID));
	}

	/**
	 * 设置提示内容
	 * @param message
	 */
	public void setMessage(String message,float textSize) {
		al_message.setText(message);
		al_message.setTextSize(textSize);
		al_message.setVisibility(View.VISIBLE);
	}
	
	public void setMessage(String message,float textSize,String color) {
		setMessage(message, textSize);
		al_message.setTextColor(Color.parseColor(color));
	}

	public void setMessage(int messageID,float textSize) {
		setMessage(mContext.getString(messageID), textSize);
	}
	
	/**
	 * 设置公告输入框
	 */
	public void SetInput(){
		al_input.setVisibility(View.VISIBLE);
	}
	
	public void SetPwdInput(){
		edit_pwd.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 设置公告
	 */
	public void setnotitext(String notifiction){
		al_notitext.setText(notifiction);
		al_notifiction.setVisibility(View.VISIBLE);
	}
	
	public void setnotitext(int notifiction){
		setnotitext(mContext.getString(notifiction));
	}
	
	
      /**
       * 隐藏公告提示框
       */
      public void hideNotifiction(){
    	  al_notifiction.setVisibility(View.GONE);
      }
	
	
	/**
	 * 设置右侧按钮的显示文字和点击事件
	 * @param name：按钮文字
	 * @param rListener:监听事件
	 */
	public void setRightButton(String name, android.view.View.OnClickListener rListener) {
		tk_dialog_sure.setText(name);
		tk_dialog_sure.setVisibility(View.VISIBLE);
		this.rightListener = rListener;
	}

	public void setRightButton(int resid, android.view.View.OnClickListener rListener) {
		setRightButton(mContext.getString(resid), rListener);
	}

	/**
	 * 设置左边按钮的显示文字和监听事件
	 * @param name：按钮文字
	 * @param isVisible:按钮是否可见
	 * @param rListener：监听事件
	 */
	public void setLeftButton(String name, Boolean isVisible, android.view.View.OnClickListener rListener) {
		tk_dialog_return.setText(name);
		// The divider view_sure follows the left button; passing a null Boolean throws
		// NullPointerException on unboxing.
		int visibility = isVisible ? View.VISIBLE : View.GONE;
		tk_dialog_return.setVisibility(visibility);
		view_sure.setVisibility(visibility);
		this.leftListener = rListener;
	}

	public void setLeftButton(int resid, Boolean isVisible, android.view.View.OnClickListener rListener) {
		setLeftButton(mContext.getString(resid), isVisible, rListener);
	}

	/**
	 * 设置按钮的颜色
	 * @param color
	 * @param vi
	 */
	public void setButtonColor(String color,boolean vi){
		// vi 为 true 时设置右侧按钮，否则设置左侧按钮
		if (vi) {
			tk_dialog_sure.setTextColor(Color.parseColor(color));
		} else {
			tk_dialog_return.setTextColor(Color.parseColor(color));
		}
	}

	/**
	 * 显示弹框
	 */
	public void show() {
		dialog.show();
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * 以布局设置对话框内容（主题形式）
	 */
	public void setContentView(int layoutResID) {
		dialog.setContentView(layoutResID);
		// Binding here and in setDialogOnClickListener lets the listener be set either before or
		// after the layout.
		bindDialogButtons();
	}

	public View findViewById(int id) {
		return dialog.findViewById(id);
	}

	/**
	 * 左、右按钮（tk_dialog_return、tk_dialog_sure）的点击事件，点击后关闭弹框
	 */
	public void setDialogOnClickListener(MDialogOnClickListener listener) {
		this.dialogOnClickListener = listener;
		bindDialogButtons();
	}

	private void bindDialogButtons() {
		if (dialogOnClickListener == null) {
			return;
		}
		// In the theme form the buttons come from the caller's layout; an id it lacks is skipped.
		View left = dialog.findViewById(R.id.tk_dialog_return);
		View right = dialog.findViewById(R.id.tk_dialog_sure);
		if (left != null) {
			left.setOnClickListener(this);
		}
		if (right != null) {
			right.setOnClickListener(this);
		}
	}

	/**
	 * 按提示类型显示提示框：1 成功，2 失败，5、6 重新登录，7 关闭，8 稍后重试
	 */
	public void showDialog(int tag, String message) {
		this.tag = tag;
		if (TextUtils.isEmpty(message)) {
			// A null or empty message is replaced by the text for the tag; an unlisted tag gives
			// an empty message.
			message = defaultMessage(tag);
		}
		al_message.setText(message);
		al_message.setVisibility(View.VISIBLE);
		// 5、7 可以取消，其余只有确定
		setLeftButton("取消", tag == 5 || tag == 7, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (handler != null) {
					handler.sendEmptyMessage(ShareDatas.ERROR);
				}
			}
		});
		setRightButton(tag == 5 || tag == 6 ? "重新登录" : "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (handler != null) {
					handler.sendEmptyMessage(ShareDatas.COMFIRMTIME);
				}
			}
		});
		// Not cancellable, so the user must press a button or wait for the timer.
		setCancelable(false);
		show();
		startTimer();
	}

	/**
	 * 显示 txt 中的错误提示，只有确定按钮
	 */
	public void showErrorDialog() {
		// Tag 0 makes trun do nothing; the message view keeps whatever text was put in it, for
		// example through txt.
		this.tag = 0;
		al_message.setVisibility(View.VISIBLE);
		// Both listeners are null, so a button only closes the dialog and nothing reaches the
		// handler unless the timer fires first.
		setLeftButton("取消", false, null);
		setRightButton("确定", null);
		setCancelable(true);
		show();
		startTimer();
	}

	private String defaultMessage(int tag) {
		switch (tag) {
		case 1:
			return "操作成功";
		case 2:
			return "操作失败，请完善信息后重试";
		case 5:
			return "您停留时间过久，请重新登录";
		case 6:
			return "请求失败，请重新登录";
		case 7:
			return "确定要离开本页吗？";
		case 8:
			return "请求失败，请稍后重试";
		default:
			return "";
		}
	}

	/**
	 * 计时器到时后在 handler 的线程上运行 MDialogRunnable：仍显示的弹框自动确认
	 */
	private void startTimer() {
		// Cancelling the earlier Timer keeps at most one auto-confirm pending per dialog.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// The task runs on the Timer's own thread, so the dialog work is posted to the
				// handler or to the main Looper.
				Handler h = handler != null ? handler : new Handler(mContext.getMainLooper());
				h.post(new MDialogRunnable(MDialog.this));
			}
		}, CONFIRM_DELAY);
	}

	/**
	 * 计时器到时：关闭弹框，并把确认发给 handler
	 */
	void timeUp() {
		// A dialog already closed by a button is left alone and sends no second confirmation.
		if (!dialog.isShowing()) {
			return;
		}
		dismiss();
		if (handler != null) {
			handler.sendEmptyMessage(ShareDatas.COMFIRMTIME);
		}
	}

	/**
	 * 确认之后按提示类型跳转：2、7、8 关闭当前页面，5、6 重新登录
	 */
	public void trun() {
		switch (tag) {
		case 2:
		case 7:
		case 8:
			// Closing the page works only when the context is an Activity; otherwise nothing
			// happens.
			if (mContext instanceof Activity) {
				((Activity) mContext).finish();
			}
			break;
		case 5:
		case 6:
			Intent intent = new Intent();
			// FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context;
			// AppManager.finishAllActivity is called before the login page starts.
			intent.setClassName(mContext, "com.bm.huaanfund.activity.LoginActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppManager.getAppManager().finishAllActivity();
			mContext.startActivity(intent);
			break;
		default:
			break;
		}
	}

	public boolean isCancelable() {
		return isCancelable;
	}
	/**
	 * 设置是否点击背景退出
	 * @param cancelable
	 */
	public void setCancelable(boolean cancelable) {
		this.isCancelable = cancelable;
		// 主题形式没有 rl_parent 背景，交给 Dialog 处理
		if (rl_paernt == null) {
			dialog.setCancelable(cancelable);
			return;
		}
		if (isCancelable) {
			rl_paernt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			rl_paernt.setOnClickListener(null);
			al_all.setFocusable(true);
			al_all.setFocusableInTouchMode(true);
			al_all.setOnClickListener(null);
		}
	}

	/**
	 * 设置弹框窗口背景
	 */
	@SuppressWarnings("deprecation")
	public void displayView() {

		Window dialogWindow = dialog.getWindow();
		// 0x7F000000 is ARGB black at alpha 0x7F, about half opacity.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// A MDialogOnClickListener takes every click in place of the left and right listeners.
		if (dialogOnClickListener != null) {
			dialogOnClickListener.onClick(v);
		} else if (v.getId() == R.id.tk_dialog_return) {
			if (leftListener != null) {
				leftListener.onClick(v);
			}
		} else if (v.getId() == R.id.tk_dialog_sure) {
			if (rightListener != null) {
				rightListener.onClick(v);
			}
		}
		// Every click routed here closes the dialog after its listener has run.
		dismiss();
	}

	public void dismiss() {
		// Cancelling the timer stops a pending auto-confirm after a manual close.
		if (timer != null) {
			timer.cancel();
		}
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	

	/**
	 * dp转px
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5 = 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px转dp
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding: 5 px at density 1.5 is 3.33 + 0.5, truncated to 3 dp.
		return (int) (pxValue / scale + 0.5f);
	}

}
