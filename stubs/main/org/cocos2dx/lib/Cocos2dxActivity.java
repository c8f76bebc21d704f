/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity, which is not served here: it keeps the engine's
 * start path (the content view is what onCreateView() returns) and runs GL-thread work at once, as there
 * is no renderer and so no GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
