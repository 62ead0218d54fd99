/*
 * Holds process-wide state for the app. On creation it initializes RequestManager and builds a
 * Volley ImageLoader over a bitmap LRU cache sized from the device memory class. It also opens two
 * DataCache stores under external storage, makes sure an upload folder exists, and records the
 * current month, a font and the internal cache path. Static fields serve as shared holders for the
 * session, ID types, risk assessment questions, bank cards and saving lists; their setters either
 * copy fields or swap references. clearAppCache empties several cache folders by recursive,
 * age-based deletion.
 */
package com.bm.huaanfund;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;

import com.android.volley.toolbox.ImageLoader;
import com.bm.huaanfund.bean.AssessQuestionBean;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.SaveMoneyListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.cache.BitmapLruCache;
import com.bm.huaanfund.cache.DataCache;
import com.bm.huaanfund.htttp.RequestManager;
import com.bm.huaanfund.utils.MethodsCompat;
import com.bm.huaanfund.utils.ShareDatas;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class App extends Application {

	/**
	 * Assigned in the constructor, so getInstance returns null until the Application object has
	 * been constructed.
	 */
	static App instance;
	public final boolean isDebug = false;

	public DataCache dataCache;
	public DataCache userCache;
	public static String cachePath="";

	public ImageLoader mImageLoader;
	/**
	 * Divisor applied to the memory class in megabytes. With memClass 64, 64 / 8 = 8, so the
	 * bitmap cache gets 8 * 1024 * 1024 = 8388608 bytes. Integer division truncates, so memClass
	 * 20 gives 2 MB.
	 */
	private final int RATE = 8;

    /**
     * Nothing in this class changes it, so getIsOpenWaterMark returns true.
     */
    private boolean isOpenWaterMark=true;
    public boolean getIsOpenWaterMark (){
        return isOpenWaterMark;

    }
	public static synchronized App getInstance() {
		return instance;
	}

	public App() {
		this.instance = this;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// init runs after super.onCreate so the Application context is ready for system services,
		// assets and file paths.
		init();
	}

	private void init() {
		// RequestManager must be initialized before getRequestQueue is read for the ImageLoader
		// below.
		RequestManager.init(this);
		final ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		final int memClass = activityManager.getMemoryClass();
		final int cacheSize = 1024 * 1024 * (memClass / RATE);
		mImageLoader = new ImageLoader(RequestManager.getRequestQueue(),
				new BitmapLruCache(cacheSize));

		// Directories are created only when missing, and then the folder is handed to
		// DataCache.get.
		File cacheDir = new File(Environment.getExternalStorageDirectory() + "/HuaanFund/jsonCache/");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		dataCache=DataCache.get(cacheDir);
		File userCacheDir = new File(Environment.getExternalStorageDirectory() + "/HuaanFund/userCache/");
		if (!userCacheDir.exists()) {
			userCacheDir.mkdirs();
		}
		userCache=DataCache.get(userCacheDir);
		// The upload folder is created here, but no reference to it is kept.
		File PHOTO_DIR = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/HuaanFund/upload/");

		if (!PHOTO_DIR.exists()) {
			PHOTO_DIR.mkdirs();
		}
		Date currTime = new Date();
		// Date.getMonth is zero-based, so adding 1 gives 1 to 12; in March it returns 2 and month
		// becomes 3. The value is set once at startup.
		month = currTime.getMonth()+1;
		typeFace = Typeface.createFromAsset(getAssets(),
				ShareDatas.typeface_path);
		// Replaces the empty default with the internal cache directory path.
		cachePath=getCacheDir().getPath();
	}
	public DataCache getCache(){
		return dataCache;
	}

	public DataCache getUserCache(){return userCache;}

	public static int month;
	public static Typeface typeFace;

	/**
	 * Each folder is cleared with the current time as the cutoff, so anything last modified before
	 * the call is deleted. The external cache folder is added only on API level 8 (FROYO) or
	 * later. The Context argument is used only to resolve the disc cache path.
	 */
	public void clearAppCache(Context context) throws Exception{
		clearCacheFolder(this.getFilesDir(),System.currentTimeMillis());
		clearCacheFolder(new File(getDiscCacheDir(context)),System.currentTimeMillis());
		clearCacheFolder(this.getCacheDir(),System.currentTimeMillis());
		if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
			clearCacheFolder(MethodsCompat.getExternalCacheDir(this),System.currentTimeMillis());
		}

	}

	/**
	 * Uses the context's external cache dir when the API level is at least 8 and storage is
	 * mounted. Otherwise it builds <external root>/Android/data/<package>/cache/, for example
	 * .../Android/data/com.bm.huaanfund/cache/ for this package.
	 */
	private static String getDiscCacheDir(Context context) {
		String cacheDirPath = null;
		if (hasExternalCacheDir() && sdCardIsAvailable()) {
			cacheDirPath = context.getExternalCacheDir().getPath();
		} else {
			cacheDirPath = "/Android/data/" + context.getPackageName() + "/cache/";
			cacheDirPath = Environment.getExternalStorageDirectory().getPath() + cacheDirPath;
		}
		return cacheDirPath;
	}

	/**
	 * Works depth-first: a child directory is emptied by the recursive call before its own delete
	 * is tried, because File.delete removes a directory only when it is empty. The count includes
	 * files removed in subfolders. A null from listFiles, or any other exception, is caught and
	 * printed, and the count reached so far is returned.
	 */
	private  int clearCacheFolder(File dir, long curTime) {
		int deletedFiles = 0;
		if (dir!= null && dir.isDirectory()) {
			try {
				for (File child:dir.listFiles()) {
					if (child.isDirectory()) {
						deletedFiles += clearCacheFolder(child, curTime);
					}
					if (child.lastModified() < curTime) {
						if (child.delete()) {
							deletedFiles++;
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		return deletedFiles;
	}

	/**
	 * True when the running SDK level is at least VersionCode; for example, FROYO (8) passes on
	 * any device at API 8 or above.
	 */
	public static boolean isMethodsCompat(int VersionCode) {
		int currentVersion = android.os.Build.VERSION.SDK_INT;
		return currentVersion >= VersionCode;
	}

	public static boolean hasExternalCacheDir() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}
	public static boolean sdCardIsAvailable() {
		// MEDIA_MOUNTED means the storage is mounted with read and write access.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}


	/**
	 * setSessionBean copies field by field into this one shared object instead of replacing it, so
	 * any code that holds this reference sees the new session values.
	 */
	public static SessionBean sessionBean = new SessionBean();

	public void setSessionBean(SessionBean sessionBean) {
		this.sessionBean.code = sessionBean.code;
		this.sessionBean.msg = sessionBean.msg;
		this.sessionBean.z_funcCode = sessionBean.z_funcCode;
		this.sessionBean.z_timestamp = sessionBean.z_timestamp;
		this .sessionBean.z_password = sessionBean.z_password;
		this .sessionBean.runFlag = sessionBean.runFlag;
		this .sessionBean.sessionKey = sessionBean.sessionKey;
		this .sessionBean.signKey = sessionBean.signKey;
		this .sessionBean.dynamicKey = sessionBean.dynamicKey;
		this .sessionBean.updateUrl = sessionBean.updateUrl;
	}

	//证件类型获取使用的类
	public static IdTypeListBeen idTypeListBeen = new IdTypeListBeen();

	/**
	 * Copies only the detail list into the existing shared holder.
	 */
	public void setIdTypeListBeen(IdTypeListBeen idTypeListBeen) {
		this .idTypeListBeen.detail = idTypeListBeen.detail;
	}

	//风险评估，问题信息类
	public static AssessQuestionBean assessQuestionBean = new AssessQuestionBean();
	/**
	 * Unlike setSessionBean, this replaces the reference, so code that kept the old bean keeps
	 * seeing the old data.
	 */
	public static void setAssessQuestionBean(AssessQuestionBean bean){
		assessQuestionBean = bean;
	}
	public static BankCardListBean bankCardListBean = new BankCardListBean();
	public static void setBankCardListBean(BankCardListBean bean){
		bankCardListBean = bean;
	}


	/**
	 * The setter swaps the list reference rather than copying elements, so the caller's list
	 * becomes the shared one and later edits to it show through here.
	 */
	public static List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList = new ArrayList<>();
	public void setSaveMoneyList(List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList){
		App.saveMoneyList = saveMoneyList;
	}

	public static List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList = new ArrayList<>();
	public void setSaveMoneyOpenList(List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList){
		App.saveMoneyOpenList = saveMoneyOpenList;
	}
	/**
	 * Two independent bank card lists, each replaced wholesale by its own static setter.
	 */
	public static List<BankCardListBean.BankCard> bankCardList1 = new ArrayList<>();
	public static List<BankCardListBean.BankCard> bankCardList2 = new ArrayList<>();

	public static void setBankCardList1(List<BankCardListBean.BankCard> bankCardList1) {
		App.bankCardList1 = bankCardList1;
	}

	public static void setBankCardList2(List<BankCardListBean.BankCard> bankCardList2) {
		App.bankCardList2 = bankCardList2;
	}

}
