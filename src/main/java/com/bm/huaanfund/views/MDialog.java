package com.bm.huaanfund.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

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
	Handler handler;
	
	
	EditText edit_pwd;
	ImageView al_im;
	SecurityPasswordEditText edit_input;
	
	static {
		// Runs once when the class is loaded, before any constructor can run.
		ELibrary.getLibrary().i1("MzQ0");
	}
	public MDialog(Context context, boolean isshow) {
		this.mContext = context;
		if (dialog == null) {
			// isshow only chooses between the two dialog styles. Either way the dialog exists
			// before init() runs.
			if(isshow){
				this.dialog=new Dialog(mContext,
						R.style.custom_dialog_style);
			}else{
				this.dialog=new Dialog(mContext, R.style.custom_dialog_style2);
			}

		}
		init();
	}

	private void init() {
	}

	private void setTypeface() {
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
	}

	/**
	 * 重载设置标题
	 * @param title
	 */
	public void setTitle(String title,float titleSize) {
	}
	
	public void setTitle(String title,float titleSize,String color) {
	}

	public void setTitle(int titleID) {
	}

	/**
	 * 设置提示内容
	 * @param message
	 */
	public void setMessage(String message,float textSize) {
	}
	
	public void setMessage(String message,float textSize,String color) {
	}

	public void setMessage(int messageID,float textSize) {
	}
	
	/**
	 * 设置公告输入框
	 */
	public void SetInput(){
	}
	
	public void SetPwdInput(){
	}
	
	/**
	 * 设置公告
	 */
	public void setnotitext(String notifiction){
	}
	
	public void setnotitext(int notifiction){
	}
	
	
      /**
       * 隐藏公告提示框
       */
      public void hideNotifiction(){
      }
	
	
	/**
	 * 设置右侧按钮的显示文字和点击事件
	 * @param name：按钮文字
	 * @param rListener:监听事件
	 */
	public void setRightButton(String name, android.view.View.OnClickListener rListener) {
	}

	public void setRightButton(int resid, android.view.View.OnClickListener rListener) {
	}

	/**
	 * 设置左边按钮的显示文字和监听事件
	 * @param name：按钮文字
	 * @param isVisible:按钮是否可见
	 * @param rListener：监听事件
	 */
	public void setLeftButton(String name, Boolean isVisible, android.view.View.OnClickListener rListener) {
	}

	public void setLeftButton(int resid, Boolean isVisible, android.view.View.OnClickListener rListener) {
	}

	/**
	 * 设置按钮的颜色
	 * @param color
	 * @param vi
	 */
	public void setButtonColor(String color,boolean vi){
	}

	/**
	 * 显示弹框
	 */
	public void show() {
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
		// Both branches dereference rl_paernt, and the else branch also dereferences al_all, so
		// call this only after those views are bound.
		if (isCancelable) {
			// While cancelable, a tap on the backdrop closes the dialog.
			rl_paernt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			// While not cancelable, backdrop taps do nothing and al_all keeps focus instead.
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
		// 0x7F000000 is black at alpha 0x7F (127 of 255), about half transparent. This needs the
		// dialog built in the constructor.
		dialogWindow.setBackgroundDrawable(new ColorDrawable(0x7F000000));
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
	}

	public void dismiss() {
	}
	

	/**
	 * dp转px
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest for non-negative values. At density
		// 1.5, 3dp gives 4.5 + 0.5 = 5px and 10dp gives 15.5, which truncates to 15px.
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
		// Same rounding in reverse: 100px at density 3 gives 33.33 + 0.5, which truncates to 33dp.
		return (int) (pxValue / scale + 0.5f);
	}

}
