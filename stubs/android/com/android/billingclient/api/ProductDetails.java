// Stand-in for Play Billing (com.android.billingclient.api). Nothing leaves the machine: the details
// of a product are made from its id alone. The app's ids name their period in days ("ds_m0030days",
// "ds_a0365days"); each product has one subscription base plan in USD for that period: yearly at
// 59.99 a year, monthly at 9.99 a month, weekly at 2.99 a week, else daily at 0.99 a day; an id
// without days is monthly. Its name says the period ("Annual plan").
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
        Matcher days = Pattern.compile("(\\d+)days").matcher(productId);
        int length = days.find() ? Integer.parseInt(days.group(1)) : 30;
        PricingPhase phase;
        if (length % 365 == 0) {
            phase = new PricingPhase(59_990_000L * (length / 365), "P" + length / 365 + "Y");
            name = length == 365 ? "Annual plan" : length / 365 + "-year plan";
        } else if (length % 30 == 0) {
            phase = new PricingPhase(9_990_000L * (length / 30), "P" + length / 30 + "M");
            name = length == 30 ? "Monthly plan" : length / 30 + "-month plan";
        } else if (length % 7 == 0) {
            phase = new PricingPhase(2_990_000L * (length / 7), "P" + length / 7 + "W");
            name = length == 7 ? "Weekly plan" : length / 7 + "-week plan";
        } else {
            phase = new PricingPhase(990_000L * length, "P" + length + "D");
            name = length + "-day plan";
        }
        // Every product gets this one subscription offer, in-app ones too, where Play Billing
        // gives in-app products null here and one-time offer details instead.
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
        return name;
    }

    @NonNull
    public String getTitle() {
        // Same as the name, where Play Billing's title also carries the app's name in parentheses.
        return name;
    }

    @NonNull
    public String getDescription() {
        // Always empty here; Play Billing returns the description set for the product.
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
            // Always US dollars in US format whatever the device's locale, where Play Billing
            // formats the price for the user's store.
            return NumberFormat.getCurrencyInstance(Locale.US).format(priceAmountMicros / 1_000_000.0);
        }

        @NonNull
        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
