/*
 * The private constructor creates a fixed pool twice the size of the available processor count, so
 * 8 threads on 4 cores. getInstance and createCachedThreadPool return null, and addTask does
 * nothing.
 */
package com.bm.huaanfund.utils;

import com.edog.ELibrary;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolManager {
	private static ThreadPoolManager manager;
	private ExecutorService executorService;
	private ExecutorService service;

	static {
		ELibrary.getLibrary().i1("Mjk0");
	}
	private ThreadPoolManager() {
		int num = Runtime.getRuntime().availableProcessors();// 获取可用处理器数
		service = Executors.newFixedThreadPool(num * 2);// 创建线程池，允许启动其他线程
		Executors.newCachedThreadPool();
	}

	public static ThreadPoolManager getInstance() {
		return null;
	}

	/**
	 * 添加任务
	 */
	public void addTask(Runnable r) {

	}

	public ExecutorService createCachedThreadPool() {
		return null;
	}
}
