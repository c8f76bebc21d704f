/*
 * Stand-in for the SMS pay SDK's order signer info (a billing service, not rebuilt here): it keeps the
 * fields that are set, in the order they are set, for SkyPayServer.getSignOrderString.
 */
package com.mellario.pay.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class SkyPaySignerInfo {
    final Map<String, String> fields = new LinkedHashMap<String, String>();

    private void set(String key, String value) {
        if (value != null) fields.put(key, value);
    }

    public void setMerchantPasswd(String merchantPasswd) {
        set("merchantPasswd", merchantPasswd);
    }

    public void setMerchantId(String merchantId) {
        set("merchantId", merchantId);
    }

    public void setAppId(String appId) {
        set("appId", appId);
    }

    public void setAppName(String appName) {
        set("appName", appName);
    }

    public void setAppVersion(String appVersion) {
        set("appVersion", appVersion);
    }

    public void setPayType(String payType) {
        set("payType", payType);
    }

    public void setPrice(String price) {
        set("price", price);
    }

    public void setOrderId(String orderId) {
        set("orderId", orderId);
    }
}
