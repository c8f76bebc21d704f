/*
 * Stand-in for the game's native library cocos2dcpp (the pay bridge's part): a Robolectric shadow of
 * PayHandle that logs each native call and its arguments under the tag "cocos2dcpp".
 */
package stubs;

import android.util.Log;

import net.alladex.game.libskypay.PayHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PayHandle.class)
public class ShadowPayHandle {
    @Implementation
    protected static void onBillingFail(int errorCode) {
        Log.i(ShadowStartup.TAG, "onBillingFail " + errorCode);
    }

    @Implementation
    protected static void onBillingSuccess(String channelId, String price, String orderId) {
        Log.i(ShadowStartup.TAG, "onBillingSuccess " + channelId + " " + price + " " + orderId);
    }
}
