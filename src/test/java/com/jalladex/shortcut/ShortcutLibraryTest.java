/*
 * Checks the shortcut library against a fresh LocalServer for each test: how NetworkRequest sends
 * a Bundle by GET and POST and when it reports ERROR, that a download saves the file or leaves
 * none, that rows stored through ShortcutDatabase can be listed and found by id and package, and
 * that requests reuse their worker threads. Answers that arrive on other threads come back through
 * one-slot queues polled for up to ten seconds.
 */
package com.jalladex.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutLibraryTest {
	private LocalServer server;
	private Context context;

	@Before
	public void setUp() throws Exception {
		server = new LocalServer();
		context = RuntimeEnvironment.getApplication();
		// ShortcutDatabase.instance is static, so it is set back to null before every test instead
		// of being carried over from the previous one.
		ShortcutDatabase.instance = null;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static String send(Bundle params, String url, int type) throws InterruptedException {
		BlockingQueue<String> result = new ArrayBlockingQueue<>(1);
		new NetworkRequest(params, url, type).send(result::add);
		return result.poll(10, TimeUnit.SECONDS);
	}

	private static Bundle params() {
		Bundle params = new Bundle();
		params.putString("pkg", "a.b");
		return params;
	}

	@Test
	public void getSendsTheBundleAsQueryAndPostAsFormBody() throws Exception {
		// The echo is method, raw query and body joined by spaces: GET carries pkg=a.b in the
		// query with an empty body, while POST carries it as the body and has no query, printed as
		// null.
		assertEquals("GET pkg=a.b ", send(params(), server.url("/echo"), NetworkRequest.METHOD_GET));
		assertEquals("POST null pkg=a.b", send(params(), server.url("/echo"), NetworkRequest.METHOD_POST));
	}

	@Test
	public void sendReportsErrorForNon200AnswerUnknownTypeAndNoServer() throws Exception {
		assertEquals(NetworkRequest.ERROR, send(params(), server.url("/missing"), NetworkRequest.METHOD_GET));
		// 7 is not a known request type, and the last request goes to the port of a server already
		// stopped; each case is expected to deliver ERROR rather than no answer at all.
		assertEquals(NetworkRequest.ERROR, send(params(), server.url("/echo"), 7));
		String url = server.url("/echo");
		server.stop();
		assertEquals(NetworkRequest.ERROR, send(params(), url, NetworkRequest.METHOD_POST));
	}

	private static boolean download(String url, File file) throws InterruptedException {
		BlockingQueue<Boolean> saved = new ArrayBlockingQueue<>(1);
		DownloadManager.downLoad(url, file.getPath(), (path, success) -> saved.add(success));
		return saved.poll(10, TimeUnit.SECONDS);
	}

	@Test
	public void downloadSavesTheFileOrReportsFailure() throws Exception {
		File file = new File(FileHelper.getFolder(context), "icon.png");
		assertTrue(download(server.url("/file"), file));
		assertEquals(LocalServer.FILE_BODY, new String(Files.readAllBytes(file.toPath()), "UTF-8"));

		File missing = new File(FileHelper.getFolder(context), "missing.png");
		// /missing answers 404, so the listener should get false and nothing may remain at that
		// path.
		assertFalse(download(server.url("/missing"), missing));
		assertFalse(missing.exists());
	}

	/**
	 * The cursor can be closed right after the constructor, because ShortcutData has already
	 * copied the row into its own ContentValues.
	 */
	private static ShortcutData shortcut(String id, String pkg) {
		MatrixCursor row = new MatrixCursor(new String[] { ShortcutColumns.COLUMN_ID, ShortcutColumns.COLUMN_NAME,
				ShortcutColumns.COLUMN_PKG });
		row.addRow(new Object[] { id, "game " + id, pkg });
		row.moveToFirst();
		ShortcutData data = new ShortcutData(row);
		row.close();
		return data;
	}

	@Test
	public void storedShortcutsAreListedAndFoundByIdAndPackage() {
		assertTrue(ShortcutDatabase.getShortcuts(context).isEmpty());
		assertTrue(ShortcutDatabase.insert(context, shortcut("1", "a.one")));
		assertTrue(ShortcutDatabase.insert(context, shortcut("2", "a.two")));

		assertEquals(2, ShortcutDatabase.getShortcuts(context).size());
		assertTrue(ShortcutDatabase.getShortcuts(context).containsKey("2"));
		assertEquals("game 2", ShortcutDatabase.getShortcutById(context, "2").putToContentValues().getAsString("name"));
		assertEquals("1", ShortcutDatabase.getShortcutByPackage(context, "a.one").putToContentValues().getAsString("id"));
		assertNull(ShortcutDatabase.getShortcutById(context, "3"));
		assertNull(ShortcutDatabase.getShortcutByPackage(context, "a.three"));
	}

	@Test
	public void setShortcutCreatedMarksOnlyAnExistingRow() {
		ShortcutDatabase.insert(context, shortcut("5", "a.five"));
		// The insert did not set created, so it reads back as the default 0, returned as a string
		// by getAsString.
		assertEquals("0", ShortcutDatabase.getShortcutById(context, "5").putToContentValues().getAsString("created"));
		assertTrue(ShortcutDatabase.setShortcutCreated(context, "5"));
		assertEquals("1", ShortcutDatabase.getShortcutById(context, "5").putToContentValues().getAsString("created"));
		// Id 6 was never stored, so marking it should change no row and return false.
		assertFalse(ShortcutDatabase.setShortcutCreated(context, "6"));
	}

	@Test
	public void getEncodesItsQueryAsPostDoesItsBody() throws Exception {
		Bundle params = new Bundle();
		params.putString("q", "a b&c=d");
		// The space becomes +, & becomes %26 and = becomes %3D, encoded the same way in the query
		// as in the body.
		assertEquals("GET q=a+b%26c%3Dd ", send(params, server.url("/echo"), NetworkRequest.METHOD_GET));
		assertEquals("POST null q=a+b%26c%3Dd", send(params, server.url("/echo"), NetworkRequest.METHOD_POST));
	}

	@Test
	public void requestsShareTheirWorkerThreads() throws Exception {
		int threads = Thread.activeCount();
		for (int i = 0; i < 5; i++)
			send(params(), server.url("/echo"), NetworkRequest.METHOD_GET);
		// Five requests in a row may leave at most two more live threads, so starting a thread per
		// request would fail here.
		assertTrue(Thread.activeCount() <= threads + 2);
	}
}
