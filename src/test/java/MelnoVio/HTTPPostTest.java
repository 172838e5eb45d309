/*
 * Starts the MIDlet and runs a local HTTP server that records the request method and the
 * RequestCode header. The server answers with a VservAppAdsEnabled header built from the smAppId
 * header, and HTTPPost reaches it through the http.proxyHost and http.proxyPort properties. The
 * test checks that HttpByPost returns that header value, then that the same call throws an
 * IOException once the server is stopped.
 */
package MelnoVio;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;

// a stand-in ad server on the loopback address, reached through Java's proxy settings
public class HTTPPostTest {
	String requestCode;

	@Test
	public void adsEnabledQueryPostsTheAppIdAndReturnsTheServersHeader() throws Exception {
		Emulator.start(240, 320);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				requestCode = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("RequestCode");
				String appId = exchange.getRequestHeaders().getFirst("smAppId");
				exchange.getResponseHeaders().add("VservAppAdsEnabled", "enabled-for-" + appId);
				// The length 2 matches the "OK" body written next.
				exchange.sendResponseHeaders(200, 2);
				exchange.getResponseBody().write("OK".getBytes());
				exchange.close();
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		try {
			assertEquals("enabled-for-1001", HTTPPost.instanse().HttpByPost());
			assertEquals("POST get", requestCode);
		} finally {
			// Stopping the server in finally frees the port even when an assertion fails.
			server.stop(0);
		}
		try {
			HTTPPost.instanse().HttpByPost();
			fail("the query answered with its server gone");
		} catch (Exception sneaked) {
			assertTrue(sneaked instanceof IOException);
		}
	}
}
