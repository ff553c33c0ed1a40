// Stand-in for Play Billing (com.android.billingclient.api). Nothing leaves the machine: the details
// of a product are made from its id alone. Each product has one subscription base plan in USD, billed
// yearly at 59.99 when the id names a year ("year", "annual"), weekly at 2.99 when it names a week,
// and monthly at 9.99 otherwise.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        String id = productId.toLowerCase(Locale.ROOT);
        PricingPhase phase;
        if (id.contains("year") || id.contains("annual")) {
            phase = new PricingPhase(59_990_000L, "P1Y");
        } else if (id.contains("week")) {
            phase = new PricingPhase(2_990_000L, "P1W");
        } else {
            phase = new PricingPhase(9_990_000L, "P1M");
        }
        subscriptionOfferDetails = Collections.singletonList(
                new SubscriptionOfferDetails("stub-offer." + productId, new PricingPhases(Collections.singletonList(phase))));
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getProductType() {
        return productType;
    }

    @NonNull
    public String getName() {
        return productId;
    }

    @NonNull
    public String getTitle() {
        return productId;
    }

    @NonNull
    public String getDescription() {
        return "";
    }

    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        @NonNull
        public String getBasePlanId() {
            return "base";
        }

        @Nullable
        public String getOfferId() {
            return null;
        }

        @NonNull
        public String getOfferToken() {
            return offerToken;
        }

        @NonNull
        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        @NonNull
        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String billingPeriod;

        PricingPhase(long priceAmountMicros, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.billingPeriod = billingPeriod;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        @NonNull
        public String getPriceCurrencyCode() {
            return "USD";
        }

        @NonNull
        public String getFormattedPrice() {
            return NumberFormat.getCurrencyInstance(Locale.US).format(priceAmountMicros / 1_000_000.0);
        }

        @NonNull
        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
