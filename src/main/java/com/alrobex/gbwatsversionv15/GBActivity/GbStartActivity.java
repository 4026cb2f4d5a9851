/*
 * Start screen that fills its native ad slots through CustomBgNative; the start button shows a
 * full-screen ad via GbFullScreenManager.showBigAd with a LetsStartNavigator, and back shows the
 * return ad with an ExitNavigator.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.LetsStartNavigator;
import app.listener.ExitNavigator;

public class GbStartActivity extends AppCompatActivity{


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving this screen depends on ExitNavigator.
        GbFullScreenManager.getInstance().showReturnBigAd(this, new ExitNavigator(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb_start);

        CustomBgNative.callNativeLayoutOnce(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative));

        findViewById(R.id.imgstart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GbFullScreenManager.getInstance().showBigAd(GbStartActivity.this, new LetsStartNavigator(GbStartActivity.this));

            }
        });

    }
}
