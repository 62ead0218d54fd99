package com.bm.huaanfund.utils;

/**
 * 共享常量：MDialog 发给页面 Handler 的消息
 */
public class ShareDatas {
	/** 提示框取消 */
	public static final int ERROR = 0x1001;
	/** 提示框确认（按钮或计时器到时） */
	public static final int COMFIRMTIME = 0x1002;
	/** 密码页的 byteFlag：更改交易密码（其余值为设置交易密码） */
	public static final byte MODIFY_CARD_PWD = 2;
	/** 密码页的 byteFlag：更改登录密码 */
	public static final byte MODIFY_LOGIN_PWD = 3;
	/** 数字字体（assets 下） */
	public static final String typeface_path = "fonts/HelveticaNeueLt.ttf";
}
