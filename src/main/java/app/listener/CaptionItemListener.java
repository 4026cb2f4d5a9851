/*
 * When the callback fires, starts CaptionItemActivity with the logo at the stored position and
 * that position as extras; CaptionActivity stays open and the string argument is ignored.
 */
package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.CaptionActivity;
import com.alrobex.gbwatsversionv15.GBActivity.CaptionItemActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class CaptionItemListener implements OnInterBgClosedInterface {
    public final CaptionActivity activity;
    public final int position;

    @Override
    public final void setonBgClosedListener(String string) {
        Intent intent = new Intent(activity, CaptionItemActivity.class);
        // position must be a valid index into activity.logos, or this line throws
        // ArrayIndexOutOfBoundsException when the callback fires rather than at construction.
        intent.putExtra("image", activity.logos[position]);
        intent.putExtra("P", position);
        activity.startActivity(intent);
    }

    public CaptionItemListener(CaptionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
