/*
 * Serves as the feature menu reached from the home screen: each tile sends the activity and a
 * fresh navigator object for that feature to the shared full-screen ad manager's showBigAd. The
 * shake tile also checks, on API 23 and later, that drawing over other apps is allowed. Without
 * that permission it shows a dialog in place of navigating, so the user has to tap again after
 * granting. Back presses go through showReturnBigAd with OldActivityFinisher rather than closing
 * directly.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.DirectChatNavigator;
import app.listener.EmptyMessageNavigator;
import app.listener.OldActivityFinisher;
import app.listener.FancyStyleNavigator;
import app.listener.TextToolNavigator;
import app.listener.StatusSaverNavigator;
import app.listener.AutoTextNavigator;
import app.listener.ShakerNavigator;
import app.listener.OverlayPermissionClickListener;

public class OldActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old);
        findViewById(R.id.imgdirect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new navigator is built on every click, bound to this activity instance.
                GbFullScreenManager.getInstance().showBigAd(OldActivity.this, new DirectChatNavigator(OldActivity.this));
            }
        });
        CustomBgNative.callNativeLayoutOnce(OldActivity.this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative));
        findViewById(R.id.emptytextclick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(OldActivity.this, new EmptyMessageNavigator(OldActivity.this));
            }
        });
        findViewById(R.id.textFancyClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(OldActivity.this, new FancyStyleNavigator(OldActivity.this));

            }
        });
        findViewById(R.id.imgtexttool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(OldActivity.this, new TextToolNavigator(OldActivity.this));

            }
        });
        findViewById(R.id.imgsaver).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(OldActivity.this, new StatusSaverNavigator(OldActivity.this));

            }
        });
        findViewById(R.id.imgautotextforward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(OldActivity.this, new AutoTextNavigator(OldActivity.this));
            }
        });
        findViewById(R.id.imgshakewhats).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay permission only has a runtime check from API 23 on. Older versions
                // skip straight to the shaker screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(OldActivity.this)) {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(OldActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(OldActivity.this);
                        // The view is inflated with no parent because the dialog supplies its own
                        // window when it is created.
                        View dialogView = inflater.inflate(R.layout.permission_dialog, null);
                        dialogBuilder.setView(dialogView);
                        AlertDialog alertDialog = dialogBuilder.create();
                        final TextView dialogTitle = dialogView.findViewById(R.id.tvTitle);
                        final TextView btnYes = dialogView.findViewById(R.id.btnYes);
                        dialogTitle.setText("Give app overlay permission for shake to open..");
                        // The yes button's listener receives both this activity and the dialog it
                        // sits in. The dialog is created before the listener is attached so the
                        // listener can be given it.
                        btnYes.setOnClickListener(new OverlayPermissionClickListener(OldActivity.this, alertDialog));
                        // A transparent window lets only the inflated layout's own background show.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.show();
                    } else {
                        // Navigation happens only when the permission is already granted. Granting
                        // it from the dialog does not navigate by itself.
                        GbFullScreenManager.getInstance().showBigAd(OldActivity.this, new ShakerNavigator(OldActivity.this));

                    }
                } else {
                    GbFullScreenManager.getInstance().showBigAd(OldActivity.this, new ShakerNavigator(OldActivity.this));

                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // super is not called, so closing this screen is left to OldActivityFinisher once the ad
        // manager calls it.
        GbFullScreenManager.getInstance().showReturnBigAd(OldActivity.this, new OldActivityFinisher(this));

    }
}
