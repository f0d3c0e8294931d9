// Stand-in for the Audience Network SDK (an ad service, not served here): there is no ad network,
// so no ad ever loads and the app goes straight on.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: it takes no room and never fills. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
