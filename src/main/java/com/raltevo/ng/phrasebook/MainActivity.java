package com.raltevo.ng.phrasebook;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The launcher activity: it shows the translate screen and does nothing else. */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new TranslateFragment()).commit();
	}
}
