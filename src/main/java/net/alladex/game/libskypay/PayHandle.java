/*
 * Receives payment results as Handler messages from the payment server it is registered with, and
 * forwards them to native code through two JNI callbacks. Only messages whose what is 1000 are
 * read, and their obj must be a string of key=value pairs joined by &. A msg_code of 100 with
 * pay_status 102 reports success with pay_price as the amount. Status 101 reports failure with
 * error_code, or with 0 when error_code is absent. Any other msg_code reports failure with
 * error_code.
 */
package net.alladex.game.libskypay;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class PayHandle extends Handler {

	public static final String STRING_MSG_CODE = "msg_code";
	public static final String STRING_PAY_STATUS = "pay_status";
	public static final String STRING_ERROR_CODE = "error_code";
	public static final String STRING_PAY_PRICE = "pay_price";
	public static final String STRING_CHARGE_STATUS = "3rdpay_status";


	@Override
	public void handleMessage(Message msg) {
         super.handleMessage(msg);
         if (msg.what == 1000){
                 String retInfo = (String)msg.obj;    //得到支付返回结果信息
                 Map<String, String> map = new HashMap<String, String>();      
                 // Splitting on either & or = gives alternating keys and values that are read in
                 // pairs. For example, msg_code=100&pay_status=102&pay_price=600 gives six tokens
                 // and three map entries.
                 String []result = retInfo.split("&|=");
                 for(int  i = 0; i < result.length; i+=2){
                         map.put(result[i], result[i+1]);
                 }
                 if (Integer.parseInt(map.get(STRING_MSG_CODE)) == 100){
                         if ( map.get(STRING_PAY_STATUS) != null){                //得到支付状态信息
                                 int  status = Integer.parseInt(map.get(STRING_PAY_STATUS));
                                 int  amount = Integer.parseInt(map.get(STRING_PAY_PRICE));
                                 int  error =  0;
                                 if ( map.get(STRING_ERROR_CODE) != null){
                                         error = Integer.parseInt(map.get(STRING_ERROR_CODE));
                                          }                                  
                                 // Statuses other than 101 and 102 end here without any native
                                 // callback.
                                 switch(status){
                                 case  101:
                                         onBillingFail(error);                       //支付失败
                                         break;
                                 case  102:               
                                		 // The channel and order ids passed to native code are the
                                		 // fixed string 11; only the price comes from the message.
                                		 onBillingSuccess("11", amount+"", "11");  //支付成功
                                         break;
                                 }
                         }                                      
                } else {
                        int  status1 = Integer.parseInt(map.get(STRING_ERROR_CODE));
                        onBillingFail(status1);        //支付失败
                }
        }
	}
    
    /**
     * These are resolved in a native library, which must be loaded before the first result message
     * arrives.
     */
    private static native void onBillingFail(int errorCode);
    private static native void onBillingSuccess(String channelId, String price, String orderId);
}
