/*
 * Queues file downloads on a lazily created singleton's two-thread pool. The static downLoad wraps
 * its arguments in a DownloadTask, which calls FileHelper.downLoad on a pool thread, so the caller
 * returns at once.
 */
package com.jalladex.shortcut;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class DownloadManager {
	private static DownloadManager instance;

	final ExecutorService executor = Executors.newFixedThreadPool(2);

	private DownloadManager() {
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance and therefore only one
	 * pool.
	 */
	private static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	class DownloadTask implements Runnable {
		private String url;
		private String saveFile;
		private DownloadListener listener;

		private DownloadTask(String url, String saveFile,
				DownloadListener listener) {
			this.url = url;
			this.saveFile = saveFile;
			this.listener = listener;
		}

		@Override
		public void run() {
			FileHelper.downLoad(url, saveFile, listener);
		}
	}

	private void download(String url, String saveFile, DownloadListener listener) {
		DownloadTask task = new DownloadTask(url, saveFile, listener);
		// The Future returned by submit is not kept, so a queued task cannot be cancelled from
		// here.
		executor.submit(task);
	}

	public static void downLoad(String url, String saveFile,
			DownloadListener listener) {
		DownloadManager instance = getInstance();
		instance.download(url, saveFile, listener);
	}
}
