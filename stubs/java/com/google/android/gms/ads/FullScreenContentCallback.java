// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package com.google.android.gms.ads;

/** Told when a full-screen ad shows, fails to show or is dismissed. */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
