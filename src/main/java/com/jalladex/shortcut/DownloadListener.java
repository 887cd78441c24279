package com.jalladex.shortcut;

/**
 * Told by FileHelper.downLoad, on the download's thread, whether the file was saved.
 */
interface DownloadListener {
	/**
	 * Called exactly once per downLoad when a listener is given, after the connection is shut
	 * down.
	 */
	void onDownloadFinished(String saveFile, boolean success);
}
