package uk.co.bririlia.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;

/** The tests' way to the stand-in server (stubs/standin): one per JVM, started on first use. */
public final class TestServer {

	public static ApiServer server() {
		return ApiServer.start();
	}

	/** Posts a form to the stand-in's API, as a set-up step that is not the job under test: its JSON answer. */
	public static JSONObject post(String path, String form) throws Exception {
		// Makes sure the server is listening before the connection opens; the returned handle is
		// not needed here.
		server();
		HttpURLConnection c = (HttpURLConnection) new URL("http://" + ApiServer.HOST + "/" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		// Any status but 200 fails the test with the form and the server's error text, so a broken
		// set-up step is not mistaken for a failure of the job under test.
		if (c.getResponseCode() != 200) throw new AssertionError(form + " " + new String(c.getErrorStream().readAllBytes()));
		return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
	}

	/** The intent of the activity of that type that from started. */
	static Intent started(Activity from, Class<?> type) {
		// Peeking leaves the intent queued while waiting; getNextStartedActivity then removes it,
		// so a second call looks for a later launch.
		waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The next launch must be of this class: a launch of another class fails the test rather
		// than being skipped over.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The activity of that type that from started, created and shown. */
	static <T extends Activity> T open(Activity from, Class<T> type) {
		// setup() runs create, start, postCreate, resume and visible, with the launch intent as
		// the new activity's intent.
		return Robolectric.buildActivity(type, started(from, type)).setup().get();
	}

	/** Idles the main looper, and sleeps a little, until done holds; fails after 10 s. */
	public static void waitUntil(BooleanSupplier done) {
		// Each round idles first, so a condition that needs only queued main-thread work passes at
		// once; work on other threads gets 20 ms sleeps, for about 10 s in all.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				fail("timed out waiting");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
