package com.bridatro.data.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.bridatro.data.core.DataFormat;
import com.bridatro.data.core.DataLoader;
import com.bridatro.data.error.StatusErrorChecker;
import com.bridatro.data.typecast.DottedDateTypecaster;
import com.bridatro.data.typecast.Typecaster;
import com.bridatro.http.HttpMethod;
import com.bridatro.http.cache.CacheEntry;
import com.bridatro.http.cache.HttpResponseEntry;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;
import java.util.Scanner;

import org.apache.http.HttpVersion;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.bririlia.android.generated.params.LoginParams;
import uk.co.bririlia.android.generated.parser.PasswordResetParser;
import uk.co.bririlia.android.models.Success;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestSchemeTest {

	/** Loads url through a DataLoader with the given method and params; the answer's "success" text. */
	private static String load(String url, HttpMethod method) {
		DataLoader loader = new DataLoader(DataFormat.JSON, RuntimeEnvironment.getApplication());
		loader.addUrl("default", url);
		loader.useUrl("default");
		loader.setMethod(method);
		loader.setParser(new PasswordResetParser());
		loader.setErrorParser(new StatusErrorChecker());
		LoginParams params = new LoginParams();
		params.setMobile("07700 900100");
		params.setPassword("pw");
		loader.setParams(params);
		return ((Success) loader.getData()).getSuccess();
	}

	@Test
	public void httpMethodsSoapAndSocketEachReachTheirProxy() throws Exception {
		// Installs a process-wide typecaster before any load, so that parsing goes through it.
		Typecaster.setGlobal(new DottedDateTypecaster());
		// Port 0 lets the system pick a free port, which is read back through `getAddress` to
		// build the URL.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			// Parts are joined by spaces, and a missing query or header appears as "null". The
			// "\\A" delimiter reads the whole body as one token, or nothing when the body is
			// empty.
			String seen = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery() + " "
					+ exchange.getRequestHeaders().getFirst("SOAPAction") + " "
					+ new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").tokens().findFirst().orElse("");
			byte[] body = ("{\"success\":" + JSONObject.quote(seen) + "}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
		});
		http.start();
		// Accepts a single connection, reads one line, and answers with an empty line, the JSON
		// line and an extra "next" line. The "line " prefix asserted later shows the JSON line is
		// the one parsed.
		ServerSocket socketServer = new ServerSocket(0);
		new Thread(() -> {
			try (Socket s = socketServer.accept()) {
				String line = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8")).readLine();
				s.getOutputStream().write(("\r\n{\"success\":" + JSONObject.quote("line " + line) + "}\r\nnext\r\n").getBytes("UTF-8"));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
		try {
			String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/service";
			// POST and PUT carry the params form-encoded in the body, so the query is null and the
			// space in the mobile number becomes '+'.
			for (HttpMethod method : new HttpMethod[] { HttpMethod.POST, HttpMethod.PUT }) {
				String sent = load(url, method);
				assertTrue(sent, sent.startsWith(method + " null null ") && sent.contains("mobile=07700+900100"));
			}
			// GET and DELETE, as echoed here, send neither a query nor a body.
			for (HttpMethod method : new HttpMethod[] { HttpMethod.GET, HttpMethod.DELETE })
				assertEquals(method + " null null", load(url, method));

			// `endpoint` is a static field, so the SOAP request goes to the same local server. The
			// proxy posts an XML envelope whose SOAPAction is the namespace plus the operation
			// named in the URL, even though GET was asked for.
			SoapProxy.endpoint = url;
			String soap = load("soap://M_Login", HttpMethod.GET);
			assertTrue(soap, soap.startsWith("POST null http://websvchrmobile/M_Login <?xml")
					&& soap.contains("<M_Login xmlns=\"http://websvchrmobile\"><inp>")
					&& soap.contains("<mobile xmlns=\"http://websvchrdev\">07700 900100</mobile>"));

			// The socket proxy writes the form-encoded params as one line, which is why both
			// params show up in the echoed line.
			String line = load("socket://127.0.0.1:" + socketServer.getLocalPort(), HttpMethod.GET);
			assertTrue(line, line.startsWith("line ") && line.contains("mobile=07700+900100") && line.contains("password=pw"));
		} finally {
			// Stopping the servers in `finally` frees their ports even when an assertion fails.
			http.stop(0);
			socketServer.close();
		}
	}

	@Test
	public void aMissingAssetARefusedConnectionAndASocketUrlWithoutPortGiveTheirStatus() throws Exception {
		Application context = RuntimeEnvironment.getApplication();
		// A missing asset returns status 404 and a message naming the file, rather than throwing.
		ProxyResponse missing = new AssetProxy("asset://menu_none.json", context).execute();
		assertEquals("404 Missing asset menu_none.json", missing.statusCode + " " + missing.body);
		// Opening and then closing a socket yields a port with nothing listening, so the HTTP
		// proxy's connection is refused and it reports -1.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		assertEquals(-1, new HttpProxy("http://127.0.0.1:" + closed.getLocalPort() + "/", context).execute().statusCode);
		// A socket URL with no port also reports -1 instead of throwing.
		SocketProxy socket = new SocketProxy("socket://127.0.0.1", context);
		socket.setRequestMessage("hello");
		assertEquals(-1, socket.execute().statusCode);
	}

	@Test
	public void aHeadRequestIsAnsweredAndAResponseEntryReadsItsDatesAndFailsOnABodyItCannotRead() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			// A length of -1 sends no body, so the HEAD answer has status 200 and an empty body
			// string.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		http.start();
		try {
			HttpProxy head = new HttpProxy("http://127.0.0.1:" + http.getAddress().getPort() + "/", RuntimeEnvironment.getApplication());
			head.httpMethod = HttpMethod.HEAD;
			ProxyResponse answer = head.execute();
			assertEquals("200 ", answer.statusCode + " " + answer.body);
		} finally {
			http.stop(0);
		}

		Locale locale = Locale.getDefault();
		// The German default locale shows that the English day and month names in Last-Modified
		// still parse. 784126177000 is that header's instant in epoch milliseconds. The old locale
		// is restored in `finally`.
		Locale.setDefault(Locale.GERMANY);
		try {
			BasicHttpResponse fresh = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
			fresh.addHeader("Cache-Control", "max-age=60");
			fresh.addHeader("Last-Modified", "Sun, 06 Nov 1994 12:49:37 GMT");
			fresh.setEntity(new StringEntity("{}"));
			CacheEntry entry = new HttpResponseEntry(HttpMethod.GET, "http://127.0.0.1/", fresh, 0).getEntry();
			assertEquals("false 784126177000", entry.isExpired() + " " + entry.getLastModified());
		} finally {
			Locale.setDefault(locale);
		}
		// The gzip header on a plain-text body makes reading the entry throw `IOException`, and
		// `fail` runs only if no exception is thrown.
		BasicHttpResponse notGzip = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
		notGzip.addHeader("Content-Encoding", "gzip");
		notGzip.setEntity(new StringEntity("{\"success\":\"plain\"}"));
		try {
			new HttpResponseEntry(HttpMethod.GET, "http://127.0.0.1/", notGzip, 0).getEntry();
			fail("an unreadable body gave an entry");
		} catch (IOException expected) {
		}
	}
}
