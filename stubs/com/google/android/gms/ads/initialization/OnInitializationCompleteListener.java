// Stand-in for the ad service's OnInitializationCompleteListener (play-services-ads is not served).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
