// Stand-in for the ad SDK's listener (the SDK is not served): only the callback the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
