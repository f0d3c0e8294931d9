// Stand-in for Google Mobile Ads (an ad service, not served here): there is no ad network, so no
// ad ever loads and the app goes straight on.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
