/*
 * Stand-in for the TalkingData AppCPA analytics SDK, which no package registry serves:
 * an order as it is reported (amounts in hundredths of the currency), with its items.
 */
package com.tendcloud.appcpa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Order {

    private final String orderId;
    private final int totalPrice;
    private final String currencyType;
    private final List<String> items = new ArrayList<>();

    private Order(String orderId, int totalPrice, String currencyType) {
        this.orderId = orderId;
        this.totalPrice = totalPrice;
        this.currencyType = currencyType;
    }

    public static Order createOrder(String orderId, int totalPrice, String currencyType) {
        return new Order(orderId, totalPrice, currencyType);
    }

    public Order addItem(String category, String name, int unitPrice, int count) {
        items.add(category + " " + name + " " + unitPrice + " " + count);
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public List<String> getItems() {
        return Collections.unmodifiableList(items);
    }
}
