/*
 * Translates the text typed into the source box into Swahili or English through an HTTP
 * translation service, then lets the user hear, share, copy or bookmark the result. A language
 * button checks connectivity and starts ToSwahiliTask or ToEnglishTask. That task disables the
 * button and calls fetchTranslation, which builds the request URL and starts JsonFeedTask.
 * JsonFeedTask fetches the body with httpGetText in the background, then parses the JSON and fills
 * the output box and the shared translatedResult field. The bookmark database is opened in
 * onCreate, and the text-to-speech engine is bound in onCreateView.
 */
package com.raltevo.ng.phrasebook;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.raltevo.ng.st.database.BookmarkDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;

/**
 * Implementing OnInitListener lets the engine report readiness to onInit on this same instance.
 */
public class TranslateFragment extends Fragment implements TextToSpeech.OnInitListener{

	/* Global Declarations*/
	static Context appContext;
	/**
	 * Holds the last parsed translation. JsonFeedTask writes it on the UI thread, and the language
	 * tasks copy it back into the output box; it starts empty rather than null.
	 */
	String translatedResult = "";
	String translatingLabel;
	String toEnglishLabel;
	String toSwahiliLabel;
	private TextToSpeech tts;
	FloatingActionButton share, copy, mic;
	NetworkChecker networkChecker;
	long requestStartTime;
	private BookmarkDatabase bookmarkDb;
	FloatingActionButton  fav;
	
