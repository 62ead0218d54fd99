/*
 * Saves one URL into a folder, naming the file after the URL's last path segment. download opens
 * the connection with 10-second timeouts and rejects any status but 200. It records the declared
 * length, then copies 8 KB chunks and reports the cumulative count after each one. exit(), called
 * from another thread, ends the loop before the next read and leaves a partial file; the return
 * value is the bytes actually written.
 */
package com.bm.huaanfund.utils.downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a folder and reports the bytes received so far.
 */
public class FileDownloader {
	private final String downloadUrl;
	private final File saveFile;
	private int fileSize;
	/**
	 * Volatile so a flag set by another thread is seen by the copying loop.
	 */
	private volatile boolean exit;

	public FileDownloader(String downloadUrl, File saveDir) {
		this.downloadUrl = downloadUrl;
		// The name is everything after the last slash, with any query cut off: "…/a/app.apk?v=3" →
		// "app.apk". A URL ending in "/" gives "" and falls back to "download.apk".
		String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		this.saveFile = new File(saveDir, name.length() == 0 ? "download.apk" : name);
	}

	public int getFileSize() {
		return fileSize;
	}

	public File getSaveFile() {
		return saveFile;
	}

	public void exit() {
		exit = true;
	}

	/** Downloads the file; returns the bytes written. */
	public int download(DownloadProgressListener listener) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("server response " + conn.getResponseCode());
		}
		// getContentLength gives -1 when the server sends no length, so callers must not treat
		// fileSize as a bound.
		fileSize = conn.getContentLength();
		saveFile.getParentFile().mkdirs();
		int downloaded = 0;
		InputStream in = conn.getInputStream();
		OutputStream out = new FileOutputStream(saveFile);
		try {
			byte[] buffer = new byte[8192];
			int read;
			// exit is tested before each read, so a stop takes effect after at most one more chunk
			// has been written.
			while (!exit && (read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
				downloaded += read;
				if (listener != null) {
					listener.OnDownloadSize(downloaded);
				}
			}
		} finally {
			// The output is closed first so the partial file is flushed even when a read throws.
			out.close();
			in.close();
			conn.disconnect();
		}
		return downloaded;
	}
}
