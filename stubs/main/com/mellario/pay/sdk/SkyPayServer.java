/*
 * Stand-in for the SMS pay SDK's server (a billing service, not rebuilt here). It sends no SMS and takes no
 * money: every complete order is answered unpaid (pay_status 101) on the handler given to init, unless a
 * test has called answerNextOrderPaid() for the next one. An order that lacks a merchant id, an app id or a
 * price is refused with a non-zero code and no answer.
 */
package com.mellario.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class SkyPayServer {
    public static final int MSG_PAY_RESULT = 1000;
    public static final int ERROR_ORDER_INFO = 2;
    public static final int ERROR_UNPAID = 3;

    private static SkyPayServer instance = null;
    private static boolean nextOrderPaid = false;

    private Handler handler = null;

    public static SkyPayServer getInstance() {
        if (instance == null) instance = new SkyPayServer();
        return instance;
    }

    /** For tests only: the next complete order is answered paid. */
    public static void answerNextOrderPaid() {
        nextOrderPaid = true;
    }

    public void init(Handler handler) {
        this.handler = handler;
    }

    public String getSignOrderString(SkyPaySignerInfo info) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> field : info.fields.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(field.getKey()).append('=').append(field.getValue());
        }
        return sb.toString();
    }

    public int startActivityAndPay(Activity activity, String orderInfo) {
        Map<String, String> order = new HashMap<String, String>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String price = order.get("price");
        if (isEmpty(order.get("merchantId")) || isEmpty(order.get("appId")) || isEmpty(price)) {
            return ERROR_ORDER_INFO;
        }
        boolean paid = nextOrderPaid;
        nextOrderPaid = false;
        String result = "msg_code=100&pay_status=" + (paid ? 102 : 101) + "&pay_price=" + price
                + "&error_code=" + (paid ? 0 : ERROR_UNPAID);
        handler.obtainMessage(MSG_PAY_RESULT, result).sendToTarget();
        return 0;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
