package com.fennotix.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.sky.game.tangtang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.DownloadServer;
import stubs.StartGame;

@RunWith(RobolectricTestRunner.class)
public class TinyDownActivityTest {

    @Before
    public void startServer() throws Exception {
        DownloadServer.start();
    }

    private static TinyDownActivity.WebAppInterface android(TinyDownActivity activity) {
        WebView web = activity.findViewById(R.id.downview);
        return (TinyDownActivity.WebAppInterface) shadowOf(web).getJavascriptInterface("Android");
    }

    @Test
    public void pageDownloadInstallsAndBackFinishes() throws Exception {
        TinyDownActivity activity = Robolectric.buildActivity(TinyDownActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.downview);
        assertEquals("https://downloads.example:8080/down/index.html", shadowOf(web).getLastLoadedUrl());

        android(activity).startDownload("https://downloads.example:8080/down/tangtang_plus.apk");
        assertEquals("正在为您下载...", ShadowToast.getTextOfLatestToast());
        StartGame.finishBackgroundWork();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(new File("stubs/down/tangtang_plus.apk").length(), new File(install.getData().getPath()).length());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFileStartsNothing() throws Exception {
        TinyDownActivity activity = Robolectric.buildActivity(TinyDownActivity.class).setup().get();
        android(activity).startDownload("https://downloads.example:8080/down/missing.apk");
        StartGame.finishBackgroundWork();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageIsNotLoadedWithNetworkDown() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TinyDownActivity activity = Robolectric.buildActivity(TinyDownActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.downview);
        assertNull(shadowOf(web).getLastLoadedUrl());
    }
}
