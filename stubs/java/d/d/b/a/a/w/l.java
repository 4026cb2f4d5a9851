// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.w;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain frame for a native ad of the older format (shrunk name); it holds the ad it shows. */
public class l extends FrameLayout {
    private g_2 nativeAd;

    public l(Context context) {
        super(context);
    }

    public void setNativeAd(g_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
