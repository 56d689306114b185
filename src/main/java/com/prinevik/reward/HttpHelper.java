package com.prinevik.reward;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class HttpHelper {
	static HttpURLConnection openConnection(String url, String method) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(5000);
		return conn;
	}
}
