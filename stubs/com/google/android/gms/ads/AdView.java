// Stand-in for Google Mobile Ads' AdView, which no reachable registry serves. A plain ad service
// stand-in: a view that takes its place in the layout, shows nothing and requests nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
