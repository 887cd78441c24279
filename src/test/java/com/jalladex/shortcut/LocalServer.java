package com.jalladex.shortcut;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * An HTTP server on 127.0.0.1 for the library's requests: /echo answers with the method, query
 * and body it got, /file with a small file, and any other path with 404.
 */
class LocalServer {
	static final String FILE_BODY = "shortcut icon bytes";

	private final HttpServer server;

	LocalServer() throws IOException {
		// Port 0 lets the system pick a free port; url reads back the one chosen.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String body;
		int status = 200;
		if (path.equals("/echo")) {
			InputStream in = exchange.getRequestBody();
			// getRawQuery gives null when there is no query, which shows as "null" in the echo.
			body = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
					+ new String(in.readAllBytes(), "UTF-8");
		} else if (path.equals("/file")) {
			body = FILE_BODY;
		} else {
			status = 404;
			body = "not found";
		}
		byte[] bytes = body.getBytes("UTF-8");
		// The length is sent up front, so the client reads exactly these bytes.
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		// Closing the body ends the exchange.
		out.close();
	}
}
