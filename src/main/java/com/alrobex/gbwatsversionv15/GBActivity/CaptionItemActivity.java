/*
 * Lists the captions of one category picked on the grid screen, with a banner-style ad in the top
 * frame. The intent extra "P" picks both the string array handed to CaptionItemAdapter and the
 * hashtag title, and the "image" extra is kept in name. Every back path, including the options
 * menu, shows a return ad through GbFullScreenManager with CaptionItemCloseListener.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBAdapter.CaptionItemAdapter;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.CaptionItemCloseListener;

public class CaptionItemActivity extends AppCompatActivity {
    public String[] items;
    public ListView listViews;
    public String name;
    public int position;
    public TextView textnotitle;

    @Override
    public void onBackPressed() {
        // Super is not called, so leaving the screen is up to CaptionItemCloseListener after the
        // ad.
        GbFullScreenManager.getInstance().showReturnBigAd(this, new CaptionItemCloseListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_captionstatus);
        this.name = getIntent().getStringExtra("image");
        // A missing "P" extra falls back to 0, so the screen then shows the best captions and the
        // #BEST title.
        this.position = getIntent().getIntExtra("P", 0);
        this.textnotitle = findViewById(R.id.textnotitle);
        CustomBgNative.callBannerAmNativOnce(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner));
        // Only 0 to 5 match a branch; any other
        // value leaves items unset and the title unchanged before the adapter is built.
        if (this.position == 0) {
            this.items = getResources().getStringArray(R.array.s_best);
            this.textnotitle.setText("#BEST");
        } else if (this.position == 1) {
            this.items = getResources().getStringArray(R.array.s_clever);
            this.textnotitle.setText("#CLEVER");
        } else if (this.position == 2) {
            this.items = getResources().getStringArray(R.array.s_cool);
            this.textnotitle.setText("#COOL");
        } else if (this.position == 3) {
            // With P = 3 the first three tests fail, so the cute array and the #CUTE title are
            // chosen.
            this.items = getResources().getStringArray(R.array.s_cute);
            this.textnotitle.setText("#CUTE");
        } else if (this.position == 4) {
            this.items = getResources().getStringArray(R.array.s_fitness);
            this.textnotitle.setText("#FITNESS");
        } else if (this.position == 5) {
            this.items = getResources().getStringArray(R.array.s_funny);
            this.textnotitle.setText("#FUNNY");
        }
        this.listViews = findViewById(R.id.simpleListView);
        // The adapter gets the application context and whichever array the branch chain above
        // chose, so it has to run after that chain.
        this.listViews.setAdapter(new CaptionItemAdapter(getApplicationContext(), this.items));
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any menu item, not only home, is treated as back and reported as handled.
        onBackPressed();
        return true;
    }
}
