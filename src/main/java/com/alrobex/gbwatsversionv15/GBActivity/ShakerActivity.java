/*
 * Provides an on/off switch for ShakeService. The "shaker" boolean in the default shared
 * preferences is the stored state. On creation the screen brings the service in line with that
 * flag, starting or stopping it as needed and showing the matching switch image. Each tap flips
 * the flag, swaps the image and starts or stops the service. Leaving goes through the ad manager's
 * showReturnBigAd with ShakerFinisher.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBService.ShakeService;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.ShakerFinisher;

public class ShakerActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public Boolean bshaker;
    public ImageView radioimg;

    @SuppressLint("WrongConstant")
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaker);
        prefs = PreferenceManager.getDefaultSharedPreferences(ShakerActivity.this);
        CustomBgNative.callNativeLayoutOnce(ShakerActivity.this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative));
        radioimg = findViewById(R.id.radioimg);
        // The default of false treats a first launch as switched off.
        bshaker = prefs.getBoolean("shaker", false);
        // The running service is reconciled with the stored flag on every creation, so a service
        // left running while the flag is off gets stopped here.
        if (!bshaker) {
            radioimg.setImageResource(R.drawable.switchoff_btnoff);
            if (isMyServiceRunning(ShakeService.class)) {
                stopService(new Intent(ShakerActivity.this, ShakeService.class));
            }
        } else {
            radioimg.setImageResource(R.drawable.switch_btn2);
            if (!isMyServiceRunning(ShakeService.class)) {
                // From API 26 on, a background start must use startForegroundService. The service
                // then has to promote itself to the foreground soon after, or the system stops it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(ShakerActivity.this, ShakeService.class));
                } else {
                    startService(new Intent(ShakerActivity.this, ShakeService.class));
                }
            }
        }
        radioimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is reread from preferences on each tap instead of trusting the field,
                // so the toggle acts on the stored value.
                bshaker = prefs.getBoolean("shaker", false);
                if (!bshaker) {
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the next read already sees the new value.
                    prefs.edit().putBoolean("shaker", true).apply();
                    radioimg.setImageResource(R.drawable.switch_btn2);
                    if (!isMyServiceRunning(ShakeService.class)) {
                        // A start failure is ignored. The flag and switch image still read as on
                        // even if the service did not start.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                startForegroundService(new Intent(ShakerActivity.this, ShakeService.class));
                            } else {
                                startService(new Intent(ShakerActivity.this, ShakeService.class));
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    prefs.edit().putBoolean("shaker", false).apply();
                    radioimg.setImageResource(R.drawable.switchoff_btnoff);
                    try {

                        // Stopping is attempted only when the service is reported running, and any
                        // exception is ignored with the flag already set to off.
                        if (isMyServiceRunning(ShakeService.class)) {
                            Intent stopIntent = new Intent(ShakerActivity.this, ShakeService.class);
                            stopService(stopIntent);
                        }
                    } catch (Exception e) {
                    }

                }
            }
        });
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // super is not called, so finishing this screen is left to ShakerFinisher.
        GbFullScreenManager.getInstance().showReturnBigAd(ShakerActivity.this, new ShakerFinisher(this));
    }
}
