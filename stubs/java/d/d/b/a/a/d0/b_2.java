// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.d0;

import android.graphics.drawable.Drawable;

/** A native ad (shrunk name): a() body, b() call to action, c() headline, d() media content. */
public abstract class b_2 {

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract Object d();

    public interface c_2 {
        void onNativeAdLoaded(b_2 nativeAd);
    }

    /** An image asset; b is its drawable. */
    public static class Image {
        public Drawable b;
    }
}
