package com.brivatro.adventure.snow.christmas;

import android.content.Context;
import android.net.wifi.WifiManager;

public class InternetUtils {

	/**
	 * Turns Wi-Fi on or off through the system's WifiManager.
	 */
	public static void enableWiFi(Context context, boolean enable) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// The boolean result is ignored, so a refused change goes unnoticed here.
		wifi.setWifiEnabled(enable);
	}
}
