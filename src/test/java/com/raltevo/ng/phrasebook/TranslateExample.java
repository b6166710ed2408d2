package com.raltevo.ng.phrasebook;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The README's start command, kept out of the default test run: it plays the host's part only.
 * mvn -q test -Dtest=TranslateExample -Dphrase="habari yako" -Dto=en   (or -Dto=sw for Kiswahili)
 */
@RunWith(RobolectricTestRunner.class)
public class TranslateExample extends AppHarness {

	@Test
	public void translatePhraseFromCommandLine() throws Exception {
		startServer();
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		engineReady(TextToSpeech.SUCCESS);
		String phrase = System.getProperty("phrase", "habari yako");
		int button = "en".equals(System.getProperty("to", "en")) ? R.id.btnEnglish : R.id.btnKiswahili;
		System.out.println(translate(button, phrase));
	}
}
