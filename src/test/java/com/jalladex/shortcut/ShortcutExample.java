/*
 * Runs the library end to end against a LocalServer started for this test and prints each answer
 * instead of asserting it: the same Bundle sent to /echo by GET and by POST, a download of /file
 * into the app's files folder, then a shortcut row inserted, marked created and read back three
 * ways. Every answer that arrives on another thread is waited for through a one-slot queue with a
 * ten-second limit, so a callback that never comes prints null instead of hanging the run.
 */
package com.jalladex.shortcut;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shortcut library at work against a server on this machine: a GET and a POST, a download,
 * and a shortcut stored and read back. Run it with: mvn -q test -Dtest=ShortcutExample
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutExample {

	@Test
	public void run() throws Exception {
		LocalServer server = new LocalServer();
		try {
			Bundle params = new Bundle();
			params.putString("user", "akari");
			params.putInt("level", 3);
			System.out.println("GET  got: " + send(new NetworkRequest(params, server.url("/echo"), NetworkRequest.METHOD_GET)));
			System.out.println("POST got: " + send(new NetworkRequest(params, server.url("/echo"), NetworkRequest.METHOD_POST)));

			Context context = RuntimeEnvironment.getApplication();
			File icon = new File(FileHelper.getFolder(context), "icon.png");
			BlockingQueue<Boolean> saved = new ArrayBlockingQueue<>(1);
			// The listener drops its success flag into the queue, and the poll below waits for
			// that flag before the saved file is read back.
			DownloadManager.downLoad(server.url("/file"), icon.getPath(), (file, success) -> saved.add(success));
			System.out.println("downloaded " + icon + " (" + saved.poll(10, TimeUnit.SECONDS) + "): "
					+ new String(Files.readAllBytes(icon.toPath()), "UTF-8"));

			MatrixCursor row = new MatrixCursor(new String[] { ShortcutColumns.COLUMN_ID, ShortcutColumns.COLUMN_NAME,
					ShortcutColumns.COLUMN_URL, ShortcutColumns.COLUMN_PKG });
			// The row fills only four of the table's columns, so created is left to its default
			// until setShortcutCreated marks id 7.
			row.addRow(new Object[] { "7", "Initiate", server.url("/file"), "com.melnera.initiate.main" });
			row.moveToFirst();
			System.out.println("stored: " + ShortcutDatabase.insert(context, new ShortcutData(row)));
			row.close();
			ShortcutDatabase.setShortcutCreated(context, "7");
			System.out.println("ids: " + ShortcutDatabase.getShortcuts(context).keySet());
			System.out.println("by id: " + ShortcutDatabase.getShortcutById(context, "7").putToContentValues());
			System.out.println("by package: "
					+ ShortcutDatabase.getShortcutByPackage(context, "com.melnera.initiate.main").putToContentValues());
		} finally {
			// Stopping in finally frees the server's port even when a step above throws.
			server.stop();
		}
	}

	/**
	 * result::add fills the single slot from the request's thread; poll returns null if nothing
	 * arrives within ten seconds.
	 */
	private static String send(NetworkRequest request) throws InterruptedException {
		BlockingQueue<String> result = new ArrayBlockingQueue<>(1);
		request.send(result::add);
		return result.poll(10, TimeUnit.SECONDS);
	}
}
