package com.sky.game.tangtang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private static int count(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) n++;
        }
        return n;
    }

    @Test
    public void startsShowsGlViewReportsLifecycleAndExits() {
        ActivityController<startup> controller = Robolectric.buildActivity(startup.class).setup();
        startup activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals(1, count("AdListener", "init true"));
        assertEquals(1, count("JPushInterface", "init"));
        assertEquals(1, count("TalkingDataGA", "init YOUR_TALKINGDATA_APP_ID daiji_ttbp013"));

        controller.pause().resume().pause();
        for (String tag : new String[]{"TalkingDataGA", "JPushInterface", "UMGameAgent"}) {
            assertEquals(tag, 2, count(tag, "onResume"));
            assertEquals(tag, 2, count(tag, "onPause"));
        }
        controller.stop().destroy();
        assertEquals(1, count("JPushInterface", "onKillProcess"));
        assertEquals(1, count("TalkingDataGA", "onKill"));

        activity.confirmExit();
        assertEquals(1, count("cocos2dcpp", "onExitGame"));
    }
}
