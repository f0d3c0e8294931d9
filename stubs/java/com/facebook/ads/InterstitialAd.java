// Stand-in for the Audience Network SDK (an ad service, not served here): there is no ad network,
// so no ad ever loads and the app goes straight on.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void destroy() {
    }
}
