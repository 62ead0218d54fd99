/*
 * Handles a broadcast by looking up one DownloadManager download whose id is kept under
 * "downloadId" in the "version" preferences file. Paused, pending, running and failed states are
 * passed to Logger.i, and a failed download is also removed from DownloadManager. A successful one
 * clears the "version" file, shows a toast and tries to install an APK from a fixed
 * external-storage path.
 */
package com.bm.huaanfund.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.File;

public class UpdateVersionBroadCast extends BroadcastReceiver {

	private static final String DL_ID = "downloadId";
	private static final String TAG = UpdateVersionBroadCast.class.getName();
	private DownloadManager manager;
	private SharedPreferences prefs;



	@Override
	public void onReceive(Context context, Intent intent) {
		// Both fields are assigned here before queryDownloadStatus reads them, so that method
		// depends on this order.
		manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		prefs = context.getSharedPreferences("version", Context.MODE_PRIVATE);
		queryDownloadStatus(context);
	}

	/**
	 * 安装Apk
	 *
	 * @param context
	 * @param filePath
	 * @return 是否已启动安装
	 */
	public static boolean install(Context context, String filePath) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		File file = new File(filePath);
		// Returns false without starting anything when the file is empty, absent or not a regular
		// file.
		if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
			return false;
		}

		// The file URI paired with the APK MIME type asks the system to open the package for
		// installation.
		i.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
		// NEW_TASK is required when starting an activity from a non-activity context, such as the
		// one onReceive receives.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);

		return true;
	}

	/**
	 * 查询下载状态
	 */
	@SuppressLint("NewApi")
	private void queryDownloadStatus(Context context) {
		DownloadManager.Query query = new DownloadManager.Query();
		// A missing id falls back to 0. When the query matches no row, moveToFirst returns false
		// and the method only closes the cursor.
		query.setFilterById(prefs.getLong(DL_ID, 0));
		Cursor c = manager.query(query);
		if (c.moveToFirst()) {
			// Only the first matching row is read; any status not listed below falls through the
			// switch without action.
			int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			switch (status) {
				case DownloadManager.STATUS_PAUSED:
					Logger.i(TAG, "STATUS_PAUSED");
					break;
				case DownloadManager.STATUS_PENDING:
					Logger.i(TAG, "STATUS_PENDING");
					break;
				case DownloadManager.STATUS_RUNNING:
					Logger.i(TAG, "STATUS_RUNNING");
					break;
				// On success the delivering thread sleeps 2000 ms, then shows the toast, clears
				// the saved id and installs.
				case DownloadManager.STATUS_SUCCESSFUL:
					// 下载完成安装APK
					SystemClock.sleep(2000);
					Logger.i(TAG, "下载完成");
					Toast.makeText(context.getApplicationContext(), "新版本下载成功", Toast.LENGTH_SHORT).show();
					// 将下载ID保存的表置空
					prefs.edit().clear().commit();

					// The path is fixed rather than read from the download record, so installation
					// succeeds only if the file was saved to exactly this location.
					String apkFilePath = Environment.getExternalStorageDirectory() + "/HuaanFund/download/xxx.apk";
					install(context, apkFilePath);
					break;
				case DownloadManager.STATUS_FAILED:
					Logger.i(TAG, "STATUS_FAILED");
					// The saved id is not cleared in this branch, so it stays in the preferences
					// after the download is removed.
					manager.remove(prefs.getLong(DL_ID, 0));
					break;
			}
		}
		// Reached on every path, including when no row matched, so the cursor is always closed.
		c.close();
	}

}
