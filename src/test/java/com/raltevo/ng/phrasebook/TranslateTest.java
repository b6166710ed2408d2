package com.raltevo.ng.phrasebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends AppHarness {

	@Test
	public void toEnglishTranslatesEachWordAndRestoresTheButton() throws Exception {
		startServer();
		Button button = tap(R.id.btnEnglish, "habari yako rafiki");
		assertFalse(button.isEnabled());
		assertEquals(activity.getString(R.string.translating), button.getText().toString());

		waitFor(() -> button.isEnabled() && result().length() > 0);
		assertEquals("news your friend", result().getText().toString());
		assertEquals(activity.getString(R.string.toenglish), button.getText().toString());
		for (int id : new int[] { R.id.share, R.id.mic, R.id.copy, R.id.fav })
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
	}

	@Test
	public void kiswahiliButtonTranslatesEnglishToKiswahili() throws Exception {
		startServer();
		assertEquals("kahawa na chai, tafadhali", translate(R.id.btnKiswahili, "coffee and tea, please"));
		Button button = activity.findViewById(R.id.btnKiswahili);
		assertEquals(activity.getString(R.string.tospanish), button.getText().toString());
	}

	@Test
	public void withoutNetworkEitherButtonOffersSettings() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		for (int id : new int[] { R.id.btnKiswahili, R.id.btnEnglish }) {
			tap(id, "habari");
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(activity.getString(R.string.nonetworktitle), shadowOf(dialog).getTitle().toString());
			assertEquals(activity.getString(R.string.nonetworkmessage), shadowOf(dialog).getMessage().toString());
			assertEquals(activity.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
			assertEquals(activity.getString(R.string.settings), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			assertTrue(activity.findViewById(id).isEnabled());
		}
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void failingRequestsRestoreTheButtonAndShowNoTranslation() throws Exception {
		// No server listening.
		Button button = tap(R.id.btnEnglish, "habari");
		waitFor(() -> button.isEnabled() && !ShadowLog.getLogsForTag("readJSONFeed").isEmpty());
		assertEquals(activity.getString(R.string.toenglish), button.getText().toString());
		assertEquals("", result().getText().toString());

		// A server that answers with an error status.
		HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 0);
		failing.createContext("/", exchange -> {
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		failing.start();
		try {
			Button other = tap(R.id.btnKiswahili, "friend");
			waitFor(() -> other.isEnabled() && !ShadowLog.getLogsForTag("JSONFeedTask").isEmpty());
			assertEquals(activity.getString(R.string.tospanish), other.getText().toString());
			assertEquals("", result().getText().toString());
		} finally {
			failing.stop(0);
		}
	}
}
