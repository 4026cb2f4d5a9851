// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a;

/** Told when a full-screen ad shows, fails to show or is dismissed (shrunk name). */
public abstract class l {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(a adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
