/*
 * Shows the installed and newest app version, offers the update download, and opens the app market
 * page for rating. init reads the newest version and update URL already stored in
 * SharedPreferences; an empty URL means no update, so the badge is hidden and the update row only
 * shows a toast. Update-now runs download, which fetches the file on a worker thread and posts
 * progress or failure to mHandler. Once the byte count reaches the file size, mHandler starts the
 * package installer on the saved file. onStop and onStart share BaseActivity.IsShowing for the
 * gesture-login check.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.downloader.DownloadProgressListener;
import com.bm.huaanfund.utils.downloader.FileDownloader;
import com.bm.huaanfund.views.CustomDialog;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.io.File;

@SuppressLint("HandlerLeak")
public class WeiQianBaoVersionActivity extends BaseActivity implements View.OnClickListener{

	static {
		ELibrary.getLibrary().i1("OTE4");
	}

	private ImageView ivBack;
	private TextView tvTitle;
	private RelativeLayout rlUpdate;
	private RelativeLayout rlScore;
	private TextView tvUpDate;
	private TextView tvVersionNumber;
	private TextView tv_score;
	private TextView tv_version_info;
	private SharedPreferencesUtil sp;
	private Intent intent = null;
	private MDialog rdialog;
	private TextView tv_huaan;
	ImageView iv_update_info;
	ImageView iv_turn_right;

	/** The newest version and its update file, as the settings screen's version check found them. */
	private String newClientVersion;
	private String updateUrl;
	private MDialog mdialog;
	/**
	 * Progress dialog built by download. It cannot be cancelled, and only mHandler dismisses it,
	 * on failure or on completion.
	 */
	private CustomDialog downloadDialog;
	private ProgressBar progressBar;
	private TextView tvProgress;
	/**
	 * Assigned on the worker thread. The progress callback and mHandler's completion branch read
	 * its file size and saved file.
	 */
	private FileDownloader fileDownloader;
	/**
	 * Message codes for mHandler. PROCESSING carries downloaded bytes in arg1 and the total size
	 * in arg2; FAILURE carries nothing.
	 */
	private static final int PROCESSING = 1;
	private static final int FAILURE = -1;

	static MDialog dialogOf(WeiQianBaoVersionActivity a) {
		return a.mdialog;
	}

	/** 立即更新：下载更新文件，和启动时的更新一样 */
	static void callDownload(WeiQianBaoVersionActivity a) {
		a.download();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wei_wallet_version);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		tvTitle = (TextView) findViewById(R.id.tv_top_title);
		tv_huaan = (TextView) findViewById(R.id.tv_huaan);
		tv_version_info = (TextView) findViewById(R.id.tv_version_info);
		rlUpdate = (RelativeLayout) findViewById(R.id.rl_update);
		tvVersionNumber = (TextView) findViewById(R.id.version_number);
		tvUpDate = (TextView) findViewById(R.id.tv_update);
		iv_update_info = (ImageView) findViewById(R.id.iv_update_info);
		iv_turn_right = (ImageView) findViewById(R.id.iv_turn_right);
		rlScore = (RelativeLayout) findViewById(R.id.rl_score);
		tv_score = (TextView) findViewById(R.id.tv_score);
	}

	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		tvTitle.setText("版本信息");
		newClientVersion = sp.getStringByKey(Constants.NEW_CLIENT_VERSION);
		updateUrl = sp.getStringByKey(Constants.UPDATE_URL);
		tv_version_info.setText("当前版本 V" + SettingActivity.installedVersion(this));
		// A null or empty URL is the no-update state, and the onClick update branch tests it the
		// same way.
		if (TextUtils.isEmpty(updateUrl)) {
			tvVersionNumber.setText("已是最新版本");
			iv_update_info.setVisibility(View.GONE);
		} else {
			tvVersionNumber.setText("最新版本 V" + newClientVersion);
			iv_update_info.setVisibility(View.VISIBLE);
		}
		setTypeface();
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(this);
		rlUpdate.setOnClickListener(this);
		rlScore.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.rl_update:
			if (TextUtils.isEmpty(updateUrl)) {
				showToast("已是最新版本");
				break;
			}
			// A new dialog is built on each tap, and dialogOf exposes it so the later button can
			// dismiss it.
			mdialog = new MDialog(this, true);
			mdialog.setTitle("版本更新");
			mdialog.setMessage("发现新版本 V" + newClientVersion + "，是否更新？", 16);
			mdialog.setLeftButton("以后再说", true, new WeiQianBaoVersionLaterClickListener(this));
			mdialog.setRightButton("立即更新", new WeiQianBaoVersionUpdateNowClickListener(this));
			mdialog.show();
			break;
		case R.id.rl_score:
			// Opens the market page for this package. When resolveActivity returns null, no app
			// handles the link, so a toast is shown instead of starting an activity that would
			// fail.
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
			if (intent.resolveActivity(getPackageManager()) == null) {
				showToast("没有找到应用市场");
			} else {
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the progress dialog on the calling thread, then downloads updateUrl into the external
	 * cache directory on a new thread.
	 */
	private void download() {
		View view = LayoutInflater.from(this).inflate(R.layout.diag_version_update_select_view, null);
		tvProgress = (TextView) view.findViewById(R.id.tv_dialog_top_title);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_dialog_version_update);
		tvProgress.setText("正在下载 0%");
		downloadDialog = new CustomDialog(this, view);
		downloadDialog.setCancelable(false);
		downloadDialog.show();
		final File saveDir = getExternalCacheDir();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					fileDownloader = new FileDownloader(updateUrl, saveDir);
					fileDownloader.download(new DownloadProgressListener() {
						@Override
						public void OnDownloadSize(int downloadSize) {
							// Each progress callback posts a PROCESSING message, so the worker
							// thread never touches views itself.
							mHandler.obtainMessage(PROCESSING, downloadSize, fileDownloader.getFileSize()).sendToTarget();
						}
					});
				} catch (Exception e) {
					// Any exception from creating or running the downloader becomes a single
					// FAILURE message.
					mHandler.sendEmptyMessage(FAILURE);
				}
			}
		}).start();
	}

	/**
	 * Bound to the looper of the thread that builds the activity, so messages from the worker run
	 * there and can update the dialog's views.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MjE3");
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == FAILURE) {
				downloadDialog.dismiss();
				showRunningActivityDialog(8);
				return;
			}
			// The multiply is done in long so large files do not overflow int: 30,000,000 of
			// 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50%. A total of 0 or less shows
			// 0%.
			int percent = msg.arg2 > 0 ? (int) (msg.arg1 * 100L / msg.arg2) : 0;
			progressBar.setProgress(percent);
			tvProgress.setText("正在下载 " + percent + "%");
			// Completion needs a known size and a count at least that large. The installer intent
			// points at the saved file and carries FLAG_ACTIVITY_NEW_TASK.
			if (msg.arg2 > 0 && msg.arg1 >= msg.arg2) {
				downloadDialog.dismiss();
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(fileDownloader.getSaveFile()), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	};
	
	/**
	 * Only tag 8, the download failure from mHandler, opens a dialog. Its confirm button has a
	 * null listener.
	 */
	public void showRunningActivityDialog(int tag) {
		if (tag == 8) {
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(getString(R.string.general_download_error), 16);
			rdialog.setLeftButton("", false, null);
			rdialog.setRightButton("确定", null);
			rdialog.show();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	private void setTypeface() {
		if (App.typeFace == null) {
			return;
		}
		// Applies the shared typeface to the six text views in one loop.
		for (TextView v : new TextView[] {tvTitle, tv_huaan, tv_version_info, tvVersionNumber, tvUpDate, tv_score}) {
			v.setTypeface(App.typeFace);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Set by WeiQianBaoVersionProcessCheckListener and cleared before the login test, so it
		// acts at most once per raise.
		if (IsShowing) {
			IsShowing = false;
			if (LoginBean.loginAccount != null && !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent(this, GestureLoginActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A new ProcessTask runs on each stop. Its listener decides what the next onStart does.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new WeiQianBaoVersionProcessCheckListener(this));
		task.execute();
	}
}
