// Stand-in for the listener of Google's ads SDK, which no registry here serves: only what
// MainActivity calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called on the main thread once an ad has loaded. */
    public void onAdLoaded() {
    }
}
