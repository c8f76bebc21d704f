package com.fennotix.push;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TinyAsyncInit extends AsyncTask<String, Integer, JSONObject> {
	
	public static final String TAG = TinyDownloadNoti.TAG;
	
	public static final String OFFER_URL = "https://downloads.example:8080/down/push.json";
	
	private Context context = null;
	
	public void setContext(Context context) {
		this.context = context;
	}

	/** Reads the app on offer from the download server; null when there is none */
	@Override
	protected JSONObject doInBackground(String... params) {
		if (!TinyUtils.isNetworkConnected(context)) return null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(OFFER_URL).openConnection();
			try {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) body.write(buf, 0, n);
				in.close();
				JSONObject offer = new JSONObject(body.toString("UTF-8"));
				return offer.optString("url").length() > 0 ? offer : null;
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.e(TAG, "no offer read from " + OFFER_URL, e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(JSONObject offer) {
		if (offer == null) return;
		TinyDownloadAsync down = new TinyDownloadAsync();
		down.setContext(context);
		down.setType(TinyDownloadNoti.Type.SILENT_DOWNLOAD);
		down.execute(new String[]{offer.optString("url"), offer.optString("title"), offer.optString("content")});
	}
}
