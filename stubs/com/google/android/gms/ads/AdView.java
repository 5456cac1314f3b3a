// Stand-in for the ad service's banner AdView (play-services-ads is not served); an ad service is
// not rebuilt: it serves no ads, says so on the banner and to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Shows that the banner was asked for, then tells the listener that no ad is served. */
    public void loadAd(AdRequest adRequest) {
        setText("Ad banner (stand-in): no ad served");
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError("The stand-in serves no ads"));
                }
            }
        });
    }
}
