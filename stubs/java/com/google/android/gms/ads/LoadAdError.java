// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package com.google.android.gms.ads;

/** Why a load failed; every load here fails. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // The SDK's LoadAdError also reports code and domain; this gives only the message.
        return message;
    }
}
