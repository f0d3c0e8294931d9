// Stand-in for Google Mobile Ads (an ad service, not served here): there is no ad network, so no
// ad ever loads and the app goes straight on.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
