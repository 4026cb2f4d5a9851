/*
 * Hub screen that opens each text tool behind a full-screen ad. Every tool button calls showBigAd
 * on the shared GbFullScreenManager with a navigator listener built on this activity. Leaving the
 * screen calls showReturnBigAd with a FinishTextToolListener instead of finishing directly. A
 * native layout is filled once into the framLarge and rlNative views when the screen is created.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.FinishTextToolListener;
import app.listener.OpenCaptionListener;
import app.listener.TextRepeaterNavigator;
import app.listener.TextToEmojiNavigator;

public class GbTextToolMainActivity extends AppCompatActivity {
    /**
     * super.onBackPressed is not called, so whether the screen closes is left to the listener
     * given to showReturnBigAd.
     */
    @Override
    public void onBackPressed() {
        GbFullScreenManager.getInstance().showReturnBigAd(GbTextToolMainActivity.this, new FinishTextToolListener(GbTextToolMainActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb_text_tool_main);
        // The on-screen back image routes through onBackPressed so both back paths show the same
        // return ad.
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The three tool buttons differ only in the listener handed to showBigAd; each listener
        // receives this activity.
        findViewById(R.id.imgtexttoemoji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(GbTextToolMainActivity.this, new TextToEmojiNavigator(GbTextToolMainActivity.this));
            }
        });

        CustomBgNative.callNativeLayoutOnce(this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative));

        findViewById(R.id.imgtextRepeater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GbFullScreenManager.getInstance().showBigAd(GbTextToolMainActivity.this, new TextRepeaterNavigator(GbTextToolMainActivity.this));
            }
        });
        findViewById(R.id.imgcaption).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GbFullScreenManager.getInstance().showBigAd(GbTextToolMainActivity.this, new OpenCaptionListener(GbTextToolMainActivity.this));
            }
        });

    }
}
