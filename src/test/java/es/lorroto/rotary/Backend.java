package es.lorroto.rotary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import es.lorroto.rotary.utils.Const;
import es.lorroto.rotary.utils.Helper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: starts the replacement backend of stubs/backend once per run, at the base path that
 * the system property rotary.backend names, signs in against it, and does Android's part for the
 * services and background work that the app starts.
 */
public final class Backend {

	public static final String USERNAME = "jdupont";
	public static final String PASSWORD = "rotary2026";
	static final File OUTPUT = new File("target/backend.out");

	/** Starts the backend unless it answers already (the pom sets rotary.backend). */
	public static void start() throws Exception {
		int port = URI.create(System.getProperty("rotary.backend")).getPort();
		if (answers(port))
			return;
		String java = new File(System.getProperty("java.home"), "bin/java").getPath();
		Process process = new ProcessBuilder(java, "stubs/backend/RotaryBackend.java", String.valueOf(port))
				.redirectErrorStream(true).redirectOutput(OUTPUT).start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		for (int i = 0; i < 600 && !answers(port); i++)
			Thread.sleep(100);
		assertTrue("the backend did not start: " + output(), answers(port));
	}

	static boolean answers(int port) {
		try (Socket socket = new Socket("localhost", port)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** What the backend has printed. */
	public static String output() throws IOException {
		return new String(Files.readAllBytes(OUTPUT.toPath()), "UTF-8");
	}

	/** Starts the backend and stores what a sign-in as the sample member gives in the preferences. */
	public static SharedPreferences signIn() throws Exception {
		start();
		SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences(Const.SP_DATA, Context.MODE_PRIVATE);
		assertTrue(Helper.getHelper().login(Const.URL_LOGIN + "?username=" + USERNAME + "&password=" + PASSWORD, sp));
		Helper.getHelper().putPreferencesValue(Const.KEY_USERNAME, USERNAME, sp);
		return sp;
	}

	/** Starts the services that the app asked Android for, and waits until each has stopped itself. */
	public static void runStartedServices() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		List<Service> services = new ArrayList<Service>();
		Intent intent;
		while ((intent = shadowOf(app).getNextStartedService()) != null) {
			Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
			services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
		}
		for (Service service : services)
			until(() -> shadowOf(service).isStoppedBySelf());
	}

	/** Idles the main looper, as Android's main thread would, until the condition holds. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("the condition did not come true");
	}
}
