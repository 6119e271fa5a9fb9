// Stand-in for Google Mobile Ads' MobileAds, which no reachable registry serves. A plain ad service
// stand-in: initialising it contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
