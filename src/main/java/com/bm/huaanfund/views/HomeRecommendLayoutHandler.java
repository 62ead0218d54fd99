/*
 * Runs each ring step of its HomeRecommendLayout on the handler's thread. Every message, whatever
 * its content, triggers exactly one callStep.
 */
package com.bm.huaanfund.views;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

class HomeRecommendLayoutHandler extends Handler {
	static {
		ELibrary.getLibrary().i1("MzM1");
	}

	final HomeRecommendLayout owner;

	HomeRecommendLayoutHandler(HomeRecommendLayout layout) {
		this.owner = layout;
	}

	@Override
	public void handleMessage(Message msg) {
		HomeRecommendLayout.callStep(owner);
	}
}
