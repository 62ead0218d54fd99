/*
 * Startup screen. With no network it shows an error dialog; otherwise it fetches a session key,
 * then requests the ID-type list, and redirectTo moves on to gesture login or the main screen.
 * Network results return through listener classes that use the static call/of bridges, and
 * failures reach mHandler, whose showRunningActivityDialog picks a maintenance or server-down
 * dialog. For a version update, showDialog offers a download. DownloadTask then runs
 * FileDownloader on a worker thread and posts progress to UIHandler, which updates the progress
 * dialog and opens the APK once size reaches total. Exit stops any running download before closing
 * the app.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.htttp.HttpConnectionUtil;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.downloader.DownloadProgressListener;
import com.bm.huaanfund.utils.downloader.FileDownloader;
import com.bm.huaanfund.views.CustomDialog;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class LaunchActivity extends BaseActivity {
	
	private static SharedPreferencesUtil sp;
	
    /**
     * what codes for UIHandler messages: download progress and download failure.
     */
    private static final int PROCESSING=1;
    private static final int FAILUER=-1;
    private TextView tvProgressView;
    private ProgressBar progressBar;
    private CustomDialog downloadDialog;
    private String filePath;
    /**
     * Set by callShowUpdate before the update dialog shows; startDownload reads it.
     */
    private String verionUpdateUrl = "";
    private MDialog mdialog;
    private MDialog rdialog;
    /**
     * Kept so that exit can stop the download.
     */
    private DownloadTask task;
    private boolean isDownloading = false;
    /**
     * Created along with the activity on the main thread, so progress messages posted from the
     * download thread are handled there.
     */
    private Handler handler = new UIHandler();
    private Intent intent = null;
        /**
         * Save path of the APK. The download thread sets it before downloading starts, and
         * UIHandler reads it once progress reaches the total.
         */
        private String apkPath="";
    private static final int CHECK_VERSION = 1;
    private static final int ID_TYPE = 2;
    

    static {
        ELibrary.getLibrary().i1("ODk4");
    }

            /**
             * The URL has to be stored before the dialog shows, because the update-now button
             * downloads from it.
             */
            static void callShowUpdate(LaunchActivity activity, String updateUrl, String message, boolean isExit) {
        activity.verionUpdateUrl = updateUrl;
        activity.showDialog(message, isExit);
    }

    static void callRedirectTo(LaunchActivity activity) {
        activity.redirectTo();
    }

    static void callShowErrorDialog(LaunchActivity activity, String message) {
        activity.showErrorDialog(message);
    }

    /**
     * Passes an empty z_password; true means a session key is fetched first.
     */
    static void callGetIdType(LaunchActivity activity, boolean isGetNewSessionKey) {
        activity.getIdType("", isGetNewSessionKey);
    }

    /**
     * The progress dialog comes first, because UIHandler writes to its views on the first progress
     * message.
     */
    static void callDownload(LaunchActivity activity) {
        activity.createDownloadInfoDialog();
        activity.startDownload();
    }

    static void callExit(LaunchActivity activity) {
        activity.exit();
    }

    static MDialog dialogOf(LaunchActivity activity) {
        return activity.mdialog;
    }

    static MDialog errorDialogOf(LaunchActivity activity) {
        return activity.rdialog;
    }

    static Handler handlerOf(LaunchActivity activity) {
        return activity.mHandler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        findViews();
        init();
        addListeners();
    }

        @Override
    public void findViews() {
    }

    @Override
    public void init() {
        // sp has to exist before redirectTo reads it. filePath is the external cache directory,
        // where the APK is saved.
        sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
        filePath = getExternalCacheDir().getPath();
        // With no network, startup stops here; the dialog's retry runs the whole sequence again.
        if (!HttpConnectionUtil.CheckInternetConn(this)) {
            showErrorDialog(getString(R.string.general_no_internet));
            return;
        }
        getIdType("", true);
    }

    @Override
    public void addListeners() {

    }

		private void redirectTo(){
		// A remembered customer who set a gesture logs in with it; everyone else starts on the
		// main screen's logged-out home.
		if (!TextUtils.isEmpty(sp.getStringByKey(Constants.LOGIN_ACCOUNT))
				&& !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
						intent = new Intent(this, GestureLoginActivity.class);
			// Only the gesture path adds the isLaunch extra.
			intent.putExtra("isLaunch", "isLaunch");
		} else {
			intent = new Intent(this, MainActivity.class);
		}
		startActivity(intent);
		// Finishing removes this screen from the back stack, so Back does not return to it.
		finish();
	}

        private void getIdType(String z_password,boolean isGetNewSessionKey) {
        // First step of each attempt: only the session key is requested here, and
        // LaunchGetIdTypeRunnable re-enters with false to post the request.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(CHECK_VERSION), errorListener(CHECK_VERSION));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        // The response is parsed into IdTypeListBeen. Errors are tagged ID_TYPE here and
        // CHECK_VERSION on the session-key step.
        ServerClient.post(Constants.HandleTag.ID_TYPE, params, false, new IdTypeListBeen(), successListener(),
                errorListener(ID_TYPE));
    }

    /**
     * 成功后响应监听
     */
        private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
        return new LaunchCheckVersionSuccessListener(this);
    }

    private Response.Listener<BaseBean> successListener() {
        return new LaunchIdTypeSuccessListener(this);
    }

    /**
     * 错误响应监听
     */
    @SuppressLint("ShowToast")
        private Response.ErrorListener errorListener(int flag) {
        return new LaunchErrorListener(this, flag);
    }

    private void showDialog(String message,boolean isExit){
        mdialog = new MDialog(this, true);
        mdialog.setTitle("版本更新");
        mdialog.setMessage(message, 16);
        // When isExit is true, the left button exits instead of postponing, and
        // LaunchUpdateLaterClickListener receives the same flag.
        mdialog.setLeftButton(isExit ? "退出" : "以后再说", true, new LaunchUpdateLaterClickListener(this, isExit));
        mdialog.setRightButton("立即更新", new LaunchUpdateNowClickListener(this));
        // Not cancelable, so the user must choose one of the two buttons.
        mdialog.setCancelable(false);
        mdialog.show();
  }

    /**
     * Maintenance and failed requests: the message with retry and exit, or exit alone.
     */
    private void showErrorDialog(String message) {
        // Retry dismisses the dialog and restarts from the session-key fetch; exit dismisses it
        // and closes the app after stopping any download.
        rdialog = new MDialog(this, true);
        rdialog.setTitle("提示");
        rdialog.setMessage(message, 16);
        rdialog.setLeftButton("退出", true, new LaunchExitClickListener(this));
        rdialog.setRightButton("重试", new LaunchRetryClickListener(this));
        rdialog.setCancelable(false);
        rdialog.show();
    }

        private void showMaintenanceDialog(String message) {
        rdialog = new MDialog(this, true);
        rdialog.setTitle("系统维护");
        rdialog.setMessage(message, 16);
        // Both buttons read exit, but only the right one has a listener that closes the app; the
        // dialog cannot be cancelled.
        rdialog.setLeftButton("退出", false, null);
        rdialog.setRightButton("退出", new LaunchExitClickListener(this));
        rdialog.setCancelable(false);
        rdialog.show();
    }




    
    //创建下载对话框
        private void createDownloadInfoDialog(){
        // Inflated without a parent; the text and progress views are kept so UIHandler can update
        // them.
        View view = LayoutInflater.from(this).inflate(R.layout.diag_version_update_select_view, null);
        tvProgressView = (TextView) view.findViewById(R.id.tv_dialog_top_title);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_dialog_version_update);
        tvProgressView.setText("正在下载 0%");
        downloadDialog = new CustomDialog(this, view);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
    }
    
  //开始下载  
        private void startDownload(){
        download(verionUpdateUrl, new File(filePath));
    }
    
  //下载文件  
        private void download(String path, File saveDir) {
        task = new DownloadTask(path, saveDir);
        // Set before the thread starts and cleared by UIHandler on completion or failure.
        isDownloading = true;
        new Thread(task).start();
    }
    
  //退出 
        private void exit() {
        // Null when no download was ever started.
        if (task != null) {
            task.exit();
        }
        AppManager.getAppManager().appExit();
    }
    
    private final class UIHandler extends Handler{
        static {
            ELibrary.getLibrary().i1("MTEw");
        }
   	 
        @Override
                public void handleMessage(Message msg) {
            switch (msg.what) {
            case PROCESSING:
                int size = msg.getData().getInt("size");
                int total = msg.getData().getInt("total");
                // Uses long arithmetic so size*100 cannot overflow int on files over about 21 MB.
                // For example, size 512 of total 2048 gives 25, and a total of 0 shows 0%.
                int percent = total > 0 ? (int) (size * 100L / total) : 0;
                progressBar.setProgress(percent);
                tvProgressView.setText("正在下载 " + percent + "%");
                // Completes only when a positive total is reached, for example 2048 of 2048; the
                // dialog then closes and the saved APK is handed to the installer.
                if (total > 0 && size >= total) {
                    isDownloading = false;
                    downloadDialog.dismiss();
                    openApkFile(new File(apkPath));
                }
                break;
            case FAILUER:
                // The toast and the error dialog both show the download error; retry restarts the
                // startup requests, not the download.
                isDownloading = false;
                downloadDialog.dismiss();
                showToast(R.string.general_download_error);
                showErrorDialog(getString(R.string.general_download_error));
                break;
            }
        }
        
        private void openApkFile(File filePath)  
        {    
            // ACTION_VIEW with the package-archive MIME type asks the system installer to open the
            // file, and NEW_TASK lets it start as its own task.
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(filePath), "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        }    
    }  
    
    
    
    private final class DownloadTask implements Runnable {
        private String path;
        private File saveDir;
        private FileDownloader fileDownloader;
        /**
         * FileDownloader calls this as bytes arrive; it packs the count and the total file size
         * into a PROCESSING message for UIHandler.
         */
        private DownloadProgressListener downloadProgressListener=new DownloadProgressListener(){
            static {
                ELibrary.getLibrary().i1("NTUx");
            }

            @Override
                        public void OnDownloadSize(int downloadSize) {
                Message msg = new Message();
                msg.what = PROCESSING;
                msg.getData().putInt("size", downloadSize);
                msg.getData().putInt("total", fileDownloader.getFileSize());
                handler.sendMessage(msg);
            }};

        static {
            ELibrary.getLibrary().i1("MTA5");
        }
        
        public DownloadTask(String path, File saveDir) {
            this.path = path;
            this.saveDir = saveDir;
        }

                /**
                 * Does nothing if run has not yet created the downloader.
                 */
                public void exit() {
            if (fileDownloader != null) {
                fileDownloader.exit();
            }
        }


        @Override
        public void run() {
            // Any exception, whether from creating the downloader or during the download, becomes
            // a FAILUER message.
            try {
                fileDownloader = new FileDownloader(path, saveDir);
                // apkPath is set before the download begins, so it is in place when the final
                // progress message arrives.
                apkPath = fileDownloader.getSaveFile().getPath();
                fileDownloader.download(downloadProgressListener);
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendMessage(handler.obtainMessage(FAILUER));
            }
        }
    } 
    

 
    
    
    
    
    
    /**
     * Separate from handler: its message codes pick a dialog, 2 for maintenance and 8 for server
     * down.
     */
    Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("OTk=");
		}

				@Override
		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};


	private boolean getSingInfo(){
		return false;
    }
    
    private String parseSignature(byte[] signature) {
        return null;
    }



            /**
             * 2 puts the server's message from App.sessionBean in the maintenance dialog, and 8
             * shows the retry/exit error dialog; other codes are ignored.
             */
            public void showRunningActivityDialog(int position) {
        switch (position) {
        case 2:
            showMaintenanceDialog(App.sessionBean.msg);
            break;
        case 8:
            showErrorDialog(getString(R.string.general_server_down));
            break;
        }
    }

}
