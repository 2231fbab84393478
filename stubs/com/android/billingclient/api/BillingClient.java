// Stand-in for the Google Play Billing client (com.android.billingclient.api.BillingClient): no store here, so it answers unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Answers purchase queries; it holds no purchases unless a test adds one. */
public class BillingClient {
    private final Map<String, List<String>> owned = new HashMap<>();

    /** Purchase tokens held for the product type. */
    public synchronized List<String> queryPurchases(String type) {
        // This stub never asks the Play Store, so it returns only tokens that addPurchase added,
        // and an empty list otherwise.
        List<String> list = owned.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** For tests only: records a purchase token. */
    public synchronized void addPurchase(String type, String token) {
        owned.computeIfAbsent(type, k -> new ArrayList<>()).add(token);
    }
}
