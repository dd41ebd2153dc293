/*
 * Stand-in for the TalkingData AppCPA analytics SDK, which no package registry serves.
 * It has only the members the app calls. It sends nothing: it keeps each reported event as a
 * line of text ("onPay userId orderId 1200 CNY WeChat") so that the app's reports can be checked.
 */
package com.tendcloud.appcpa;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TalkingDataAppCpa {

    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private static String appId;
    private static String channelId;

    private TalkingDataAppCpa() {
    }

    public static void init(Context context, String appId, String channelId) {
        TalkingDataAppCpa.appId = appId;
        TalkingDataAppCpa.channelId = channelId;
    }

    public static boolean isInit() {
        return appId != null;
    }

    public static void onRegister(String accountId) {
        record("onRegister", accountId);
    }

    public static void onPlaceOrder(String accountId, Order order) {
        record("onPlaceOrder", accountId, order.getOrderId(), order.getTotalPrice(), order.getCurrencyType(), order.getItems().size());
    }

    public static void onOrderPaySucc(String accountId, String orderId, int amount, String currencyType, String payType) {
        record("onOrderPaySucc", accountId, orderId, amount, currencyType, payType);
    }

    public static void onPay(String accountId, String orderId, int amount, String currencyType, String payType) {
        record("onPay", accountId, orderId, amount, currencyType, payType);
    }

    public static void onTrialFinished(String accountId, String content) {
        record("onTrialFinished", accountId, content);
    }

    public static void onCustEvent1() {
        record("onCustEvent1");
    }

    /** The events reported so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static void record(String name, Object... values) {
        StringBuilder line = new StringBuilder(name);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        events.add(line.toString());
    }
}
