// Stand-in for Play Billing (com.android.billingclient.api). Nothing leaves the machine: a purchase
// exists only when a test has set one (BillingClient.setTestPurchase).
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    final String productType;
    private final String productId;
    private final String purchaseToken;
    private final String orderId;
    private final String signature;
    private final long purchaseTime;
    private volatile boolean acknowledged;

    Purchase(String productType, String productId, String purchaseToken, String orderId, String signature) {
        this.productType = productType;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.signature = signature;
        // The time of setTestPurchase's call, not of any store transaction.
        this.purchaseTime = System.currentTimeMillis();
    }

    @NonNull
    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    @NonNull
    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Nullable
    public String getOrderId() {
        return orderId;
    }

    @NonNull
    public String getSignature() {
        return signature;
    }

    public int getPurchaseState() {
        // Always PURCHASED here; Play Billing also reports PENDING for purchases not yet paid.
        return PurchaseState.PURCHASED;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase{products=" + getProducts() + ", orderId=" + orderId + ", acknowledged=" + acknowledged + "}";
    }
}
