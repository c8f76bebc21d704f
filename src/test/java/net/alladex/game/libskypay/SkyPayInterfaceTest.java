package net.alladex.game.libskypay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.mellario.pay.sdk.SkyPayServer;
import com.sky.game.tangtang.startup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkyPayInterfaceTest {

    private startup activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(startup.class).setup().get();
    }

    private static List<String> nativeCalls() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) calls.add(item.msg);
        return calls;
    }

    @Test
    public void unpaidOrderReachesBillingFail() {
        SkyPayInterface.order("1", "600", "0", "gold");
        assertEquals(List.of("onBillingFail " + SkyPayServer.ERROR_UNPAID), nativeCalls());
    }

    @Test
    public void paidOrderReachesBillingSuccessWithItsPrice() {
        SkyPayServer.answerNextOrderPaid();
        SkyPayInterface.order("2", "800", "0", "gems");
        assertEquals(List.of("onBillingSuccess 11 800 11"), nativeCalls());
    }

    @Test
    public void orderWithoutMerchantIdShowsToastWithCode() {
        SkyPayInterface.init(activity, "sms", null, "key", "cp", "app", "ch", "0", "name", "1");
        SkyPayInterface.order("1", "600", "0", "gold");
        assertEquals(List.of(), nativeCalls());
        assertEquals("调用接口失败" + SkyPayServer.ERROR_ORDER_INFO, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultWithOtherMessageCodeReachesBillingFail() {
        new PayHandle().handleMessage(Message.obtain(null, 1000, "msg_code=105&error_code=7"));
        assertEquals(List.of("onBillingFail 7"), nativeCalls());
    }
}
