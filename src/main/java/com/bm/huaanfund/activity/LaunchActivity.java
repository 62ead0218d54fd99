package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.downloader.DownloadProgressListener;
import com.bm.huaanfund.utils.downloader.FileDownloader;
import com.bm.huaanfund.views.CustomDialog;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.io.File;

/**
 * HandlerLeak is silenced because handler, mHandler and UIHandler are non-static and each keeps a
 * reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class LaunchActivity extends BaseActivity {
	
	/**
	 * Static, so one instance is shared by every LaunchActivity and outlives any single activity.
	 */
	private static SharedPreferencesUtil sp;
	
    private static final int PROCESSING=1;
    private static final int FAILUER=-1;
    private TextView tvProgressView;
    private ProgressBar progressBar;
    private CustomDialog downloadDialog;
    private String filePath;
    private String verionUpdateUrl = "";
    private MDialog mdialog;
    private MDialog rdialog;
    private DownloadTask task;
    /**
     * Starts false, so no download counts as running when the activity is created.
     */
    private boolean isDownloading = false;
    /**
     * Created during field initialization. The no-argument Handler binds to the looper of the
     * constructing thread, before onCreate runs.
     */
    private Handler handler = new UIHandler();
    private Intent intent = null;
    /**
     * verionUpdateUrl and apkPath start empty rather than null until assigned.
     */
    private String apkPath="";

    static {
        ELibrary.getLibrary().i1("ODk4");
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
    }

    @Override
    public void addListeners() {

    }

	private void redirectTo(){
	}

    private void getIdType(String z_password,boolean isGetNewSessionKey) {

    }

    /**
     * 成功后响应监听
     */
    private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
        return null;
    }

    private Response.Listener<BaseBean> successListener() {
        return null;
    }

    /**
     * 错误响应监听
     */
    @SuppressLint("ShowToast")
    private Response.ErrorListener errorListener(int flag) {
        return null;
    }

    private void showDialog(String message,boolean isExit){
  }



    
    //创建下载对话框
    private void createDownloadInfoDialog(){
    }
    
  //开始下载  
    private void startDownload(){
    }
    
  //下载文件  
    private void download(String path, File saveDir) {
    }
    
  //退出 
    private void exit() {
    }
    
    /**
     * This inner class is not static, so each UIHandler holds the enclosing activity.
     */
    private final class UIHandler extends Handler{
        static {
            ELibrary.getLibrary().i1("MTEw");
        }
   	 
        @Override
        public void handleMessage(Message msg) {
        }
        
        private void openApkFile(File filePath)  
        {    
        }    
    }  
    
    
    
    /**
     * One task carries one download target, given by its path and saveDir.
     */
    private final class DownloadTask implements Runnable {
        private String path;
        private File saveDir;
        private FileDownloader fileDownloader;
        /**
         * Field initializers run before the constructor body, so this listener exists before path
         * and saveDir are assigned.
         */
        private DownloadProgressListener downloadProgressListener=new DownloadProgressListener(){
            static {
                ELibrary.getLibrary().i1("NTUx");
            }

            @Override
            public void OnDownloadSize(int downloadSize) {
            }};

        static {
            ELibrary.getLibrary().i1("MTA5");
        }
        
        /**
         * There are no checks here, so a null path or saveDir is stored as given.
         */
        public DownloadTask(String path, File saveDir) {
            this.path = path;
            this.saveDir = saveDir;
        }

        public void exit() {
        }


        @Override
        public void run() {
        }
    } 
    

 
    
    
    
    
    
    /**
     * This package-private Handler is constructed with the activity and binds to the same looper
     * as handler above.
     */
    Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("OTk=");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};


	private boolean getSingInfo(){
		return false;
    }
    
    private String parseSignature(byte[] signature) {
        return null;
    }



    public void showRunningActivityDialog(int position) {
    }

}
