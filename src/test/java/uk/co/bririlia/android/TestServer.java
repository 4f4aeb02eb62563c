package uk.co.bririlia.android;

import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;

/** The tests' way to the stand-in server (stubs/standin): one per JVM, started on first use. */
public final class TestServer {

	public static ApiServer server() {
		return ApiServer.start();
	}

	/** Idles the main looper, and sleeps a little, until done holds; fails after 10 s. */
	public static void waitUntil(BooleanSupplier done) {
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
