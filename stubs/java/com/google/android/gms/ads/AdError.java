// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package com.google.android.gms.ads;

/** Why a full-screen ad failed to show. */
public class AdError {
}
