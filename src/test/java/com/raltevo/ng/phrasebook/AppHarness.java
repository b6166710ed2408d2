package com.raltevo.ng.phrasebook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubs.TranslateServer;

/** Starts the app from its launcher activity, as Android would, and the stub translate server. */
public abstract class AppHarness {

	MainActivity activity;
	TranslateServer server;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	/** The port of the translate server that the app's translate_api names. */
	int port() {
		return Uri.parse(activity.getString(R.string.translate_api)).getPort();
	}

	void startServer() throws Exception {
		server = new TranslateServer(port(), Paths.get("stubs", "glossary.txt"));
	}

	/** Does the speech engine's part: calls the fragment's onInit with the engine's status. */
	static void engineReady(int status) {
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(status);
	}

	TranslateFragment fragment() {
		return (TranslateFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
	}

	EditText result() {
		return activity.findViewById(R.id.txtTranslated);
	}

	/** Types the phrase and taps the button; the translating state is left to the caller. */
	Button tap(int buttonId, String phrase) {
		((EditText) activity.findViewById(R.id.edtTobetranslated)).setText(phrase);
		Button button = activity.findViewById(buttonId);
		button.performClick();
		return button;
	}

	/** Taps the button and waits until it is restored and the result field shows a translation. */
	String translate(int buttonId, String phrase) {
		Button button = tap(buttonId, phrase);
		waitFor(() -> button.isEnabled() && result().length() > 0);
		return result().getText().toString();
	}

	/** Runs the main looper, as the host would, until the condition holds or ten seconds pass. */
	static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 10_000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
