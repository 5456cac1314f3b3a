// Stand-in for the ad service's InitializationStatus (play-services-ads is not served).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
