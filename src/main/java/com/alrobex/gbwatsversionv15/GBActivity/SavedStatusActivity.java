/*
 * Shows saved statuses in a two-page pager, with "Images" at index 0 and "Videos" at index 1, kept
 * in step with a matching tab strip. The starting page comes from an optional "position" string
 * extra. Both back routes, the system back and the back arrow, go through the ad manager's
 * showReturnBigAd with SavedStatusFinisher. Each created instance stores itself in a static field.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBAdapter.PagerAdapter;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;
import com.google.android.material.tabs.TabLayout;

import app.listener.SavedStatusFinisher;

public class SavedStatusActivity extends AppCompatActivity {
    public TabLayout layouttab;
    public ViewPager pagerview;
    /**
     * Set in onCreate to the most recently created instance. Nothing in this class clears it.
     */
    public static SavedStatusActivity statusActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_status);
        statusActivity = this;
        CustomBgNative.callBannerAmNativOnce(SavedStatusActivity.this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner));
        layouttab = findViewById(R.id.simpleTabLayout);
        pagerview = findViewById(R.id.simpleViewPager);
        layouttab.addTab(layouttab.newTab().setText("Images"));
        layouttab.addTab(layouttab.newTab().setText("Videos"));
        layouttab.setTabGravity(TabLayout.GRAVITY_FILL);
        // The page count is taken from the tab count, so the adapter is sized for exactly the two
        // tabs added above.
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), layouttab.getTabCount());
        pagerview.setAdapter(adapter);
        if (getIntent().getStringExtra("position") != null) {
            // "2" selects index 1, the Videos page. Any other non-null value, for example "1",
            // selects index 0.
            if (getIntent().getStringExtra("position").equals("2")) {
                pagerview.setCurrentItem(1);
            } else {
                pagerview.setCurrentItem(0);
            }
        } else {
            // With no extra, the pager keeps its current item, which is 0 on a newly created
            // pager.
            pagerview.setCurrentItem(pagerview.getCurrentItem());
        }
        // This added listener moves the tab indicator as pages are swiped. The single listener set
        // just below is stored separately by ViewPager, so it does not remove this one.
        pagerview.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layouttab));
        pagerview.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        layouttab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Together with the page listener above, this keeps tabs and pages in sync in both
                // directions.
                pagerview.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow reuses onBackPressed so both routes go through the ad manager.
                onBackPressed();

            }
        });
    }

    @Override
    public void onBackPressed() {

        GbFullScreenManager.getInstance().showReturnBigAd(SavedStatusActivity.this, new SavedStatusFinisher(this));
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
