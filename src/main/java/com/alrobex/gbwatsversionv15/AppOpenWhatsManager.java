package com.alrobex.gbwatsversionv15;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alrobex.gbwatsversionv15.GBActivity.SplashActivity;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Manages a primary app open ad and a second one from the admob2appopen unit, all in static state.
 * isShowingAppNow keeps the two from showing at once.
 */
public class AppOpenWhatsManager {

    private static AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;

    private static AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallbackReward;
    public static GbMyApplication gbMyApplication = null;
    public static boolean appOpen_WhenClearFlag = true;
    public static int flagAppOpenCount = 0;
    public static int flagAppOpenCountReward = 0;
    private static AppOpenAd openAppAdManager = null;
    private static AppOpenAd openAdManagerReward = null;
    public static boolean isShowingAppNow = false;
    public  static Activity runningActivity = null;
    private static long loadTime = 0, loadTimeReward = 0;

    public static void fetchAppOpen() {
        if (gbMyApplication == null) {
            gbMyApplication = GbMyApplication.getMyApplicationInstance();
        }

        // A cached ad younger than four hours is reused. The return also skips loading when the
        // splash branch shows nothing.
        if (isAdAvailable()) {
            if (!GbMyApplication.isFirstSplashNotFound) {
                try {
                    SplashActivity.getInstanceSpActivity().stopGRunnable();
                } catch (Exception e) {
                }
                showAdIfAvailable(new GbMyApplication.OnOpenClosedListner() {
                    @Override
                    public void onAppopenClosed() {
                        try {
                            SplashActivity.getInstanceSpActivity().finalGotoNextScreen();
                        } catch (Exception e) {

                        }
                    }
                });
            }
            return;
        }
            appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    // Called when an app open ad has loaded.
                    openAppAdManager = ad;
                    loadTime = (new Date()).getTime();
                    flagAppOpenCount = 0;
                    // Shows at once only while the splash is pending and an activity is resumed.
                    // An ad that arrives while paused stays cached for the next show call.
                    if (!GbMyApplication.isFirstSplashNotFound && GbMyApplication.flag_resume) {
                        try {
                            SplashActivity.getInstanceSpActivity().stopGRunnable();
                            SplashActivity.getInstanceSpActivity().fetchNewApiResponse();
                        } catch (Exception e) {
                        }
                        showAdIfAvailable(new GbMyApplication.OnOpenClosedListner() {
                            @Override
                            public void onAppopenClosed() {
                                try {
                                    SplashActivity.getInstanceSpActivity().finalGotoNextScreen();
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Moves the counter only from 0 to 1. A later dismissal of the second ad sees
                    // a nonzero value and retries the primary load.
                    if (flagAppOpenCount == 0){
                        flagAppOpenCount ++;
                    }
                    fetchAppopenReward();

                }

            };

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(GbMyApplication.getMyApplicationInstance(),
                    GbMyApplication.getMyApplicationInstance().getAppsDataDetail().getAdmobnew().toString(),
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    appOpenAdLoadCallback);
    }

    /**
     * Does nothing when isOpen2StatusNull() reports the second unit as unusable.
     */
    public static void fetchAppopenReward() {
        if (gbMyApplication == null) {
            gbMyApplication = GbMyApplication.getMyApplicationInstance();
        }
        if (!GbMyApplication.getMyApplicationInstance().isOpen2StatusNull()) {
            if (isAdAvailableReward()) {
                if (!GbMyApplication.isFirstSplashNotFound) {
                    try {
                        SplashActivity.getInstanceSpActivity().stopGRunnable();
                    } catch (Exception e) {
                    }
                    // This goes through showAdIfAvailable, so a usable primary ad still takes
                    // precedence over the second one.
                    showAdIfAvailable(new GbMyApplication.OnOpenClosedListner() {
                        @Override
                        public void onAppopenClosed() {
                            try {
                                SplashActivity.getInstanceSpActivity().finalGotoNextScreen();
                            } catch (Exception e) {

                            }
                        }
                    });
                }
                return;
            }
                appOpenAdLoadCallbackReward = new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        openAdManagerReward = ad;
                        loadTimeReward = (new Date()).getTime();
                        flagAppOpenCountReward = 0;
                        if (!GbMyApplication.isFirstSplashNotFound && GbMyApplication.flag_resume) {
                            try {
                                SplashActivity.getInstanceSpActivity().stopGRunnable();
                                SplashActivity.getInstanceSpActivity().fetchNewApiResponse();
                            } catch (Exception e) {
                            }
                            showAdIfAvailable(new GbMyApplication.OnOpenClosedListner() {
                                @Override
                                public void onAppopenClosed() {
                                    try {
                                        SplashActivity.getInstanceSpActivity().finalGotoNextScreen();
                                    } catch (Exception e) {

                                    }
                                }
                            });

                        }
                    }

                    // Left empty, so nothing fetches the second ad again until another call.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }

                };

                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(GbMyApplication.getMyApplicationInstance(),
                        GbMyApplication.getMyApplicationInstance().getAppsDataDetail().getAdmob2appopen().toString(),
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        appOpenAdLoadCallbackReward);
            }

    }


    /**
     * Instances hold no state. The constructor only overwrites the static application reference.
     */
    public AppOpenWhatsManager(GbMyApplication myApplication) {
        gbMyApplication = myApplication;
    }

    /**
     * Four hours is 4 × 3600000 = 14400000 ms. loadTime starts at 0, but the null check rules out
     * an ad that was never loaded.
     */
    public static boolean isAdAvailable() {
        return openAppAdManager != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    public static boolean isAdAvailableReward() {
        return openAdManagerReward != null && wasLoadTimeLessThanNHoursAgoReward(4);
    }


    public static void showAdIfAvailable(@NonNull final GbMyApplication.OnOpenClosedListner onOpenClosedListner) {
        try {
            if (!GbMyApplication.getMyApplicationInstance().isOpenStatusNull()) {
                if (isShowingAppNow){
                    return;
                }
                if (isAdAvailable()) {
                    // Set before show() so that a call arriving before the ad appears returns
                    // early instead of showing another ad.
                    isShowingAppNow = true;
                    openAppAdManager.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when full screen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            openAppAdManager = null;
                            isShowingAppNow = false;
                            onOpenClosedListner.onAppopenClosed();
                            // Reloads so the next foreground event has an ad ready. A failed
                            // reload falls back to the second unit.
                            fetchAppOpen();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show. The ad is single-use,
                            // so it is dropped and a new one loaded.
                            openAppAdManager = null;
                            isShowingAppNow = false;
                            onOpenClosedListner.onAppopenClosed();
                            fetchAppOpen();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            isShowingAppNow = true;
                            try {
                                SplashActivity.getInstanceSpActivity().stopGRunnable();
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    // runningActivity is the last started or resumed activity. It becomes null
                    // after any activity is destroyed.
                    openAppAdManager.show(runningActivity);
                    flagAppOpenCount = 0;
                    return;
                } else {
                    // Only the first call that finds no primary ad takes this branch. It starts a
                    // load, lets the caller continue at once and skips the second ad.
                    // appOpen_WhenClearFlag is shared with the second-ad path, so whichever show
                    // method misses first clears it.
                    if (AppOpenWhatsManager.appOpen_WhenClearFlag){
                        GbFullScreenManager.getInstance();
                        appOpen_WhenClearFlag = false;
                        fetchAppOpen();
                        onOpenClosedListner.onAppopenClosed();
                        return;
                    }
                    // After the splash, every third miss starts a fresh load. A failed load leaves
                    // the count at 1, so two more misses reach 3, reset it to 0 and fetch.
                    if (GbMyApplication.isFirstSplashNotFound){
                        flagAppOpenCount++;
                        if (flagAppOpenCount >= 3){
                            flagAppOpenCount = 0;
                            fetchAppOpen();
                        }
                    }


                }
            }
            // Reached when the primary unit is disabled or when no primary ad was shown on a later
            // miss.
            showRewardopenAdIfAvailable(onOpenClosedListner);

        }catch (Exception e){

        }
    }

    public static void showRewardopenAdIfAvailable(@NonNull final GbMyApplication.OnOpenClosedListner onOpenClosedListner) {
        try {
            if (!GbMyApplication.getMyApplicationInstance().isOpen2StatusNull()) {
                if (isShowingAppNow){
                    return;
                }
                if (isAdAvailableReward()) {
                    isShowingAppNow = true;
                    openAdManagerReward.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when full screen content is dismissed.
                            // Set the reference to null so isAdAvailableReward() returns false.
                            openAdManagerReward = null;
                            isShowingAppNow = false;
                            onOpenClosedListner.onAppopenClosed();
                            // With the primary unit disabled, the second ad is reloaded. Otherwise
                            // the primary is reloaded only if its last load failed.
                            if (GbMyApplication.getMyApplicationInstance().isOpenStatusNull()){
                                fetchAppopenReward();
                            }else if (flagAppOpenCount!=0){
                                fetchAppOpen();
                            }

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show. The single-use ad is
                            // dropped; a later miss loads a new one.
                            openAdManagerReward = null;
                            isShowingAppNow = false;
                            onOpenClosedListner.onAppopenClosed();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            isShowingAppNow = true;
                            try {
                                SplashActivity.getInstanceSpActivity().stopGRunnable();
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    openAdManagerReward.show(runningActivity);
                    flagAppOpenCountReward = 0;
                    return;

                } else {
                    if (AppOpenWhatsManager.appOpen_WhenClearFlag){
                        GbFullScreenManager.getInstance();
                        appOpen_WhenClearFlag = false;
                        fetchAppopenReward();

                    }else if (GbMyApplication.isFirstSplashNotFound){
                        flagAppOpenCountReward++;
                        // Counts 1, 2, then resets and reloads. It reloads only when the primary
                        // unit is disabled and the second one is enabled.
                        if (flagAppOpenCountReward >= 2){
                            flagAppOpenCountReward = 0;
                            if (GbMyApplication.getMyApplicationInstance().isOpenStatusNull()){
                                if (!GbMyApplication.getMyApplicationInstance().isOpen2StatusNull()){
                                    fetchAppopenReward();

                                }
                            }
                        }

                    }
                }
            }
            // Reached when the second unit is disabled or no second ad was shown, so the caller
            // still continues. The early return on isShowingAppNow never calls the listener.
            onOpenClosedListner.onAppopenClosed();
        }catch (Exception e){

        }
    }

    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // This uses wall-clock time. If the clock is set back, the difference goes negative and
        // the ad counts as fresh.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
    private static boolean wasLoadTimeLessThanNHoursAgoReward(long numHours) {
        long dateDifference = (new Date()).getTime() - loadTimeReward;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }
}
