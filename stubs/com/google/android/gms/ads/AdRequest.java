// Stand-in for the ad service's AdRequest (play-services-ads is not served).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
