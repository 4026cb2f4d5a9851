/*
 * Shows six caption categories as a grid of images, with a banner-style ad loaded into the top
 * frame once. A tap on a cell goes through GbFullScreenManager, which shows a full-screen ad and
 * hands the tapped position to CaptionItemListener. The back arrow, the options menu and the
 * system back key all go through onBackPressed, which shows a return ad with CaptionCloseListener.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBAdapter.CaptionTyeAdapter;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.CaptionCloseListener;
import app.listener.CaptionItemListener;

public class CaptionActivity extends AppCompatActivity {
    public GridView simpleGrid;
    public int[] typeArraY;
    /**
     * Names in the same order as the drawables in typeArraY.
     */
    public String[] logos = {"Best", "Clever", "Cool", "Cute", "Fitness", "Funny"};

    @Override
    public void onBackPressed() {
        // Super is not called, so closing the screen is left to CaptionCloseListener after the ad.
        GbFullScreenManager.getInstance().showReturnBigAd(this, new CaptionCloseListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_captionitem);
        // The array order fixes each grid position: best is 0 and funny is 5, the same numbering
        // CaptionItemActivity uses to pick its list.
        this.typeArraY = new int[]{R.drawable.best, R.drawable.clever, R.drawable.cool, R.drawable.cute, R.drawable.fitness, R.drawable.funny};
        CustomBgNative.callBannerAmNativOnce(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner));
        this.simpleGrid = findViewById(R.id.simpleGridView);
        this.simpleGrid.setAdapter(new CaptionTyeAdapter(getApplicationContext(), this.typeArraY));
        this.simpleGrid.setOnItemClickListener(new simpleGridListner());
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        onBackPressed();
        return true;
    }

    public class simpleGridListner implements android.widget.AdapterView.OnItemClickListener {
        private simpleGridListner() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
            // The grid position, 0 to 5, is passed along with the activity.
            GbFullScreenManager.getInstance().showBigAd(CaptionActivity.this, new CaptionItemListener(CaptionActivity.this, position));
        }
    }
}
