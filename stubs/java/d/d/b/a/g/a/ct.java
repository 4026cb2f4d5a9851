// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.g.a;

import java.util.ArrayList;
import java.util.List;

/** Builds a native ad request (shrunk name); d holds the test device ids. */
public class ct {
    public final List<String> d = new ArrayList<>();
}
