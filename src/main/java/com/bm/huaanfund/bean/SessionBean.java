/*
 * Session key, flags, urls and keys held as text; every field starts as an empty string, so reads
 * see "" rather than null until a value is set.
 */
package com.bm.huaanfund.bean;

public class SessionBean extends BaseBean {

	private static final long serialVersionUID = 3398972171482253922L;

	public String sessionKey = "";// 初始化
	public String runFlag = "";// 是否维护
	public String updateUrl = "";// 更新url
	public String signKey = "";// 是签名密钥 每次请求都要生成
	public String dynamicKey = "";// 是登陆的时候可能会为空
	public String z_password = "";// 当前界面的存放密码
	
	public String newClientVersion = "";// 版本号
	
}
