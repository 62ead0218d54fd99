/*
 * Bottom popup offering camera, photo library and cancel choices. All three rows send their clicks
 * to the caller's listener, which tells them apart by view id; the popup's own code dismisses it
 * only when a tap is released above pop_layout.
 */
package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.edog.ELibrary;

/**
 * 
 * 选择图片来源的弹出框
 */
@SuppressLint("ViewConstructor")
public class PicPopupWindow extends PopupWindow {

	private View mMenuView;
	private RelativeLayout camera,photo;
	private Button cancel;
	private TextView txt_camera,txt_photo;

	@SuppressWarnings("deprecation")
	public PicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the popup's window size set below applies: full width and
		// content height.
		mMenuView = inflater.inflate(R.layout.pic_window_layout, null);
		camera = (RelativeLayout) mMenuView.findViewById(R.id.camera);
		photo = (RelativeLayout) mMenuView.findViewById(R.id.photo);
		cancel = (Button) mMenuView.findViewById(R.id.cancel);
		
		txt_camera=(TextView) mMenuView.findViewById(R.id.txt_camera);
		txt_photo=(TextView) mMenuView.findViewById(R.id.txt_photo);
		
		txt_camera.setTypeface(App.typeFace);
		txt_photo.setTypeface(App.typeFace);
		cancel.setTypeface(App.typeFace);
		
		// 设置按钮监听
		camera.setOnClickListener(itemsOnClick);
		photo.setOnClickListener(itemsOnClick);

		cancel.setOnClickListener(itemsOnClick);
		// 设置PicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置PicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置PicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置PicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置PicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(0x00000000);
		// 设置PicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			static {
				ELibrary.getLibrary().i1("MzU0");
			}

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// event.getY is relative to mMenuView, and a release above pop_layout's top edge
				// closes the popup.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				// Only the finger-up event closes the popup, so a press that starts above the menu
				// but ends on it does not.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes touches that reach mMenuView itself; clickable rows
				// handle their own touches first.
				return true;
			}
		});

	}

}