	/**
	 * Shares exactly what the output box shows, through the system chooser; an empty box shares
	 * empty text.
	 */
	private void shareText() {
		String textToShare = translatedText.getText().toString();

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
		startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.sharingoption)));
	}

	private void speakText() {
		String toSpeak = translatedText.getText().toString();
		// An empty output box speaks the not-translated message instead, and QUEUE_FLUSH drops
		// anything the engine was still saying.
		if (toSpeak.length() == 0)
			tts.speak(notTranslatedText, TextToSpeech.QUEUE_FLUSH, null);
		else
			tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
	}
	
	private void hideKeyboard() {
		InputMethodManager inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		inputManager.hideSoftInputFromWindow(sourceText.getWindowToken(),0);
	}
	
	/**
	 * Stores the source text with whatever the output box holds at that moment; its button stays
	 * hidden until a language task has reached onPostExecute.
	 */
	public void saveBookmark() {
		String source = sourceText.getText().toString();
		String result = translatedText.getText().toString();
		bookmarkDb.insertBookmark(source, result);
		Toast.makeText(appContext, getResources().getString(R.string.bookmarked), Toast.LENGTH_LONG).show();
	}
	public void showNoNetworkDialog() {
		/*
		 * Notify the user if there is no network connection. Usually offer to
		 * launch settings to allow the user to enable network connections.
		 */
		AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
		builder.setTitle(getResources().getString(R.string.nonetworktitle));
		builder.setMessage(getResources().getString(R.string.nonetworkmessage));
		// Only the positive button has an action, opening the wireless settings screen; the cancel
		// button has no listener and just dismisses the dialog.
		builder.setPositiveButton(getResources().getString(R.string.settings),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				});
		builder.setNegativeButton(getResources().getString(R.string.cancel), null);
		builder.setIcon(R.drawable.info);		
		builder.show();
	}
	
	EditText sourceText, translatedText;   
	View rootView;
	Button swahiliButton, englishButton;
	String notTranslatedText, apiUrl;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The database is created and then opened, in that order, so later bookmark inserts have a
		// store. A creation IOException becomes an unchecked Error, which stops the fragment being
		// created.
		bookmarkDb = new BookmarkDatabase(getActivity());
		try {
			bookmarkDb.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			bookmarkDb.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		rootView = inflater.inflate(R.layout.activity_main, container, false);
		
		appContext = getActivity();
		// onInit may run after this method returns, so mic stays disabled until then.
		tts = new TextToSpeech(appContext, this);
		getResources().getString(R.string.httphost);
		getResources().getString(R.string.trans);
	  // Reads the request prefix and button captions once per view; the language tasks restore the
	  // captions from these fields.
	  apiUrl = getResources().getString(R.string.translate_api);
	  notTranslatedText = getResources().getString(R.string.nottranslated);
	  toEnglishLabel = getResources().getString(R.string.toenglish);
	  translatingLabel = getResources().getString(R.string.translating);
	  toSwahiliLabel = getResources().getString(R.string.tospanish);

		// Permit all operations on the main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		sourceText = rootView.findViewById(R.id.edtTobetranslated);
		englishButton = rootView.findViewById(R.id.btnEnglish);
		swahiliButton = rootView.findViewById(R.id.btnKiswahili);
		translatedText = rootView.findViewById(R.id.txtTranslated);
    // A null key listener stops typing into the output box while setText and selection still work.
    translatedText.setKeyListener(null);

    share = rootView.findViewById(R.id.share);
    mic = rootView.findViewById(R.id.mic);
    copy = rootView.findViewById(R.id.copy);
    fav = rootView.findViewById(R.id.fav);
	  // The action buttons stay hidden until a language task reaches onPostExecute, and mic also
	  // stays disabled until onInit accepts a language.
	  share.hide();
	  mic.hide();
	  copy.hide();
	  fav.hide();
	  mic.setEnabled(false);
		networkChecker = new NetworkChecker(appContext);
		swahiliButton.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) {
				hideKeyboard();
				// The status is refreshed just before the static isConnected flag is read. With no
				// connection the dialog is shown and no task starts.
				networkChecker.updateStatus();
				if (NetworkChecker.isConnected) {
					requestStartTime = System.currentTimeMillis();
					try {
						new ToSwahiliTask().execute();
					} catch (Exception e) {
					}
				} else {
					showNoNetworkDialog();
				}
			}
		});
		
		englishButton.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View arg0) {
				hideKeyboard();
				networkChecker.updateStatus();
				// Same flow as the Swahili button, but the task requests English.
				if (NetworkChecker.isConnected) {
					requestStartTime = System.currentTimeMillis();
					try {
						new ToEnglishTask().execute();
					} catch (Exception e) {

					}
				} else {
					showNoNetworkDialog();
				}
			}
		});
    share.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {shareText();}
    });
    mic.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {speakText();}
    });
    copy.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {copyToClipboard();}
    });
    fav.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {saveBookmark();}
    });

		return rootView;
	}
	@Override
	public void onDestroyView() {
		// The engine bound in onCreateView is released with its view; the next view binds a new one.
		tts.shutdown();
		super.onDestroyView();
	}
	@Override
   public void onInit(int status)
    {
        // mic is enabled only on SUCCESS with a language result other than missing data or not
        // supported; every other outcome shows a toast and logs, leaving mic disabled.
        if (status == TextToSpeech.SUCCESS)
        {
            int result = tts.setLanguage(Locale.US);
 
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Toast toast = Toast.makeText(appContext, "Language not supported", Toast.LENGTH_LONG);
                toast.show();

                Log.e("TTS", "Language is not supported");
            }
            else
            {
                mic.setEnabled(true);
            }
 
        }
        else
        {
            Toast toast = Toast.makeText(appContext, "TTS Initilization Failed", Toast.LENGTH_LONG);
            toast.show();
            Log.e("TTS", "Initilization Failed");
        }
    }

    public void copyToClipboard() {
        ClipboardManager clipMan =(ClipboardManager)appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData copiedData = ClipData.newPlainText(null, translatedText.getText().toString());

	      // The toast appears only when a clipboard service was returned and the clip was set; the
	      // clip label is null.
	      if(clipMan != null){
	        clipMan.setPrimaryClip(copiedData);
	        Toast.makeText(appContext, getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
	      }
    }
	public void fetchTranslation(String sourceLanguage, String targetLanguage) throws UnsupportedEncodingException {
		String translationRequest; 
		String encodedSourceText;

	  // The source text is URL-encoded as UTF-8 so that spaces and symbols survive in the query.
	  // For example, "hello world" becomes "hello+world", giving apiUrl +
	  // "&sl=auto&tl=sw&q=hello+world" for a Swahili request.
	  encodedSourceText = URLEncoder.encode( sourceText.getText().toString(), "UTF-8");

		translationRequest = apiUrl + "&sl=" + sourceLanguage + "&tl=" + targetLanguage + "&q=" + encodedSourceText;
		// The request runs in its own JsonFeedTask, so this method returns as soon as the task is
		// queued, before any response arrives.
		JsonFeedTask task = new JsonFeedTask();
		task.execute(new String[] { translationRequest });
	}
	/**
	 * Returns the whole body with its lines joined when the status is 200, and an empty string for
	 * any other status. On an exception it returns the text read so far followed by the ["ERROR"]
	 * marker.
	 */
	public String httpGetText(String url) {
		StringBuilder builder = new StringBuilder();
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		InputStream inputStream = null;
		try {
			HttpResponse response = client.execute(httpGet);
			StatusLine statusLine = response.getStatusLine();
			int statusCode = statusLine.getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				inputStream = response.getEntity().getContent();
				BufferedReader reader = new BufferedReader( new InputStreamReader(inputStream));
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
			}
		} catch (Exception e) {
			Log.d("readJSONFeed", String.valueOf(e.getLocalizedMessage()));
			// JsonFeedTask compares the whole response with this marker, so it matches only when
			// nothing was appended before the failure.
			builder.append("[\"ERROR\"]");
		} finally {
			try { inputStream.close();} catch (Exception e) { Log.e("Buffer Error", "Error converting result " + e.toString());}
			// Each call creates its own client, so its connection manager is shut down every time.
			client.getConnectionManager().shutdown();
		}
		return builder.toString();
	}

	private class JsonFeedTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			return httpGetText(urls[0]);
		}

		@Override
		protected void onPostExecute(String response) {
			// The marker skips parsing and leaves both the output box and translatedResult
			// unchanged.
			if (!response.equals("[\"ERROR\"]")) {
				try {
					JSONArray jsonArray = new JSONArray(response);
					String translation = "";
					// Joins the first string of each entry in the first top-level array; for
					// example, [[["A","a"],["B","b"]]] gives "AB". An empty body or any other
					// shape throws, is logged, and changes nothing.
					for (int i = 0; i < jsonArray.getJSONArray(0).length(); i++) {
						translation += jsonArray.getJSONArray(0).getJSONArray(i).getString(0);
					}
		      translatedText.setText(translation);
		      translatedResult = translation;

				} catch (Exception ex) {
					Log.d("JSONFeedTask", ex.getLocalizedMessage());
				}
			}
		}
	}

	/**
	 * Disables the Swahili button and shows the translating caption while fetchTranslation queues
	 * the request. It then restores the button, reveals the action buttons and copies
	 * translatedResult into the output box.
	 */
	private class ToSwahiliTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog progressBar = new ProgressDialog(appContext);
		@Override
		protected void onPreExecute() {
			swahiliButton.setEnabled(false);
			swahiliButton.setText(translatingLabel);
		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				// fetchTranslation only queues JsonFeedTask, so this returns before the response
				// is parsed. The translatedResult copied in onPostExecute is whatever the last
				// completed JsonFeedTask stored.
				fetchTranslation("auto", "sw");
			} catch (Exception ex) {
				while (true) {
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(Void result) {
	    share.show();
	    mic.show();
	    copy.show();
	    fav.show();
			// The button is looked up again by id in rootView; it is the same view the
			// swahiliButton field got from that inflation.
			rootView.findViewById(R.id.btnKiswahili).setEnabled(true);
			((Button) rootView.findViewById(R.id.btnKiswahili)).setText(toSwahiliLabel);
			if (translatedResult != null)
				((EditText) rootView.findViewById(R.id.txtTranslated)).setText(translatedResult);
		}

	}

/**
 * Same sequence as ToSwahiliTask, but for the English button and target language "en".
 */
private class ToEnglishTask extends AsyncTask<Void, Void, Void> {
	private ProgressDialog progressBar = new ProgressDialog(appContext);
		@Override
		protected void onPreExecute() {
			englishButton.setEnabled(false);
			englishButton.setText(translatingLabel);

		}
		@Override
		protected Void doInBackground(Void... params) {
			try {
				fetchTranslation("auto", "en");
			} catch (Exception ex) {
				while (true) {
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

		@Override
		protected void onPostExecute(Void result) {
	    share.show();
	    mic.show();
	    copy.show();
	    fav.show();
			rootView.findViewById(R.id.btnEnglish).setEnabled(true);
			((Button) rootView.findViewById(R.id.btnEnglish)).setText(
					toEnglishLabel);
			if (translatedResult != null)
			{
				((EditText) rootView.findViewById(R.id.txtTranslated)).setText(translatedResult);
			}
		}

	}}
