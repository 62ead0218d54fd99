/*
 * Shows a network image in an ImageView through the app's shared Volley ImageLoader; null or empty
 * URLs are ignored.
 */
package com.bm.huaanfund.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.bm.huaanfund.App;

/**
 * 网络图片：经 App 的 ImageLoader 取图显示在 ImageView 上
 */
public class VolleyRequestImageManager {

	public static void downloadImage(String url, ImageView view) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		App.getInstance().mImageLoader.get(url, ImageLoader.getImageListener(view, 0, 0));
	}
}
