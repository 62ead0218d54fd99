/*
 * Starts the camera or the gallery for a result, with request codes 1 and 2 so the activity's
 * onActivityResult can tell them apart. When no app can handle the intent, it shows a toast and
 * starts nothing. save writes a bitmap as JPEG at quality 90 to one fixed file in internal
 * storage.
 */
package com.bm.huaanfund.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bm.huaanfund.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像：拍照或从相册选取（结果回到 Activity 的 onActivityResult），并把图片存为头像文件
 */
public class TakePhoto {
	public static final int TAKE_PHOTO = 1;
	public static final int PICK_PHOTO = 2;

	private Activity activity;

	public TakePhoto(Activity activity) {
		this.activity = activity;
	}

	/** 拍照：相机把照片放在返回 Intent 的 "data" 里 */
	public void takePhoto() {
		start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO, R.string.general_no_camera_app);
	}

	/** 从相册选取：返回 Intent 的 data 是图片的 Uri */
	public void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		start(intent, PICK_PHOTO, R.string.general_no_gallery_app);
	}

	private void start(Intent intent, int requestCode, int noAppMessage) {
		// Checking resolution first avoids the ActivityNotFoundException startActivityForResult
		// throws when no app matches.
		if (intent.resolveActivity(activity.getPackageManager()) == null) {
			Toast.makeText(activity, noAppMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.startActivityForResult(intent, requestCode);
	}

	/** 存为头像文件，返回其路径 */
	public String save(Bitmap bitmap) throws IOException {
		// The name is fixed, so each save overwrites the previous avatar and returns the same
		// path.
		File file = new File(activity.getFilesDir(), "head_portrait.jpg");
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} finally {
			// Closes the stream even if compress throws; a FileOutputStream constructor failure
			// throws before the try and needs no close.
			out.close();
		}
		return file.getPath();
	}
}
