/*
 * Wraps the payment SDK for the game. init stores the merchant and app settings in static fields,
 * and order builds and launches one payment per purchase. order signs a SkyPaySignerInfo with
 * those settings plus the price and a fresh order id. It then appends the signed string to its own
 * key=value fields and starts the SDK pay activity on the UI thread. Results come back later to
 * the PayHandle that init registered, so init must run before order.
 */
package net.alladex.game.libskypay;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.widget.Toast;

import com.mellario.pay.sdk.SkyPayServer;
import com.mellario.pay.sdk.SkyPaySignerInfo;
import com.fennotix.push.TinyUtils;

public class SkyPayInterface {
	private static final String ORDER_INFO_PAY_METHOD = "payMethod";
	private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private static final String ORDER_INFO_GAME_TYPE = "gameType";
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
	private static final String ORDER_INFO_PRODUCT_NAME = "productName";

	
	private static SkyPayServer mSkyPayServer = null;
	private static String mOrderInfo = null;
	private static PayHandle mPayHandler = null;
	private static PackageInfo packInfo = null;
	private static PackageManager packageManager = null;
	public static Activity m_activity = null;
	private static String m_payMethod = null;
	private static String m_merchantId = null;
	private static String m_merchantPasswd = null;
	private static String m_appId = null;
	private static String m_systemId = null;
	private static String m_channelId = null;
	private static String m_gameType = null;
	private static String m_appName = null; 
	private static String m_version = null;
    
    public static void init(Activity ACTIVITY, String PAYMETHOD, 
			    String MERCHANTID, String MERCHANTPASSWD, String APPID,
			    String SYSTEMID, String CHANNELID, String GAMETYPE, String APPNAME, String VERSION) {
    	mPayHandler = new PayHandle(); 
		mSkyPayServer = SkyPayServer.getInstance();
		mSkyPayServer.init(mPayHandler);
		m_activity = ACTIVITY;
		m_merchantPasswd = MERCHANTPASSWD; 
		m_merchantId = MERCHANTID;
		// When either merchant credential is null, init stops here. The handler is already
		// registered and the activity stored, but the remaining settings are not assigned.
		if (m_merchantId == null || m_merchantPasswd == null)
			return;
		m_appId = APPID;
		m_payMethod = PAYMETHOD;
		m_appName = APPNAME; 
		m_version = VERSION;
		m_systemId = SYSTEMID;
		m_channelId = CHANNELID;
		m_gameType = GAMETYPE;
    }
    
    public static void order(String PAYPOINTNUM, String PRICE, String PAYTYPE, String orderDesc) {
        // Milliseconds since boot serve as the order id; for example, 5400123 after about 90
        // minutes of uptime.
        String orderId = SystemClock.elapsedRealtime()+"";
        
        
		String price = PRICE;
		String payType = PAYTYPE;

		SkyPaySignerInfo skyPaySignerInfo = new SkyPaySignerInfo();
		skyPaySignerInfo.setMerchantPasswd(m_merchantPasswd);
		skyPaySignerInfo.setMerchantId(m_merchantId);
		skyPaySignerInfo.setAppId(m_appId);
		skyPaySignerInfo.setAppName(m_appName);
		skyPaySignerInfo.setAppVersion(m_version);
		skyPaySignerInfo.setPayType(payType);
		skyPaySignerInfo.setPrice(price);
		// The price is also passed to TinyUtils before the order is signed and sent.
		TinyUtils.setPrice(price);
		skyPaySignerInfo.setOrderId(orderId);
				
		String payPointNum = PAYPOINTNUM;

		// Signing runs on the caller's thread; only the launch below is posted to the UI thread.
		String signOrderInfo = mSkyPayServer.getSignOrderString(skyPaySignerInfo);
		/* 拼接提交给支付SDK的订单信息 */
		mOrderInfo = 
				ORDER_INFO_PAY_METHOD + "=" + m_payMethod + "&"
				+ ORDER_INFO_SYSTEM_ID + "=" + m_systemId + "&"
				+ ORDER_INFO_CHANNEL_ID + "=" + m_channelId + "&"
				+ ORDER_INFO_PAY_POINT_NUM + "=" + payPointNum + "&"
				+ ORDER_INFO_GAME_TYPE + "=" + m_gameType + "&"
				+ ORDER_INFO_ORDER_DESC + "=" + orderDesc + "&"
				+ signOrderInfo;
				
		// The runnable reads mOrderInfo when it runs, not when it is posted. It therefore launches
		// whatever order string is current at that moment.
		m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run(){
                /* 调用支付函数 */
        			
                int payRet = mSkyPayServer.startActivityAndPay(m_activity, mOrderInfo);
                // A nonzero return is shown in a long toast along with its code. A zero return
                // shows nothing here, and the payment outcome reaches PayHandle.
                if(payRet != 0){
                	Toast.makeText(m_activity, "调用接口失败"+ payRet ,Toast.LENGTH_LONG).show();
                }
            }
		});
    }
}
