package com.fennotix.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sky.game.tangtang.startup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import stubs.DownloadServer;
import stubs.StartGame;

@RunWith(RobolectricTestRunner.class)
public class TinyAsyncInitTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void startServer() throws Exception {
        DownloadServer.start();
        // what an earlier test's startup left running
        StartGame.finishBackgroundWork();
        notifications.cancelAll();
        DownloadServer.requests.clear();
    }

    @Test
    public void offerIsDownloadedAndNotified() throws Exception {
        Robolectric.buildActivity(startup.class).setup();
        StartGame.finishBackgroundWork();

        assertEquals(List.of("/down/push.json", "/down/tangtang_plus.apk"), DownloadServer.requests);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("糖糖爆破 新版", shadowOf(posted.get(0)).getContentTitle());
        assertEquals("新版已下载，点击安装", shadowOf(posted.get(0)).getContentText());

        Intent install = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("tangtang_plus.apk", apk.getName());
        assertEquals(new File("stubs/down/tangtang_plus.apk").length(), apk.length());
    }

    @Test
    public void nothingIsFetchedWithNetworkDown() throws Exception {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(startup.class).setup();
        StartGame.finishBackgroundWork();

        assertTrue(DownloadServer.requests.toString(), DownloadServer.requests.isEmpty());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
