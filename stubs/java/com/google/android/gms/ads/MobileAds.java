// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
// Every load reports a failure to load (LoadAdError) to its callback on the main thread, so the
// app's own fallbacks run; initialize does nothing. The classes under d.d.b.a.* are the same SDK
// under the shrunk names some files use.
package com.google.android.gms.ads;

import android.content.Context;

import d.d.b.a.a.z.c_2;

public class MobileAds {

    /**
     * The Mobile Ads SDK reports to this listener once initialized; here it is never called.
     */
    public static void initialize(Context context, c_2 listener) {
    }
}
