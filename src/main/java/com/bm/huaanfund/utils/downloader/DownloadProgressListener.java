/*
 * Receives the running total of bytes written so far, not each chunk's size.
 */
package com.bm.huaanfund.utils.downloader;

public interface DownloadProgressListener {
	void OnDownloadSize(int downloadSize);
}
