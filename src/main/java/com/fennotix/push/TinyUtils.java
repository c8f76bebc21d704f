package com.fennotix.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class TinyUtils {
	
	private static String price = null;
	
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}
	
	public static void setPrice(String p) {
		price = p;
	}
}
