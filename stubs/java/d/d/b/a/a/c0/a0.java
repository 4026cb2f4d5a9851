// Stand-in for the mobile ads SDK, which can't be had here: it serves no ads.
package d.d.b.a.a.c0;

import android.view.View;

import d.d.b.a.a.d0.b_2;
import d.d.b.a.g.a.gz;

import java.util.List;
import java.util.Map;

/** A native ad's assets as a mediation adapter hands them on (shrunk name). */
public abstract class a0 {
    public String a;
    public List<?> b;
    public String c;
    public b_2.Image d_4;
    public String e;
    public String f;
    public Double g;
    public String h;
    public String i;
    public gz.Video j;
    public Object n;
    public boolean p;
    public boolean q;

    public abstract void a(View view, Map<String, View> clickableViews, Map<String, View> otherViews);
}
