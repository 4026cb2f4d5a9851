package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.CaptionActivity;
import com.alrobex.gbwatsversionv15.GBActivity.CaptionItemActivity;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

public final class CaptionItemListener implements OnInterBgClosedInterface {
    public final CaptionActivity listener;
    public final int position;

    @Override
    public final void setonBgClosedListener(String string) {
        CaptionActivity listener = this.listener;
        int position = this.position;
        Intent intent = new Intent(listener, CaptionItemActivity.class);
        // Sends the logos entry as "image" and the index as "P"; position must be a valid logos
        // index or this throws ArrayIndexOutOfBoundsException.
        intent.putExtra("image", listener.logos[position]);
        intent.putExtra("P", position);
        listener.startActivity(intent);
    }

    public CaptionItemListener(CaptionActivity listener, int position) {
        this.listener = listener;
        this.position = position;
    }
}
