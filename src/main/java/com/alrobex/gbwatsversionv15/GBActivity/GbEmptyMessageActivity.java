package com.alrobex.gbwatsversionv15.GBActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.EmptyMessageCloseListener;

/**
 * Sends a message that looks blank: a single invisible separator (U+2063), which the messenger
 * accepts as text but shows as nothing.
 */
public class GbEmptyMessageActivity extends AppCompatActivity {
    public String emptyText = "\u2063";

    @Override
    public void onBackPressed() {
        // Closing goes only through the ad manager and its close listener.
        GbFullScreenManager.getInstance().showReturnBigAd(this, new EmptyMessageCloseListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gb_empty_message);
        CustomBgNative.callBannerAmNativOnce(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner));
        findViewById(R.id.sendemptybtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, emptyText);
                try {
                    // Throws when that package is missing, which moves on to the business app.
                    startActivity(intent.setPackage("com.whatsapp"));
                } catch (Exception e) {
                    try {
                        startActivity(intent.setPackage("com.whatsapp.w4b"));
                    } catch (Exception e1) {
                        Toast.makeText(GbEmptyMessageActivity.this, "WashaAp doesn't installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
