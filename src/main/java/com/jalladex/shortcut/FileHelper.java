package com.jalladex.shortcut;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The library's files: the app folder it keeps its data in, and plain HTTP downloads.
 */
class FileHelper {

	/**
	 * The app's private files folder, where downloads and the library's data go.
	 */
	static File getFolder(Context context) {
		return context.getFilesDir();
	}

	/**
	 * Saves the body of a 200 answer to saveFile, then tells the listener; any other answer or a
	 * failure reports false and leaves no file behind.
	 */
	static void downLoad(String url, String saveFile, DownloadListener listener) {
		boolean success = false;
		// A new client per download; the finally block shuts its connections down whatever
		// happens.
		HttpClient httpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpClient.execute(new HttpGet(url));
			// Only 200 counts: any other status, even another 2xx, reports false.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				// The file is only opened for a 200 answer, so other answers never create it.
				OutputStream out = new FileOutputStream(saveFile);
				try {
					httpResponse.getEntity().writeTo(out);
				} finally {
					out.close();
				}
				success = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Removes a partly written file; this also deletes a file already at saveFile from
			// before.
			new File(saveFile).delete();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		// A null listener is allowed; the result is then only the file itself.
		if (listener != null) {
			listener.onDownloadFinished(saveFile, success);
		}
	}
}
