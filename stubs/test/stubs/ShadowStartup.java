/*
 * Stand-in for the game's native library cocos2dcpp (startup's part): a Robolectric shadow that logs each
 * native call under the tag "cocos2dcpp". Shadowing startup also makes its System.loadLibrary a no-op.
 */
package stubs;

import android.util.Log;

import com.sky.game.tangtang.startup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(startup.class)
public class ShadowStartup extends ShadowActivity {
    public static final String TAG = "cocos2dcpp";

    @Implementation
    protected static void onExitGame() {
        Log.i(TAG, "onExitGame");
    }
}
