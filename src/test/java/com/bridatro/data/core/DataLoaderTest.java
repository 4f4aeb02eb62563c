/*
 * Sends LoginSlot requests to a local HTTP server to check the DataLoader path end to end. The
 * params are posted form-encoded without blocking the caller, and the parsed reply reaches onError
 * on the main looper. An error status reaches onSuccess as a list of ResponseError, a reply
 * missing a required key delivers null, and cancel stops delivery. The last test calls two parsers
 * directly on JSON strings.
 */
package com.bridatro.data.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bridatro.data.callback.ResultCallback;
import com.bridatro.data.error.ResponseError;
import com.bridatro.data.format.JsonParser;
import com.bridatro.data.json.JsonCursor;
import com.bridatro.data.typecast.DottedDateTypecaster;
import com.bridatro.data.typecast.Typecaster;
import com.bridatro.http.HttpMethod;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import uk.co.bririlia.android.errors.ResponseErrorParser;
import uk.co.bririlia.android.generated.ServiceFactory;
import uk.co.bririlia.android.generated.params.LoginParams;
import uk.co.bririlia.android.generated.parser.AddressesParser;
import uk.co.bririlia.android.generated.parser.AuthSessionParser;
import uk.co.bririlia.android.generated.slots.LoginSlot;
import uk.co.bririlia.android.models.Address;
import uk.co.bririlia.android.models.Addresses;
import uk.co.bririlia.android.models.AuthSession;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLoaderTest {
	private HttpServer server;
	/**
	 * Volatile because the server's handler thread writes request and reads status and answer
	 * while the test thread sets or checks them.
	 */
	private volatile String request;
	private volatile int status = 200;
	private volatile String answer;
	/**
	 * Slot 0 holds what onSuccess received and slot 1 what onError received; waitForDelivery polls
	 * until either is set.
	 */
	private final Object[] delivered = new Object[2];
	/**
	 * The server handler blocks on this latch until login has returned from execute. If execute
	 * waited for the reply, the latch would time out after five seconds and answeredAfterExecute
	 * would be false.
	 */
	private final CountDownLatch executed = new CountDownLatch(1);
	private volatile boolean answeredAfterExecute, onMain;

	@Before
	public void start() throws Exception {
		Typecaster.setGlobal(new DottedDateTypecaster());
		// Port 0 lets the system choose a free port, which login reads back through getAddress.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try { answeredAfterExecute = executed.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { throw new IOException(e); }
			// Records the method, the Content-Type and the whole body in one string. The "\\A"
			// delimiter makes Scanner return the body as a single token.
			request = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
					+ new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
			byte[] body = answer.getBytes("UTF-8");
			// The length sent in the headers is the byte count of the UTF-8 body, which out.write
			// then supplies in full.
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
		});
		server.start();
	}

	@After
	public void stop() { server.stop(0); }

	private LoginSlot login(String mobile) {
		LoginSlot slot = ServiceFactory.createLoginService(RuntimeEnvironment.getApplication());
		slot.addUrl("default", "http://127.0.0.1:" + server.getAddress().getPort() + "/user/login");
		slot.setMethod(HttpMethod.POST);
		slot.setRequestParser(new JsonParser());
		slot.setErrorParser(new ResponseErrorParser());
		LoginParams params = new LoginParams();
		params.setMobile(mobile);
		params.setPassword("p&ss word");
		// A null authToken still shows up as an empty "authToken=" field in the body, as the first
		// test checks.
		params.setAuthToken(null);
		slot.setParams(params);
		slot.execute(new ResultCallback() {
			// onSuccess receives the error list and onError the parsed Container. A null result is
			// stored as the string "null" so that waitForDelivery can tell it apart from no
			// delivery at all.
			public void onSuccess(ArrayList errors) { delivered[0] = errors; }
			public void onError(Container result) {
				onMain = Looper.myLooper() == Looper.getMainLooper();
				delivered[1] = result == null ? "null" : result;
			}
		});
		// Counted down only after execute has returned, which releases the waiting server handler.
		executed.countDown();
		return slot;
	}

	private void waitForDelivery() throws InterruptedException {
		// Polls every 10 ms for up to 10 seconds, idling the main looper each time so that posted
		// callbacks run. The assert fails the test once the time runs out.
		for (long end = System.currentTimeMillis() + 10000; delivered[0] == null && delivered[1] == null;) {
			assertTrue("delivered in time", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void slotPostsItsParamsFormEncodedAndDeliversTheParsedModelOnTheMainThread() throws Exception {
		answer = "{\"authToken\":\"t1\",\"sessionId\":\"s1\",\"maxViaAddresses\":\"3\",\"name\":\"Ann\"}";
		login("07700 900001");
		// Nothing is delivered straight after login, because the callback runs only when the main
		// looper is idled.
		assertNull("delivered only on the main looper", delivered[1]);
		waitForDelivery();
		assertTrue("sent off the main thread", answeredAfterExecute);
		assertTrue("delivered on the main thread", onMain);
		assertTrue(request, request.startsWith("POST application/x-www-form-urlencoded"));
		// Form encoding turns a space into "+" and "&" into "%26", so "p&ss word" is sent as
		// "password=p%26ss+word".
		assertTrue(request, request.contains("mobile=07700+900001") && request.contains("password=p%26ss+word")
				&& request.contains("authToken="));
		AuthSession session = (AuthSession) delivered[1];
		assertEquals("s1", session.getSessionId());
		// The string "3" in the reply is read as the int 3. The email, absent from the reply,
		// comes back as the empty string.
		assertEquals(3, session.getMaxViaAddresses());
		assertEquals("", session.getEmail());
	}

	@Test
	public void errorStatusDeliversTheResponseErrorsAndAMissingRequiredKeyDeliversNull() throws Exception {
		// With a 403, the whole body text becomes the first ResponseError's message and onError is
		// never called.
		status = 403;
		answer = "{\"errorDescription\":\"authentication failed\"}";
		login("07700 900002");
		waitForDelivery();
		assertEquals(answer, ((ResponseError) ((ArrayList) delivered[0]).get(0)).getMessage().trim());
		assertNull(delivered[1]);

		status = 200;
		// This reply leaves out sessionId, and onError then receives null.
		answer = "{\"authToken\":\"t1\",\"maxViaAddresses\":\"3\"}";
		// Reset so that the leftover error list from the 403 does not end waitForDelivery at once.
		delivered[0] = null;
		login("07700 900003");
		waitForDelivery();
		assertEquals("null", delivered[1]);
	}

	@Test
	public void cancelStopsDelivery() throws Exception {
		answer = "{\"authToken\":\"t1\",\"sessionId\":\"s1\",\"maxViaAddresses\":\"3\"}";
		LoginSlot slot = login("07700 900004");
		// Waits until the reply has been posted to the main looper, that is, until the looper is
		// no longer idle, but has not yet run. Cancelling then leaves both slots empty after the
		// queue drains.
		for (long end = System.currentTimeMillis() + 10000; shadowOf(Looper.getMainLooper()).isIdle(); Thread.sleep(10))
			assertTrue("the answer reaches the main looper", System.currentTimeMillis() < end);
		slot.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(delivered[0]);
		assertNull(delivered[1]);
	}

	@Test
	public void parsersReadNestedListsAndTheConverterNormalizes() throws Exception {
		// " High St " is trimmed to "High St", a null postcode becomes "", and addressID "12"
		// becomes 12L, while a missing addressID gives 0L. "[]" gives an empty store.
		JsonCursor cursor = new JsonCursor("{\"count\":\"2\",\"addresses\":[{\"address\":\"A\",\"street\":\" High St \","
				+ "\"postcode\":null,\"addressID\":\"12\"},{\"address\":\"B\",\"street\":\"Low St\",\"postcode\":\"N1\"}]}");
		Addresses addresses = (Addresses) ((Store) new AddressesParser().parse(cursor)).getFirst();
		assertEquals(2, addresses.getStore().size());
		Address first = (Address) addresses.getStore().get(0);
		assertEquals("High St", first.getStreet());
		assertEquals("", first.getPostcode());
		assertEquals(12L, first.getAddressId());
		assertEquals(0L, ((Address) addresses.getStore().get(1)).getAddressId());
		assertEquals(0, ((Store) new AuthSessionParser().parse(new JsonCursor("[]"))).size());
	}
}
