// Stand-in for the Audience Network SDK (an ad service, not served here): there is no ad network,
// so no ad ever loads and the app goes straight on.
package com.facebook.ads;

public interface Ad {
}
