package com.raltevo.ng.phrasebook;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Keeps whether the device has a connected network in isConnected, refreshed by updateStatus. */
public class NetworkChecker {

	static boolean isConnected;
	private final Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	@SuppressWarnings("deprecation")
	public void updateStatus() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		isConnected = network != null && network.isConnected();
	}
}
