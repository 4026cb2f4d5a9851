package com.alrobex.gbwatsversionv15.GBUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.ModelData.AppsDetail;
import com.alrobex.gbwatsversionv15.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.d.b.a.a.c_2;
import d.d.b.a.a.d0.b_2;
import d.d.b.a.a.e_2;
import d.d.b.a.a.m;
import d.d.b.a.g.a.ct;
import d.d.b.a.g.a.dt;
import d.d.b.a.g.a.hp;
import d.d.b.a.g.a.ir;
import d.d.b.a.g.a.j50;
import d.d.b.a.g.a.kq;
import d.d.b.a.g.a.pp;
import d.d.b.a.g.a.q80;
import d.d.b.a.g.a.rq;

/**
 * Loads one native ad with an ad loader into the small banner layout. The frame stays hidden with
 * ads off, without a native unit id, and until an ad has been bound.
 */
public class GbBannerSmallLayoutAMWithLoader {

    public static GbBannerSmallLayoutAMWithLoader gbBannerSmallLayoutAMWithLoader = null;

    public static GbBannerSmallLayoutAMWithLoader getInstanceBannerSmallWithLoader() {
        if (gbBannerSmallLayoutAMWithLoader == null) {
            gbBannerSmallLayoutAMWithLoader = new GbBannerSmallLayoutAMWithLoader();
        }
        return gbBannerSmallLayoutAMWithLoader;
    }

    public void loadBanneAds(final Activity activity, final FrameLayout mBannerView) {
        try {
            mBannerView.setVisibility(View.GONE);
            if (GbMyApplication.getMyApplicationInstance().isApiInterfaceStatusNull()) {
                return;
            }
            AppsDetail appsDataDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
            // The first unit id is preferred, as in CustomBgNative.
            String adUnitId = !TextUtils.isEmpty(appsDataDetail.getAdmobnative()) ? appsDataDetail.getAdmobnative() : appsDataDetail.getAdmob2native();
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            ir nativeAm = (ir) new kq(rq.a.c, activity, adUnitId, new j50()).d(activity, false);
            nativeAm.A0(new q80(new b_2.c_2() {
                @Override
                public void onNativeAdLoaded(b_2 nativeAd) {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.custom_native_banner, null);
                    mBannerView.removeAllViews();
                    mBannerView.addView(adView);
                    mBannerView.setVisibility(View.VISIBLE);
                    CustomBgNative.populateBannerAdView(nativeAd, adView);
                }
            }));
            nativeAm.e3(new hp(new c_2() {
                @Override
                public void onAdFailedToLoad(m loadAdError) {
                    mBannerView.setVisibility(View.GONE);
                }
            }));
            e_2 adLoader = new e_2(activity, nativeAm.b(), pp.a);
            adLoader.c.O1(adLoader.a.a(adLoader.b, new dt(new ct())));
        } catch (Exception e) {
            mBannerView.setVisibility(View.GONE);
        }
    }
}
