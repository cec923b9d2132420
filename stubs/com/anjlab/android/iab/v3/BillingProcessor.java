package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for anjlab's in-app billing (its store service is not part of this build): no store
 * answers, so a purchase never completes and nothing is ever owned.
 */
public class BillingProcessor {

    public BillingProcessor(Context context) {
    }

    /** Asks the store to sell {@code productId}; with no store reachable nothing is bought. */
    public boolean purchase(Activity activity, String productId) {
        return false;
    }
}
