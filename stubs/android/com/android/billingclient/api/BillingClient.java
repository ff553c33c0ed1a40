// Stand-in for Play Billing (com.android.billingclient.api). Nothing leaves the machine: there is no
// Play store, so the client answers unpaid. It lists any product it is asked for (see ProductDetails),
// holds no purchases, and a billing flow ends with USER_CANCELED and no purchase -- unless a test's
// own call has set a purchase through setTestPurchase. Callbacks of queries run at once; the end of a
// billing flow reaches the PurchasesUpdatedListener on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * Static, so one list serves every client in the process and outlives a test until
     * setTestPurchase(null) empties it; Play Billing asks the store for each client.
     */
    private static final List<Purchase> purchases = new ArrayList<>();
    private static int orderCount;

    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    /**
     * Test only: the user now owns a subscription to productId (null: the user owns nothing again).
     * Its token is "stub-billing." + a random UUID, its order id "GPA.stub-" + a counter, and its
     * signature the Base64 HmacSHA256 (key "stub-billing") of productId|purchaseToken|orderId, by
     * which the stub server knows that this stand-in issued it.
     */
    @Nullable
    public static Purchase setTestPurchase(@Nullable String productId) {
        synchronized (purchases) {
            if (productId == null) {
                purchases.clear();
                return null;
            }
            String token = "stub-billing." + UUID.randomUUID();
            String orderId = "GPA.stub-" + (++orderCount);
            Purchase purchase = new Purchase(ProductType.SUBS, productId, token, orderId,
                    sign(productId + "|" + token + "|" + orderId));
            purchases.add(purchase);
            return purchase;
        }
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec("stub-billing".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void startConnection(@NonNull BillingClientStateListener stateListener) {
        ready = true;
        // Answers OK at once on the calling thread, where Play Billing connects and answers later;
        // onBillingServiceDisconnected is never called here.
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
            @NonNull ProductDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onProductDetailsResponse(disconnected(), Collections.emptyList());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params,
            @NonNull PurchasesResponseListener responseListener) {
        if (!ready) {
            responseListener.onQueryPurchasesResponse(disconnected(), Collections.emptyList());
            return;
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.productType.equals(params.productType)) {
                    owned.add(purchase);
                }
            }
        }
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params.productDetailsParamsList.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "No product details given.");
        }
        BillingFlowParams.ProductDetailsParams chosen = params.productDetailsParamsList.get(0);
        List<ProductDetails.SubscriptionOfferDetails> offers = chosen.productDetails.getSubscriptionOfferDetails();
        // Checks only the first offer's token and shows no purchase screen; the launch returns OK
        // even when the flow then ends canceled.
        if (offers == null || !offers.get(0).getOfferToken().equals(chosen.offerToken)) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "The offer token does not belong to the product.");
        }
        Purchase bought = null;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().contains(chosen.productDetails.getProductId())) {
                    bought = purchase;
                }
            }
        }
        BillingResult end = bought != null
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.USER_CANCELED, "The user canceled the purchase.");
        List<Purchase> updated = bought != null ? Collections.singletonList(bought) : null;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(end, updated));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
            @NonNull AcknowledgePurchaseResponseListener responseListener) {
        if (!ready) {
            responseListener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        boolean owned = false;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    // Marks every purchase with this token as acknowledged in memory only; nothing
                    // reaches a store.
                    purchase.acknowledge();
                    owned = true;
                }
            }
        }
        responseListener.onAcknowledgePurchaseResponse(owned
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token."));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "The billing service is not connected.");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            // Does nothing, and build never throws, where Play Billing's build requires pending
            // purchases to be enabled and a listener to be set.
            return this;
        }

        @NonNull
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
