// Stand-in for the product's version page: serves "RSF_VERSION_CODE:<version code>" on loopback.
package com.zaldenia.rsf.host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class VersionPage {
	private VersionPage() {}

	public static HttpServer start(String code, int port) throws IOException {
		final byte[] page = ("<html><head><meta charset=\"UTF-8\"><title>RSF</title></head><body><p>RSF_VERSION_CODE:"
				+ code + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.createContext("/", ex -> {
			ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			ex.sendResponseHeaders(200, page.length);
			try (OutputStream o = ex.getResponseBody()) { o.write(page); }
		});
		s.start();
		System.out.println("http://127.0.0.1:" + s.getAddress().getPort() + "/");
		return s;
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 1 || !args[0].matches("\\d+")) {
			System.err.println("usage: VersionPage <version code> [port]");
			System.exit(2);
		}
		// Without a port argument the page listens on 8080; the tests call start with port 0.
		start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
	}
}
