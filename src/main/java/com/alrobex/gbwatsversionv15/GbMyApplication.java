package com.alrobex.gbwatsversionv15;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.ModelData.AdsDetail;
import com.alrobex.gbwatsversionv15.ModelData.AppsDetail;

import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.onesignal.OneSignal;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GbMyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static GbMyApplication gbMyApplication;
    public static AppOpenWhatsManager appOpenWhatsManager;
    public SharedPreferences preferences;
    private static final String PREF_APP_DETAILS = "app_details";
    private static final String PREF_ADS_DETAILS = "ads_details";
    public static final String MyPREFERENCES = "MyAdsPrefs";
    public static String preSelectedWa = "wa";
    public static String ONESIGNAL_APP_ID = "";
    public static boolean isFirstSplashNotFound = true;

    public static GbMyApplication getMyApplicationInstance(){
        return gbMyApplication;
    }

    /**
     * Returns null if parsing throws. Gson also yields null for the empty default.
     */
    public ArrayList<AdsDetail> getAdsDataDetails() {
        try {
            Gson gsonx = new Gson();
            String val = preferences.getString(PREF_ADS_DETAILS, "");
            Type type = new TypeToken<ArrayList<AdsDetail>>() {
            }.getType();
            ArrayList<AdsDetail> jsonvalue = gsonx.fromJson(val, type);
            return jsonvalue;
        }catch (Exception e){
            return null;
        }
    }

    public void setAdsDataDetails(ArrayList<AdsDetail> value) {
        preferences.edit().putString(PREF_ADS_DETAILS, new Gson().toJson(value)).apply();
    }

    /**
     * Parses the stored JSON again on every call, and the status checks call it several times
     * each.
     */
    public AppsDetail getAppsDataDetail() {
        try {
            return new Gson().fromJson(preferences.getString(PREF_APP_DETAILS, ""), AppsDetail.class);
        }catch (Exception e){
            return null;
        }
    }

    public void setAppsDataDetail(AppsDetail value) {
        preferences.edit().putString(PREF_APP_DETAILS, new Gson().toJson(value)).apply();
    }
    public static String splashScreenName = "SplashActivity";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /** runs while app launches */
    @Override public void onCreate() {
        super.onCreate();
        // Assigned first, because getMyApplicationInstance() returns null until this runs.
        gbMyApplication = this;
        // Must be assigned before reInitializeOneSignal, which reads app details from these
        // preferences.
        preferences = this.getApplicationContext().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        MobileAds.initialize(this, initializationStatus -> {
        });
        // No penalty is chosen, so violations are only logged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectAll().build();
        StrictMode.setThreadPolicy(policy);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder().detectAll();
        StrictMode.setVmPolicy(builder.build());
        reInitializeOneSignal();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void reInitializeOneSignal(){
        try {
            // Skipped until app details have been saved. The OneSignal app id is taken from the
            // bannerurl field.
            if (getAppsDataDetail()!=null){
                ONESIGNAL_APP_ID = getAppsDataDetail().getBannerurl();
                OneSignal.setLogLevel(7, 1);
                OneSignal.initWithContext(this);

                // OneSignal Initialization
                OneSignal.setAppId(ONESIGNAL_APP_ID);
            }
        }catch (Exception e){

        }
    }



    public void initializeAppOpenAd(){
        appOpenWhatsManager = new AppOpenWhatsManager(this);
    }

    public interface OnOpenClosedListner {
        public void onAppopenClosed();
    }
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        // Applied to every activity, which blocks screenshots and hides content in the recents
        // view.
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // This matches on toString(), which normally begins with the class name. Creating any
        // other activity clears isShowingAppNow, even if an ad is still up.
        if (activity.toString().contains(splashScreenName)){
            AppOpenWhatsManager.runningActivity = activity;
        }else {
            AppOpenWhatsManager.isShowingAppNow = false;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        AppOpenWhatsManager.runningActivity = activity;
    }
    public static boolean flag_resume = true;
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        flag_resume = true;
        AppOpenWhatsManager.runningActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        // Stays false from a pause until the next resume. Ad load callbacks check it before
        // showing.
        flag_resume = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference whenever any activity is destroyed, even if another activity is
        // current.
        AppOpenWhatsManager.runningActivity = null;
    }

    /**
     * Fires when the process comes to the foreground. It is skipped while
     * GbFullScreenManager.isLargeRunningNow is set, and the listener is left empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if(isFirstSplashNotFound &&!GbFullScreenManager.isLargeRunningNow) {
            AppOpenWhatsManager.showAdIfAvailable(new GbMyApplication.OnOpenClosedListner() {
                @Override
                public void onAppopenClosed() {

                }
            });
        }
    }
    /**
     * Returns true unless adstatus is "1" and GbFullScreenManager.isBackFullStatusActive is set.
     */
    public boolean checkForBigBackStatusNull() {
        if (getAppsDataDetail() == null) {
            return true;
        }
        if (getAppsDataDetail().getAdstatus() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppsDataDetail().getAdstatus())) {
            return true;
        } else if (!getAppsDataDetail().getAdstatus().equalsIgnoreCase("1")) {
            return true;
        }else return !GbFullScreenManager.isBackFullStatusActive;

    }
    public boolean checkBigClickStatusNull() {
        if (getAppsDataDetail() == null) {
            return true;
        }
        if (getAppsDataDetail().getAdstatus() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppsDataDetail().getAdstatus())) {
            return true;
        } else if (!getAppsDataDetail().getAdstatus().equalsIgnoreCase("1")) {
            return true;
        }else return !GbFullScreenManager.isInsideFullStatusActive;

    }

    /**
     * Returns true when the primary unit is unusable: no details, adstatus not "1"
     * (case-insensitive), or an empty admobnew.
     */
    public boolean isOpenStatusNull() {
        if (getAppsDataDetail() == null) {
            return true;
        }
        if (getAppsDataDetail().getAdstatus() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppsDataDetail().getAdstatus())) {
            return true;
        } else if (getAppsDataDetail().getAdstatus().equals("")) {
            return true;
        } else if (!getAppsDataDetail().getAdstatus().equalsIgnoreCase("1")) {
            return true;
        } else if (getAppsDataDetail().getAdmobnew() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppsDataDetail().getAdmobnew())) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as isOpenStatusNull, but checks admob2appopen instead of admobnew.
     */
    public boolean isOpen2StatusNull() {
        if (getAppsDataDetail() == null) {
            return true;
        }
        if (getAppsDataDetail().getAdstatus() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppsDataDetail().getAdstatus())) {
            return true;
        } else if (getAppsDataDetail().getAdstatus().equals("")) {
            return true;
        } else if (!getAppsDataDetail().getAdstatus().equalsIgnoreCase("1")) {
            return true;
        }
        if (getAppsDataDetail().getAdmob2appopen() == null) {
            return true;
        }
        else if (TextUtils.isEmpty(getAppsDataDetail().getAdmob2appopen())) {
            return true;
        }else {
            return false;
        }
    }

    public boolean isApiInterfaceStatusNull() {
        if (getAppsDataDetail() == null) {
            return true;
        }
        if (getAppsDataDetail().getAdstatus() == null) {
            return true;
        } else if (TextUtils.isEmpty(getAppsDataDetail().getAdstatus())) {
            return true;
        } else return !getAppsDataDetail().getAdstatus().equalsIgnoreCase("1");

    }
}
