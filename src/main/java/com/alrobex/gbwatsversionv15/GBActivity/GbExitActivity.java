/*
 * Exit confirmation screen that fills its native ad slots through CustomBgNative. The exit button
 * calls finishAffinity, while the cancel button and the back key both go through
 * GbFullScreenManager.showReturnBigAd with an ExitCloseListener and never call
 * super.onBackPressed.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.ExitCloseListener;

public class GbExitActivity extends AppCompatActivity {

    public TextView img_cancel,img_exit;


    @Override
    public void onBackPressed() {
        GbFullScreenManager.getInstance().showReturnBigAd(this, new ExitCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb_exit);

        img_cancel = findViewById(R.id.cancel);
        img_exit = findViewById(R.id.exit);

        CustomBgNative.callNativeLayoutOnce(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative));

        img_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                finishAffinity();

            }
        });
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



    }
}
