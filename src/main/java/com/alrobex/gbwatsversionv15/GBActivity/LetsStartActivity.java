/*
 * Start screen that leads into the app and lists promoted apps. The Lets Go button and the back
 * gesture both go through the shared full-screen ad manager, with LetsStartMainListener and
 * LetsStartExitListener deciding what happens next. The app list comes from the application
 * object's getAdsDataDetails and is shown as a three-column grid whose cells open each app's URL.
 * The grid is hidden when the list is null, empty or fetching it throws. A reward layout and a
 * banner are loaded into their own frames.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.alrobex.gbwatsversionv15.GBUtils.GbBannerSmallLayoutAMWithLoader;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.GBUtils.RoundImageView;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.ModelData.AdsDetail;
import com.alrobex.gbwatsversionv15.R;
import com.alrobex.gbwatsversionv15.commonclasses.GBRewardLayout;

import com.bumptech.glide.Glide;
import app.listener.LetsStartExitListener;
import app.listener.LetsStartMainListener;

import java.util.ArrayList;
import java.util.List;

public class LetsStartActivity extends AppCompatActivity {
    public ImageView imgLetsGo;
    public RecyclerView letsRecyclervIew;
    public LetsAppAdapter letsAppAdapter;
    /**
     * Starts empty and is replaced by the application's list in onCreate; the adapter keeps that
     * same list reference.
     */
    public ArrayList<AdsDetail> appArrayList = new ArrayList<>();

    /**
     * Does not call super, so leaving depends on the listener passed to showReturnBigAd.
     */
    @Override
    public void onBackPressed() {
        GbFullScreenManager.getInstance().showReturnBigAd(this, new LetsStartExitListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_start);
        imgLetsGo = findViewById(R.id.imgLetsGo);
        GBRewardLayout.callRewardSmallLayout(this, (FrameLayout) findViewById(R.id.frameSmallReward), (RelativeLayout) findViewById(R.id.rlBannerReward));
        imgLetsGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(LetsStartActivity.this, new LetsStartMainListener(LetsStartActivity.this));
            }
        });
        letsRecyclervIew = findViewById(R.id.rvAdListView);
        // Any exception while fetching or wiring the list hides the grid rather than crashing the
        // screen.
        try {
            appArrayList = GbMyApplication.getMyApplicationInstance().getAdsDataDetails();
            if (appArrayList != null && appArrayList.size() != 0) {
                letsRecyclervIew.setVisibility(View.VISIBLE);
                letsAppAdapter = new LetsAppAdapter(appArrayList);
                // Three columns, vertical scrolling, not reversed.
                letsRecyclervIew.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
                // DefaultItemAnimator is set as the item animator as it stands.
                RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                letsRecyclervIew.setItemAnimator(itemAnimator);
                letsRecyclervIew.setAdapter(letsAppAdapter);
            } else {
                letsRecyclervIew.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            letsRecyclervIew.setVisibility(View.GONE);
        }

        // The banner loads through a shared loader instance into the aMBanner frame.
        FrameLayout mBannerView = findViewById(R.id.aMBanner);
        GbBannerSmallLayoutAMWithLoader.getInstanceBannerSmallWithLoader().loadBanneAds(this, mBannerView);
    }

    /**
     * Binds each AdsDetail to an app_list_row cell with icon, name and install text.
     */
    public class LetsAppAdapter extends RecyclerView.Adapter<LetsAppAdapter.MyViewHolder> {
        private List<AdsDetail> appsList;

        public LetsAppAdapter(List<AdsDetail> appsList) {
            this.appsList = appsList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_list_row, parent, false);

            return new MyViewHolder(itemView);
        }

        /**
         * Both the icon and the install text open the app URL with ACTION_VIEW; when no app can
         * handle it, the ActivityNotFoundException is ignored and nothing happens. Any other
         * exception during binding is swallowed.
         */
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            try {
                final AdsDetail app = appsList.get(position);
                // The logo is shown while the icon loads and again if it fails to load.
                Glide.with(LetsStartActivity.this).load(app.getApp_icon()).placeholder(R.mipmap.logo_512).error(R.mipmap.logo_512).into(holder.ivAppLogo);
                holder.tvAppName.setText(app.getApp_name());
                holder.ivAppLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApp_url()));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                });

                holder.txtinstall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApp_url()));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                });
            } catch (Exception e) {

            }
        }

        /**
         * Counts the list given to the constructor; onCreate only builds the adapter for a
         * non-null, non-empty list.
         */
        @Override
        public int getItemCount() {
            return appsList.size();
        }

        /**
         * Looks up the three row views once per inflated row, so binding does not search the
         * hierarchy again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public RoundImageView ivAppLogo;
            public TextView tvAppName, txtinstall;

            public MyViewHolder(View view) {
                super(view);
                ivAppLogo = view.findViewById(R.id.ivAppLogo);
                tvAppName = view.findViewById(R.id.tvAppName);
                txtinstall = view.findViewById(R.id.txtinstall);

            }
        }
    }
}
