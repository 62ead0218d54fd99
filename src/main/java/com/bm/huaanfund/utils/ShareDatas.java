package com.bm.huaanfund.utils;

/**
 * 共享常量：MDialog 发给页面 Handler 的消息
 */
public class ShareDatas {
	/** 提示框取消 */
	public static final int ERROR = 0x1001;
	/** 提示框确认（按钮或计时器到时） */
	public static final int COMFIRMTIME = 0x1002;
}
