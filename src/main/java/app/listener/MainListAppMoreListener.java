package app.listener;

import android.content.Intent;

import com.alrobex.gbwatsversionv15.GBActivity.ListAppMoreActivity;
import com.alrobex.gbwatsversionv15.GBActivity.MainActivity$2;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

/**
 * Opens ListAppMoreActivity from the owner's outer MainActivity; the no-animation call comes
 * before startActivity, and MainActivity stays open underneath.
 */
public final class MainListAppMoreListener implements OnInterBgClosedInterface {
    public final MainActivity$2 owner;

    @Override
    public final void setonBgClosedListener(String string) {
        MainActivity$2 owner = this.owner;
        Intent intent = new Intent(owner.this$0, ListAppMoreActivity.class);
        owner.this$0.overridePendingTransition(0, 0);
        owner.this$0.startActivity(intent);
    }

    public MainListAppMoreListener(MainActivity$2 owner) {
        this.owner = owner;
    }
}
