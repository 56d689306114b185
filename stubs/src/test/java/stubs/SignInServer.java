package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/**
 * Stand-in for the sign-in server: GET /gameactivity/klkd_signin.php answers the day's key, which
 * changes each day. The app reaches it through the JVM's proxy setting (http.proxyHost and
 * http.proxyPort = 127.0.0.1 and this port), so the URL in the code stays. The body goes out a
 * moment after the status line and headers, as it may from any server; status is what it answers.
 */
public final class SignInServer implements Runnable {
	public static final String PATH = "/gameactivity/klkd_signin.php";
	private final ServerSocket socket;
	public volatile String status = "200 OK";

	public SignInServer(int port) throws IOException {
		socket = new ServerSocket();
		socket.setReuseAddress(true);
		socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		Thread thread = new Thread(this, "sign-in-server");
		thread.setDaemon(true);
		thread.start();
	}

	public static String dayKey() {
		return LocalDate.now().toString().replace("-", "");
	}

	@Override
	public void run() {
		while (!socket.isClosed()) {
			try (Socket client = socket.accept()) {
				answer(client);
			} catch (IOException | RuntimeException e) {
				// closed, or a client that went away
			}
		}
	}

	private void answer(Socket client) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
		String[] request = String.valueOf(in.readLine()).split(" ");
		String line;
		while ((line = in.readLine()) != null && !line.isEmpty()) {
			// headers are not needed
		}
		boolean found = request.length == 3 && request[0].equals("GET")
				&& PATH.equals(URI.create(request[1]).getPath());
		String body = found ? dayKey() : "not found";
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		String head = "HTTP/1.1 " + (found ? status : "404 Not Found") + "\r\nContent-Type: text/plain; charset=utf-8\r\n"
				+ "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
		OutputStream out = client.getOutputStream();
		out.write(head.getBytes(StandardCharsets.UTF_8));
		out.flush();
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		out.write(bytes);
		out.flush();
	}

	public void close() throws IOException {
		socket.close();
	}
}
