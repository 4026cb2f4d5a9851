// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest(Builder builder) {
    }

    /**
     * Unlike the Mobile Ads SDK's builder, this one takes no options.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
