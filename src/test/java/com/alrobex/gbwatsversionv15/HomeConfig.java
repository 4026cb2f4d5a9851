/*
 * Shared support for the screen tests. store resets the static ad state and then installs a parsed
 * config on the application instance, the same way the splash does. tap and secondLater move the
 * paused looper clock and set the full-screen manager's last-tap times a second back. This lets
 * every simulated tap or back press pass the 700 ms guard.
 */
package com.alrobex.gbwatsversionv15;

import android.os.Looper;
import android.view.View;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBActivity.SplashActivity;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.ModelData.ResponseData;
import com.google.gson.Gson;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the start, home and ad-gate tests: the ad state and a stored config. */
final class HomeConfig {
    /**
     * An appdetail fragment with ads on: a unit id for each open, interstitial and native slot,
     * plus the back-press interstitial flag.
     */
    static final String ADS_ON = "\"adstatus\":\"1\",\"admobnew\":\"open-1\",\"admob2appopen\":\"open-2\","
            + "\"admobinter\":\"inter-1\",\"admob2interstitial\":\"inter-2\",\"admobnative\":\"native-1\","
            + "\"admob2native\":\"native-2\",\"interstitialbackpress\":\"1\"";
    /**
     * A promoted-apps array of two entries, Alpha then Beta; the home tests expect the grid cells
     * in that order.
     */
    static final String TWO_APPS = "[{\"app_name\":\"Alpha\",\"app_icon\":\"http://127.0.0.1:1/a.png\",\"app_url\":\"https://example.com/alpha\"},"
            + "{\"app_name\":\"Beta\",\"app_icon\":\"http://127.0.0.1:1/b.png\",\"app_url\":\"https://example.com/beta\"}]";

    /**
     * Only static helpers; the class is never instantiated.
     */
    private HomeConfig() {
    }

    /** Static ad state survives between tests in one JVM; each test starts from a fresh process's. */
    static void resetAds() {
        GbFullScreenManager.gbFullScreenManager = null;
        GbFullScreenManager.setClickerNumber = 0;
        GbFullScreenManager.SetterBackNumber = 0;
        GbFullScreenManager.isBackFullStatusActive = true;
        GbFullScreenManager.isInsideFullStatusActive = true;
        GbFullScreenManager.maxFullScreenFromApiBack = 3;
        GbFullScreenManager.maxFullScreenFromApiClick = 3;
        GbFullScreenManager.isLargeRunningNow = false;
        GbFullScreenManager.bg_WhenClearFlag = true;
        GbFullScreenManager.fullScreenReturnFailedNum = 0;
        GbFullScreenManager.fullScreenFailedTracker = 0;
        GbFullScreenManager.checkSecondFullScreenLoading = false;
        CustomBgNative.amNativeOne = null;
        CustomBgNative.amNativeTwo = null;
        CustomBgNative.setedNativeListNoMeet1 = 0;
        CustomBgNative.setedNativeListNoMeet2 = 0;
        CustomBgNative.nativeAm_WhenClearFlag = true;
        SplashActivity.trueWhenLoadFromApi = false;
        AppOpenWhatsManager.gbMyApplication = null;
    }

    /**
     * Stores a config the way the splash does.
     */
    static void store(String appdetail, String adsdetail) {
        // Runs first, so the config is applied to a clean ad state, as in a new process.
        resetAds();
        // appdetail is a list of fields and is wrapped in an object; adsdetail is a whole JSON
        // value, normally an array. Together they make the response that Gson parses into
        // ResponseData.
        ResponseData data = new Gson().fromJson("{\"appdetail\":{" + appdetail + "},\"adsdetail\":" + adsdetail + "}", ResponseData.class);
        GbMyApplication.getMyApplicationInstance().setAppsDataDetail(data.getAppdetail());
        GbMyApplication.getMyApplicationInstance().setAdsDataDetails(data.getAdsdetail());
    }

    /**
     * Runs tasks due on the paused main looper within the given time and advances its clock by
     * that much.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A user's tap, a second after the last one. The gates ignore taps within 700 ms by the wall
     * clock, which the paused looper does not move, so their last-tap times are set a second back.
     */
    static void tap(View view) {
        // Must come before the click, or the gate would drop a tap arriving within 700 ms of the
        // previous one.
        secondLater();
        view.performClick();
        // Runs work the click posted to the main looper, such as a delayed start.
        idle(10);
    }

    static void secondLater() {
        // Advances the looper clock by a second, so that posted delays from the previous tap
        // expire.
        idle(1000);
        long secondAgo = System.currentTimeMillis() - 1000;
        // The fields are private, so they are set by reflection. Getting the instance also creates
        // the manager if resetAds cleared it.
        ReflectionHelpers.setField(GbFullScreenManager.getInstance(), "mLastClickTime", secondAgo);
        ReflectionHelpers.setField(GbFullScreenManager.getInstance(), "mbgLastClickTime", secondAgo);
    }
}
