// Stand-in for Google Mobile Ads' AdRequest, which no reachable registry serves. A plain ad service
// stand-in: the request is built as the project builds it and goes nowhere.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
