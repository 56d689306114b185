/*
 * Opens HTTP connections with 5-second connect and read timeouts, and reads a response stream into
 * one UTF-8 string.
 */
package com.prinevik.reward;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpHelper {
	/**
	 * Only configures the connection; nothing is sent until the caller connects or reads, and
	 * either step times out after 5000 ms.
	 */
	static HttpURLConnection openConnection(String url, String method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		return conn;
	}

	/** The whole body, read to its end: available() counts only the bytes already arrived. */
	static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;)
			body.write(buffer, 0, n);
		// Decoding once at the end keeps a multi-byte character intact even when two reads split
		// it; the stream is left open for the caller.
		return body.toString("UTF-8");
	}
}
