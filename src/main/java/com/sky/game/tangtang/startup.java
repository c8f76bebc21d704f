/*
 * Starts the Cocos2d-x game activity. Loading the class loads the native cocos2dcpp library.
 * onCreate sets up the ad listener, SMS payment and an async init task. onCreateView builds the GL
 * surface and starts TalkingData and JPush. Resume, pause and destroy are passed on to the
 * analytics and push SDKs. The static channel id is shared by the payment and analytics setup.
 * confirmExit posts the native exit handler to the GL thread, and exit ends the process.
 */
package com.sky.game.tangtang;

import android.app.Activity;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.googles.ads.listener.AdListener;
import com.tendcloud.tenddata.TalkingDataGA;
import com.fennotix.push.TinyAsyncInit;
import com.umeng.analytics.game.UMGameAgent;

import net.alladex.game.libskypay.SkyPayInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class startup extends Cocos2dxActivity {
    private static String m_channelId = "daiji_ttbp013";
    /**
     * Holds the most recently created activity, assigned only in onCreate.
     */
    private static Activity mContext = null;
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AdListener.init(this, true);
        // The channel id passed here is the same one given to TalkingDataGA.
        SkyPayInterface.init(this, "sms",
                "YOUR_SKYPAY_MERCHANT_ID", "YOUR_SKYPAY_APP_KEY",
                "YOUR_SKYPAY_CP_ID", "YOUR_SKYPAY_APP_ID",
                m_channelId, "0", "\u7cd6\u7cd6\u7206\u7834",
                "1");
        mContext = this;
        
        TinyAsyncInit t = new TinyAsyncInit();
        t.setContext(this);
        // Runs the task with no arguments, after it has received this activity through setContext.
        t.execute(new String[0]);
    }

    static
    {
        System.loadLibrary("cocos2dcpp");
    }

    private static native void onExitGame();

    public Cocos2dxGLSurfaceView onCreateView()
    {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests an RGB565 surface with no alpha channel, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        TalkingDataGA.init( this, "YOUR_TALKINGDATA_APP_ID", m_channelId);
        JPushInterface.init(this);
        return glSurfaceView;
    }
    
    protected void onResume(){
        super.onResume();
        TalkingDataGA.onResume(this);
        JPushInterface.onResume(this);
        UMGameAgent.onResume(this);
    }
    
    protected void onPause(){
        super.onPause();
        TalkingDataGA.onPause(this);
        JPushInterface.onPause(this);
        UMGameAgent.onPause(this);
    }
    
    protected void onDestroy() {  
        JPushInterface.onKillProcess(this);
        TalkingDataGA.onKill();
        super.onDestroy();  
    }

    public void confirmExit()
    {
        // The native exit handler must run on the GL thread
        runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                onExitGame();
            }
        });
    }

    public static void exit()
    {
        // Ends the whole process with status 0, so the normal activity teardown does not run.
        System.exit(0);
    }
}
