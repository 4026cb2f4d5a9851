// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.a0.b;

import android.util.Log;

/** The SDK's log (shrunk name). */
public class g1 {
    private static final String TAG = "Ads";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void g(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void j(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
