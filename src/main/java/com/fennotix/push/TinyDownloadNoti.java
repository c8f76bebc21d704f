/*
 * Keeps a process-wide list of pending download entries, each keyed by a numeric id and marked
 * silent or UI, and acts on one when its download finishes. Callers register an entry with one of
 * the two add overloads, then later call doNoti with the same id and the saved file path. doNoti
 * takes the first matching entry and either posts a notification whose tap opens the package
 * installer, or opens the installer at once. It then drops that entry. The list belongs to the
 * single shared instance, so add and doNoti must both reach it through getInstance.
 */
package com.fennotix.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.sky.game.tangtang.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TinyDownloadNoti {
	
	public static final String TAG = "TinyDown";
	
	private static TinyDownloadNoti instance = null;
	
	public static class Type {
		public static final int SILENT_DOWNLOAD = 0;
		public static final int UI_DOWNLOAD = 1;
	}
	
	private class _Info {
		long id;
		int type;
		String title;
		String content;
	}
	
	private List<_Info> info = null;
	
	protected TinyDownloadNoti() {
		info = new ArrayList<_Info>();
	}
	
	public static TinyDownloadNoti getInstance() {
		if (instance == null) instance = new TinyDownloadNoti();
		return instance;
	}
	
	/**
	 * Entries added here are always silent, so their title and content become the notification
	 * text.
	 */
	public void add(long id, String title, String content) {
		_Info i = new _Info();
		i.id = id;
		i.title = title;
		i.content = content;
		i.type = Type.SILENT_DOWNLOAD;
		info.add(i);
	}
	
	/**
	 * Title and content are left empty; they are only shown if the given type is the silent one.
	 */
	public void add(long id, int type) {
		_Info i = new _Info();
		i.id = id;
		i.title = "";
		i.content = "";
		i.type = type;
		info.add(i);
	}

	public void doNoti(long id, String path, Context context) {
		for (int i=0; i<info.size(); ++i) {
			_Info entry = info.get(i);
			if (entry.id != id) continue;
			if (entry.type == Type.SILENT_DOWNLOAD) {
				doNotification(entry.title, entry.content, path, context);
			} else if (entry.type == Type.UI_DOWNLOAD) {
				doInstallation(path, context);
			}
			// The loop breaks right after removing, so the shifted indexes are never read. Only
			// the first entry with this id is consumed, and later duplicates stay queued. An id
			// with no entry does nothing, and an entry of an unknown type is still removed.
			info.remove(i);
			break;
		}
	}

	private void doNotification(String title, String content, String path, Context context) {
		Log.d(TAG, "title = " + title + ", content = " + content);
		Intent intent = new Intent(Intent.ACTION_VIEW); 
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive"); 
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    	Notification notification = new Notification(R.drawable.my_tiny_launcher, title, System.currentTimeMillis());
    	notification.setLatestEventInfo(context, title, content, resultPendingIntent);
    	notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_ALL;
    	NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    	// The notification id is random in the range 0 to 99999, so each call normally posts a new
    	// notification rather than replacing an earlier one.
    	manager.notify(new Random().nextInt(100000), notification);
	}
	
	public void doInstallation(String path, Context context) {
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setDataAndType(Uri.fromFile(new File(path)), 
    							  "application/vnd.android.package-archive");
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	context.startActivity(intent);
	}
}
