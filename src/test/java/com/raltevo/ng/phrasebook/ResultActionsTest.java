package com.raltevo.ng.phrasebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.raltevo.ng.st.database.BookmarkDatabase;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultActionsTest extends AppHarness {

	@Test
	public void shareOffersTheResultAsPlainText() throws Exception {
		startServer();
		String translation = translate(R.id.btnEnglish, "habari rafiki");
		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getString(R.string.sharingoption), chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(translation, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void initEnablesMicOnlyWhenUsEnglishIsAvailable() {
		View mic = activity.findViewById(R.id.mic);
		engineReady(TextToSpeech.ERROR);
		assertEquals("TTS Initilization Failed", ShadowToast.getTextOfLatestToast());
		assertFalse(mic.isEnabled());

		engineReady(TextToSpeech.SUCCESS);
		assertEquals("Language not supported", ShadowToast.getTextOfLatestToast());
		assertFalse(mic.isEnabled());

		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		engineReady(TextToSpeech.SUCCESS);
		assertTrue(mic.isEnabled());
	}

	@Test
	public void speakSaysTheResultOrNotTranslated() throws Exception {
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		engineReady(TextToSpeech.SUCCESS);
		View mic = activity.findViewById(R.id.mic);
		ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());

		// With no server the request fails and the result stays empty.
		tap(R.id.btnEnglish, "habari");
		waitFor(() -> mic.getVisibility() == View.VISIBLE && !ShadowLog.getLogsForTag("readJSONFeed").isEmpty());
		mic.performClick();
		assertEquals(activity.getString(R.string.nottranslated), speech.getLastSpokenText());

		startServer();
		String translation = translate(R.id.btnEnglish, "asante sana");
		mic.performClick();
		assertEquals(translation, speech.getLastSpokenText());
	}

	@Test
	public void copyPutsTheResultOnTheClipboard() throws Exception {
		startServer();
		String translation = translate(R.id.btnKiswahili, "good night");
		activity.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(translation, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookmarkStoresSourceAndResultAsARow() throws Exception {
		startServer();
		String translation = translate(R.id.btnEnglish, "jina langu");
		View fav = activity.findViewById(R.id.fav);
		fav.performClick();
		assertEquals(activity.getString(R.string.bookmarked), ShadowToast.getTextOfLatestToast());
		fav.performClick();

		try (Cursor rows = new BookmarkDatabase(activity).getReadableDatabase()
				.rawQuery("SELECT source, result FROM " + BookmarkDatabase.TABLE_BOOKMARKS, null)) {
			assertEquals(2, rows.getCount());
			rows.moveToFirst();
			assertEquals("jina langu", rows.getString(0));
			assertEquals(translation, rows.getString(1));
		}
	}
}
