/*
 * Shows the splash screen, fetches remote app and ad settings, and then opens the next screen.
 * onCreate checks connectivity: when online it starts the asynchronous settings request and a
 * 12-second fallback timer together, and when offline it shows a non-cancelable exit/retry dialog.
 * The request callback stores the result in the application object, then either sets up open-app
 * ads and full-screen counters or, when ads are off or the settings are unusable, navigates at
 * once. finalGotoNextScreen cancels the timer, closes the dialog and, after 250 ms, picks the
 * destination from the remote screen number. Static flags shared with the ad managers are cleared
 * in onCreate and set as the splash leaves.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alrobex.gbwatsversionv15.AppOpenWhatsManager;
import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.ModelData.AppsDetail;
import com.alrobex.gbwatsversionv15.ModelData.ResponseData;
import com.alrobex.gbwatsversionv15.R;
import com.alrobex.gbwatsversionv15.commonclasses.InterfaceApi;
import com.alrobex.gbwatsversionv15.commonclasses.ReponseApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends Activity {
    /**
     * Points to the most recently created instance and is returned by getInstanceSpActivity. It is
     * set in onCreate and never cleared here.
     */
    public static SplashActivity splashFirstActivity = null;
    /**
     * Static guard that lets fetchNewApiResponse preload ads at most once per process, even when
     * the timer fires again or a new splash instance is created.
     */
    public static boolean trueWhenLoadFromApi = false;

    /**
     * Minimum gap, in milliseconds, between two handled taps on the retry button.
     */
    private static final long CLICK_TIME_INTERVAL = 1200;
    /**
     * Starts at construction time, so a retry tap within 1200 ms of the activity being created is
     * ignored too.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * gHandler and gbRunnable hold the pending fallback timer. Every path that navigates, shows
     * the dialog or is destroyed removes gbRunnable first, so one launch never has two live
     * timers.
     */
    public Handler gHandler;
    public Runnable gbRunnable;
    public Dialog dialogSplashGb;

    public GbMyApplication gbMyApplication=GbMyApplication.getMyApplicationInstance();

    /**
     * Fallback delay in milliseconds. When ads are enabled the settings callback does not
     * navigate, so this timer, or an outside call to finalGotoNextScreen, does it after 12 s.
     */
    public int totalToSecond = 12000;

    /**
     * Left empty so Back cannot close the splash before navigation.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The shared flags are reset before anything loads so the ad managers start clean for this
        // launch. isFirstSplashNotFound false marks the splash as active.
        GbMyApplication.isFirstSplashNotFound = false;
        AppOpenWhatsManager.appOpen_WhenClearFlag = false;
        GbFullScreenManager.bg_WhenClearFlag = false;
        CustomBgNative.nativeAm_WhenClearFlag = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        splashFirstActivity = SplashActivity.this;

        // The request and the timer run side by side; the timer is the fallback if the request is
        // slow or leaves ads enabled.
        if (isNetworkConnectionAvailable()) {
            getMAppList();
            runWithHandlerStarting();
        }else {
            InternetDialog();
        }

    }

    public static SplashActivity getInstanceSpActivity() {
        return splashFirstActivity;
    }

    @Override
    public void onDestroy() {
        // Cancels the pending timer so it cannot run finalGotoNextScreen against a destroyed
        // activity.
        try {
            if (gHandler != null) {
                gHandler.removeCallbacks(gbRunnable);
            }
        } catch (Exception ignored) {
        }
        GbMyApplication.isFirstSplashNotFound = true;
        super.onDestroy();
    }

    /**
     * Replaces any earlier timer instead of adding a second one, so a retry after a failed attempt
     * still leaves only one pending runnable.
     */
    public void runWithHandlerStarting() {
        GbMyApplication.isFirstSplashNotFound=false;
        try{
            if (gHandler != null) {
                gHandler.removeCallbacks(gbRunnable);
            }
        }catch (Exception ignored){}

        gbRunnable = new Runnable() {
            @Override
            public void run() {
                // When the timer fires it preloads ads (once per process), then navigates if still
                // online. Otherwise it dismisses the old dialog before InternetDialog overwrites
                // dialogSplashGb with a new one.
                GbMyApplication.isFirstSplashNotFound=true;
                fetchNewApiResponse();
                if (isNetworkConnectionAvailable()) {
                    finalGotoNextScreen();
                } else {
                    try {
                        if (dialogSplashGb != null && dialogSplashGb.isShowing()) {
                            dialogSplashGb.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    InternetDialog();
                }


            }
        };
        // A Handler built with no arguments binds to the calling thread's looper, the main thread
        // here, so the runnable runs on the UI thread.
        gHandler = new Handler();
        gHandler.postDelayed(gbRunnable, totalToSecond);


    }

    /**
     * Cancels the timer and closes the dialog without navigating, and marks the splash as no
     * longer active.
     */
    public void stopGRunnable() {
        GbMyApplication.isFirstSplashNotFound=true;
        try {
            if (gHandler != null) {
                gHandler.removeCallbacks(gbRunnable);
            }
        } catch (Exception ignored) {
        }
        closeSplashGbDialog();
    }

    /**
     * Any exception, including a missing ConnectivityManager, is reported as offline. A network
     * that is still connecting counts as available.
     */
    private boolean isNetworkConnectionAvailable() {
        boolean isConnectedOrConnecting = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnectedOrConnecting = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

        } catch (Exception e) {
        }

        return isConnectedOrConnecting;
    }



    /**
     * Sends the package name to the settings endpoint. Every outcome (success, HTTP error, network
     * failure, or an exception while building the call) ends in checkAndLoadAppDetail.
     */
    public void getMAppList() {
        try {
            GbFullScreenManager.getInstance();
            ReponseApi.getClient().create(InterfaceApi.class).getAll(getPackageName()).enqueue(new Callback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {

                    if (response.isSuccessful()) {

                        // The app detail must be stored before checkAndLoadAppDetail runs because
                        // that method reads it back. The ad detail and re-initialisation follow
                        // afterwards.
                        GbMyApplication.getMyApplicationInstance().setAppsDataDetail(response.body().getAppdetail());
                        checkAndLoadAppDetail();
                        GbMyApplication.getMyApplicationInstance().setAdsDataDetails(response.body().getAdsdetail());
                        GbMyApplication.getMyApplicationInstance().reInitializeOneSignal();

                    } else {
                        // On a non-success response, checkAndLoadAppDetail sees whatever detail
                        // was stored earlier; if there is none, it navigates right away.
                        checkAndLoadAppDetail();
                    }
                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable th) {
                    checkAndLoadAppDetail();
                }
            });
        } catch (Exception e) {
            checkAndLoadAppDetail();
        }


    }

    /**
     * Ads count as enabled only when adstatus equals "1", ignoring case. Any other value, a
     * missing detail, or an exception sends the user straight to the next screen.
     */
    private void checkAndLoadAppDetail() {
        gbMyApplication.initializeAppOpenAd();
        try {
            AppsDetail appsDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
            if (appsDetail != null && appsDetail.getAdstatus()!=null &&!TextUtils.isEmpty(appsDetail.getAdstatus()) && appsDetail.getAdstatus().equalsIgnoreCase("1")) {

                // getAdmobnew takes priority over getAdmob2appopen, and either fetch runs only
                // when appOpenWhatsManager exists.
                if (appsDetail.getAdmobnew() != null && !TextUtils.isEmpty(appsDetail.getAdmobnew())) {
                    if (GbMyApplication.appOpenWhatsManager != null) {
                        AppOpenWhatsManager.fetchAppOpen();
                    }
                } else if (appsDetail.getAdmob2appopen() != null && !TextUtils.isEmpty(appsDetail.getAdmob2appopen())) {
                    if (GbMyApplication.appOpenWhatsManager != null) {
                        AppOpenWhatsManager.fetchAppopenReward();
                    }
                }

                // A numeric counter such as "5" sets the click limit to 5, and a non-numeric one
                // such as "abc" falls back to 3. A null or empty counter leaves the previous limit
                // unchanged.
                try {
                    if (appsDetail.getCounter() != null && !TextUtils.isEmpty(appsDetail.getCounter())) {
                        GbFullScreenManager.maxFullScreenFromApiClick=Integer.valueOf(appsDetail.getCounter());
                    }
                } catch (Exception e) {
                    GbFullScreenManager.maxFullScreenFromApiClick=3;
                }

                // The back-press limit follows the same rules as the click limit, using fbcounter.
                try {
                    if (appsDetail.getFbcounter() != null && !TextUtils.isEmpty(appsDetail.getFbcounter())) {
                        GbFullScreenManager.maxFullScreenFromApiBack=Integer.valueOf(appsDetail.getFbcounter());
                    }
                } catch (Exception e) {
                    GbFullScreenManager.maxFullScreenFromApiBack=3;
                }
            } else {
                finalGotoNextScreen();
            }
        } catch (Exception e) {
            finalGotoNextScreen();
        }

    }

    /**
     * Can be reached from the timer, from the settings callback or from outside. It cancels the
     * timer first so the timer cannot trigger navigation a second time.
     */
    public void finalGotoNextScreen() {
        GbMyApplication.isFirstSplashNotFound = true;
        closeSplashGbDialog();
        try {
            if (gHandler != null) {
                gHandler.removeCallbacks(gbRunnable);
            }
        } catch (Exception ignored) {
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GbMyApplication gbMyApplication = GbMyApplication.getMyApplicationInstance();
                Intent mainIntent = null;
                // A screen number of 2 or more opens GbStartActivity and exactly 1 opens
                // LetsStartActivity. 0, a negative value, non-numeric text (parsing fails and
                // leaves 0), or a missing value opens MainActivity; for example "3" opens
                // GbStartActivity.
                if (gbMyApplication != null && gbMyApplication.getAppsDataDetail() != null && gbMyApplication.getAppsDataDetail().getAppscreennumber() != null && !TextUtils.isEmpty(gbMyApplication.getAppsDataDetail().getAppscreennumber())) {
                    int iappscreennumber = 0;
                    try {
                        iappscreennumber = Integer.valueOf(gbMyApplication.getAppsDataDetail().getAppscreennumber());
                    } catch (Exception e) {
                    }
                    if (iappscreennumber >= 2) {
                        mainIntent = new Intent(SplashActivity.this, GbStartActivity.class);
                    } else if (iappscreennumber >= 1) {
                        mainIntent = new Intent(SplashActivity.this, LetsStartActivity.class);
                    } else {
                        mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                    }
                } else {
                    mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                }

                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                SplashActivity.this.startActivity(mainIntent);
                SplashActivity.this.finish();

            }
        }, 250);
    }

    /**
     * Each call builds a new non-cancelable dialog and overwrites dialogSplashGb, so the user must
     * pick exit or retry. The timer is cancelled so it cannot navigate while the dialog is up.
     */
    public void InternetDialog() {
        dialogSplashGb = new Dialog(this);
        dialogSplashGb.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSplashGb.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSplashGb.setContentView(R.layout.app_dialog);
        dialogSplashGb.setCancelable(false);
        RelativeLayout yes = dialogSplashGb.findViewById(R.id.yes);
        RelativeLayout no = dialogSplashGb.findViewById(R.id.r_retry);

        try {

            if (gHandler != null) {
                gHandler.removeCallbacks(gbRunnable);
            }
        } catch (Exception ignored) {
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSplashGb.dismiss();
                // finishAffinity closes every activity in this task, which exits the app flow.
                finishAffinity();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounce example: a handled tap at 5000 ms followed by one at 5800 ms gives an
                // elapsed 800 ms, below 1200, so the second tap is ignored.
                long currentClickTime = System.currentTimeMillis();
                long elapsedTime = currentClickTime - mLastClickTime;
                if (elapsedTime < CLICK_TIME_INTERVAL) {
                    return;
                }
                mLastClickTime = currentClickTime;

                try {
                    if (gHandler != null) {
                        gHandler.removeCallbacks(gbRunnable);
                    }
                } catch (Exception ignored) {
                }
                // A successful retry repeats the same start-up sequence as onCreate.
                if (isNetworkConnectionAvailable()) {
                    GbMyApplication.isFirstSplashNotFound=false;
                    closeSplashGbDialog();
                    getMAppList();
                    runWithHandlerStarting();
                }else {
                    Toast.makeText(SplashActivity.this, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        try {
            // Showing is skipped when the activity is finishing, and any exception from show is
            // swallowed.
            if (!isFinishing()) {
                dialogSplashGb.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void closeSplashGbDialog() {
        try {
            if (dialogSplashGb != null && dialogSplashGb.isShowing()) {
                dialogSplashGb.dismiss();
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Runs its body once per process because of the static flag. It loads the first native ad, the
     * full-screen ad and the second native ad in that order, then may also load the return ad.
     */
    public void fetchNewApiResponse() {
        if(!trueWhenLoadFromApi) {
            CustomBgNative.nativeAm_WhenClearFlag = false;
            trueWhenLoadFromApi = true;
            CustomBgNative.fetchLayoutNativeOnve(this);
            GbFullScreenManager.bg_WhenClearFlag = false;
            GbFullScreenManager.getInstance().loadFullScreenOne(this);
            CustomBgNative.fetchLayoutNativeSecond(this);
            AppsDetail appsDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
            // The return ad loads when getAdmobinter is non-null but empty. Otherwise it loads
            // when the counter parses to 1 or less: "1" loads it, "4" does not, and non-numeric
            // text skips it.
            if (appsDetail != null && appsDetail.getAdmobinter()!=null && TextUtils.isEmpty(appsDetail.getAdmobinter())) {
                GbFullScreenManager.getInstance().loadReturn(SplashActivity.this);
            } else if (appsDetail != null && appsDetail.getCounter()!=null && !TextUtils.isEmpty(appsDetail.getCounter())) {
                try {
                    if (Integer.valueOf(appsDetail.getCounter()) <= 1) {
                        GbFullScreenManager.getInstance().loadReturn(SplashActivity.this);
                    }
                } catch (Exception e) {

                }
            }
        }
    }


}
