/*
 * Keeps two full-screen ad slots, interstitialAd and interstitialRewardAd, which loadFullScreenOne
 * and loadReturn fill from the app's AppsDetail config, requesting only when the slot's unit id is
 * set and adstatus is "1". showBigAd and showReturnBigAd (through showReturnBigAdNextStep) use the
 * first slot if it is loaded, else the second. If both are empty they notify the caller's listener
 * at once and count misses until a reload is due. All counters and flags are static and shared by
 * both paths of the instance from getInstance; the one pending listener is notified when the shown
 * ad closes or fails to show.
 */
package com.alrobex.gbwatsversionv15.GBUtils;

import android.app.Activity;
import android.text.TextUtils;

import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.ModelData.AppsDetail;
import com.alrobex.gbwatsversionv15.commonclasses.OnInterBgClosedInterface;

import d.d.b.a.a.b0.a;
import d.d.b.a.a.b0.b_2;
import d.d.b.a.a.f_2;
import d.d.b.a.a.l;
import d.d.b.a.a.m;

public class GbFullScreenManager {

    /**
     * Shared instance, created on the first getInstance call.
     */
    public static GbFullScreenManager gbFullScreenManager = null;
    /**
     * Time of the last accepted showBigAd call. It starts at construction, so a call within 700 ms
     * of creation is ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();
    /**
     * Minimum gap in milliseconds between accepted calls, checked separately for showBigAd and
     * showReturnBigAd.
     */
    private long CLICK_TIME_INTERVAL = 700;
    /**
     * Counts accepted showBigAd calls toward maxFullScreenFromApiClick (see
     * recreateFullScreenHandlerInside).
     */
    public static int setClickerNumber = 0;
    /**
     * Time of the last accepted showReturnBigAd call, kept apart from mLastClickTime so the two
     * paths do not block each other.
     */
    private long mbgLastClickTime = System.currentTimeMillis();
    public static int SetterBackNumber = 0;
    /**
     * Set by resetHandlerFullScreenBack: true on every Nth back call, false otherwise.
     */
    public static boolean isBackFullStatusActive = true;
    public static boolean isInsideFullStatusActive = true;
    /**
     * Both defaults of 3 are replaced by the fbcounter and counter config values in
     * loadFullScreenOne, and go back to 3 if a value is not an integer.
     */
    public static int maxFullScreenFromApiBack = 3;
    public static int maxFullScreenFromApiClick = 3;
    public static boolean isLargeRunningNow = false;
    /**
     * Lets the first empty-slot show call reload the first slot at once. Once cleared, later
     * reloads wait for fullScreenFailedTracker.
     */
    public static boolean bg_WhenClearFlag = true;
    /**
     * Misses counted while both slots are empty; reaching the threshold triggers loadReturn.
     */
    public static int fullScreenReturnFailedNum = 0;
    /**
     * Show calls that found the first slot empty; shared by the fallback and empty branches of
     * both show methods.
     */
    public static int fullScreenFailedTracker = 0;
    /**
     * While true, a failed first-slot load does not fall back to loadReturn. The failure handler
     * resets it to false after each failure.
     */
    public static boolean checkSecondFullScreenLoading = false;
    /**
     * First slot. It is null until a load succeeds and is set back to null after dismiss, show
     * failure or a disabled config.
     */
    public a interstitialAd;
    public a interstitialRewardAd;
    /**
     * The caller's listener for the ad being shown. Each close path notifies it, then drops it so
     * it fires only once.
     */
    public OnInterBgClosedInterface onInterBgClosedInterface;

    public void loadFullScreenOne(Activity activity) {
        try {
            // With no config, neither the slot nor the counters change. Any exception in here is
            // swallowed.
            AppsDetail appsDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
            if (appsDetail != null) {
                // Requests only when the slot is empty, so a loaded object is never replaced; the
                // counters below are refreshed either way.
                if (interstitialAd == null) {
                    // Needs a non-empty getAdmobinter id and adstatus equal to "1"
                    // (case-insensitive); otherwise the slot is cleared and no request is made.
                    if ((appsDetail.getAdmobinter() != null) && (!TextUtils.isEmpty(appsDetail.getAdmobinter())) && (appsDetail.getAdstatus() != null) && (!TextUtils.isEmpty(appsDetail.getAdstatus())) && (appsDetail.getAdstatus().equalsIgnoreCase("1"))) {
                        f_2.a builder = new f_2.a();

                        f_2 adRequest = new f_2(builder);
                        a.a(activity, appsDetail.getAdmobinter(), adRequest, new b_2() {
                            @Override
                            public void onAdFailedToLoad(m loadAdError) {
                                interstitialAd = null;
                                isLargeRunningNow = false;
                                // Falls back to filling the second slot, unless loadReturn already
                                // ran or a show method set the flag before this reload.
                                if (!checkSecondFullScreenLoading) {
                                    loadReturn(activity);
                                }
                                checkSecondFullScreenLoading = false;
                            }

                            @Override
                            public void onAdLoaded(a interstitialAd) {
                                GbFullScreenManager.this.interstitialAd = interstitialAd;
                                // A successful load clears the miss count, so the show methods'
                                // reload countdown starts over.
                                fullScreenFailedTracker = 0;
                                // The anonymous l instance passed here holds this slot's dismiss,
                                // show-failure and shown handlers.
                                interstitialAd.b(new l() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // After dismiss: empty the slot, notify the caller once,
                                        // then reload so the next show call has an ad ready.
                                        GbFullScreenManager.this.interstitialAd = null;
                                        isLargeRunningNow = false;
                                        if (onInterBgClosedInterface != null) {
                                            onInterBgClosedInterface.setonBgClosedListener("");
                                            onInterBgClosedInterface = null;
                                        }
                                        loadFullScreenOne(activity);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(d.d.b.a.a.a adError) {
                                        // A show failure empties the slot and notifies the caller
                                        // but does not reload; the show methods' miss counting
                                        // triggers the next load.
                                        GbFullScreenManager.this.interstitialAd = null;
                                        isLargeRunningNow = false;
                                        if (onInterBgClosedInterface != null) {
                                            onInterBgClosedInterface.setonBgClosedListener("");
                                            onInterBgClosedInterface = null;
                                        }
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // isLargeRunningNow stays true while an ad is on screen;
                                        // every dismiss, failure or disabled config sets it back
                                        // to false.
                                        isLargeRunningNow = true;
                                    }
                                });
                            }
                        });
                    } else {
                        interstitialAd = null;
                        isLargeRunningNow = false;
                    }
                }
                try {
                    // A numeric string such as "5" sets the limit to 5, while "x" throws and the
                    // catch sets it to 3. A null or empty value keeps the previous limit.
                    if ((appsDetail.getCounter() != null) && (!TextUtils.isEmpty(appsDetail.getCounter())))
                        maxFullScreenFromApiClick = Integer.valueOf(appsDetail.getCounter());
                } catch (Exception ignored) {
                    maxFullScreenFromApiClick = 3;
                }
                try {
                    if ((appsDetail.getFbcounter() != null) && (!TextUtils.isEmpty(appsDetail.getFbcounter())))
                        maxFullScreenFromApiBack = Integer.valueOf(appsDetail.getFbcounter());
                } catch (Exception ignored) {
                    maxFullScreenFromApiBack = 3;

                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills the second slot, using getAdmob2interstitial and the same adstatus gate as
     * loadFullScreenOne; exceptions are swallowed.
     */
    public void loadReturn(final Activity activity) {
        try {
            AppsDetail appsDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
            // Set before the request, so a first-slot failure that comes later does not call
            // loadReturn again.
            checkSecondFullScreenLoading = true;
            if (interstitialRewardAd == null) {
                if ((appsDetail != null) && (appsDetail.getAdmob2interstitial() != null) && (!TextUtils.isEmpty(appsDetail.getAdmob2interstitial())) && (appsDetail.getAdstatus() != null) && (!TextUtils.isEmpty(appsDetail.getAdstatus())) && (appsDetail.getAdstatus().equalsIgnoreCase("1"))) {

                    f_2.a builder = new f_2.a();

                    f_2 adRequest = new f_2(builder);
                    a.a(activity, appsDetail.getAdmob2interstitial(), adRequest, new b_2() {
                        @Override
                        public void onAdFailedToLoad(m loadAdError) {

                            // A failed second-slot load does not retry; the miss counter in the
                            // show methods calls loadReturn again later.
                            interstitialRewardAd = null;
                            isLargeRunningNow = false;
                        }

                        @Override
                        public void onAdLoaded(a interstitialRewardAd) {
                            GbFullScreenManager.this.interstitialRewardAd = interstitialRewardAd;
                            fullScreenReturnFailedNum = 0;
                            checkSecondFullScreenLoading = true;
                            interstitialRewardAd.b(new l() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    GbFullScreenManager.this.interstitialRewardAd = null;
                                    isLargeRunningNow = false;
                                    if (onInterBgClosedInterface != null) {
                                        onInterBgClosedInterface.setonBgClosedListener("");
                                        onInterBgClosedInterface = null;
                                    }
                                    // After dismiss the second slot reloads itself, just as the
                                    // first slot does.
                                    checkSecondFullScreenLoading = true;
                                    loadReturn(activity);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(d.d.b.a.a.a adError) {
                                    GbFullScreenManager.this.interstitialRewardAd = null;
                                    isLargeRunningNow = false;
                                    if (onInterBgClosedInterface != null) {
                                        onInterBgClosedInterface.setonBgClosedListener("");
                                        onInterBgClosedInterface = null;
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    checkSecondFullScreenLoading = true;
                                    isLargeRunningNow = true;
                                }
                            });
                        }
                    });
                } else {
                    interstitialRewardAd = null;
                    isLargeRunningNow = false;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Lazily creates the single shared instance; both branches return the same field.
     */
    public static GbFullScreenManager getInstance() {
        if (gbFullScreenManager == null) {
            gbFullScreenManager = new GbFullScreenManager();
            return gbFullScreenManager;
        } else {
            return gbFullScreenManager;
        }
    }

    public void recreateFullScreenHandlerInside() {

        // Pre-increments, then compares. With a limit of 3, calls 1 and 2 give false, and call 3
        // reaches 3, resets to 0 and gives true. A limit of 1 or less makes every call true.
        if (++setClickerNumber >= maxFullScreenFromApiClick) {
            setClickerNumber = 0;
            isInsideFullStatusActive = true;
        } else {
            isInsideFullStatusActive = false;
        }
    }

    /**
     * Same cycle as recreateFullScreenHandlerInside, using SetterBackNumber and
     * maxFullScreenFromApiBack.
     */
    public void resetHandlerFullScreenBack() {

        if (++SetterBackNumber >= maxFullScreenFromApiBack) {
            SetterBackNumber = 0;
            isBackFullStatusActive = true;
        } else {
            isBackFullStatusActive = false;
        }
    }

    /**
     * Entry point for in-app ad requests. The listener is always notified, either at once or when
     * the shown ad closes, except for calls ignored by the debounce.
     */
    public void showBigAd(final Activity activity, OnInterBgClosedInterface onBgClosedInterface) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;

        // if click is fast, then ignore
        if (elapsedTime < CLICK_TIME_INTERVAL) {
            return;
        }
        mLastClickTime = currentClickTime;

        this.onInterBgClosedInterface = onBgClosedInterface;
        // If the app reports this status, no ad is shown and the listener is notified at once, but
        // it is not cleared.
        boolean isBigClickStatusNull = GbMyApplication.getMyApplicationInstance().checkBigClickStatusNull();
        // The click counter advances on every accepted call, whichever branch runs next.
        recreateFullScreenHandlerInside();
        if (isBigClickStatusNull) {
            this.onInterBgClosedInterface.setonBgClosedListener("");
        } else {
            // Uses the first slot first; the listener fires later from that slot's dismiss or
            // show-failure handler.
            if (interstitialAd != null) {
                interstitialAd.d(activity);
                fullScreenFailedTracker = 0;

            } else if (interstitialRewardAd != null) {
                interstitialRewardAd.d(activity);
                fullScreenReturnFailedNum = 0;
                // Always true in this branch. Each fallback counts as a first-slot miss: at counts
                // 2 and 3 the flag is cleared, and at 4 the count resets to 0 and
                // loadFullScreenOne runs with the flag set.
                if (interstitialAd == null) {
                    if (++fullScreenFailedTracker >= 4) {
                        fullScreenFailedTracker = 0;
                        checkSecondFullScreenLoading = true;
                        loadFullScreenOne(activity);
                    }
                    if (fullScreenFailedTracker >= 2) {
                        checkSecondFullScreenLoading = false;
                    }
                }
            } else {
                // With both slots empty, the caller is released at once rather than waiting for an
                // ad.
                if (onInterBgClosedInterface != null) {
                    onInterBgClosedInterface.setonBgClosedListener("");
                    onInterBgClosedInterface = null;
                }
                if (interstitialRewardAd == null) {
                    // Counts 1 to 4 only count (2 to 4 also clear the flag); the 5th resets to 0
                    // and calls loadReturn with the flag set.
                    if (++fullScreenReturnFailedNum >= 5) {
                        fullScreenReturnFailedNum = 0;
                        checkSecondFullScreenLoading = true;
                        loadReturn(activity);
                    }
                    if (fullScreenReturnFailedNum >= 2) {
                        checkSecondFullScreenLoading = false;
                    }

                }
                // The first time, while bg_WhenClearFlag is still true, the first slot reloads at
                // once. After that it reloads only when fullScreenFailedTracker reaches 4, and
                // every other call returns here.
                if (interstitialAd == null) {
                    if (bg_WhenClearFlag) {
                        bg_WhenClearFlag = false;
                    } else {
                        if (++fullScreenFailedTracker >= 4) {
                            fullScreenFailedTracker = 0;
                        } else {
                            return;
                        }
                    }
                    loadFullScreenOne(activity);
                }
            }
        }
    }

    /**
     * Gate for back-press ads: it needs the app's back status check to be false and
     * getInterstitialbackpress equal to "1". Its debounce timestamp is separate from showBigAd's.
     */
    public void showReturnBigAd(final Activity activity, OnInterBgClosedInterface onBgClosedInterface) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - mbgLastClickTime;

        // if click is fast, then ignore
        if (elapsedTime < CLICK_TIME_INTERVAL) {
            return;
        }
        mbgLastClickTime = currentClickTime;
        if (!(GbMyApplication.getMyApplicationInstance().checkForBigBackStatusNull()) && GbMyApplication.getMyApplicationInstance().getAppsDataDetail().getInterstitialbackpress() != null && !TextUtils.isEmpty(GbMyApplication.getMyApplicationInstance().getAppsDataDetail().getInterstitialbackpress()) && GbMyApplication.getMyApplicationInstance().getAppsDataDetail().getInterstitialbackpress().equalsIgnoreCase("1")) {
            // A null listener means nothing is shown and the back counter does not advance.
            if (onBgClosedInterface != null) {
                showReturnBigAdNextStep(activity, onBgClosedInterface);
            }
        } else {
            // When back ads are off, the back counter still advances and the caller is released at
            // once.
            resetHandlerFullScreenBack();
            if (onBgClosedInterface != null) {
                onBgClosedInterface.setonBgClosedListener("");
            }
        }
    }

    /**
     * Same selection as showBigAd, but it advances the back counter and uses thresholds 6 and 3
     * for both miss counters instead of 4/2 and 5/2.
     */
    public void showReturnBigAdNextStep(final Activity activity, OnInterBgClosedInterface onBgClosedInterface) {

        this.onInterBgClosedInterface = onBgClosedInterface;
        boolean isBigBgStatusNull = GbMyApplication.getMyApplicationInstance().checkForBigBackStatusNull();
        resetHandlerFullScreenBack();
        // Reached through showReturnBigAd this is false, since that gate already checked it. It
        // matters only for direct calls.
        if (isBigBgStatusNull) {
            this.onInterBgClosedInterface.setonBgClosedListener("");
        } else {
            if (interstitialAd != null) {
                interstitialAd.d(activity);
                fullScreenFailedTracker = 0;

            } else if (interstitialRewardAd != null) {
                interstitialRewardAd.d(activity);
                fullScreenReturnFailedNum = 0;

                if (interstitialAd == null) {
                    // Reloads the first slot on every 6th fallback; from count 3 up the flag is
                    // cleared so a failure can chain to loadReturn.
                    if (++fullScreenFailedTracker >= 6) {
                        fullScreenFailedTracker = 0;
                        checkSecondFullScreenLoading = true;
                        loadFullScreenOne(activity);
                    }
                    if (fullScreenFailedTracker >= 3) {
                        checkSecondFullScreenLoading = false;
                    }
                }
            } else {
                if (onInterBgClosedInterface != null) {
                    onInterBgClosedInterface.setonBgClosedListener("");
                    onInterBgClosedInterface = null;
                }
                if (interstitialRewardAd == null) {
                    // Every 6th empty call reloads the second slot; counts 3 to 5 clear the flag.
                    if (++fullScreenReturnFailedNum >= 6) {
                        fullScreenReturnFailedNum = 0;
                        checkSecondFullScreenLoading = true;
                        loadReturn(activity);
                    }
                    if (fullScreenReturnFailedNum >= 3) {
                        checkSecondFullScreenLoading = false;
                    }
                }
                // Same immediate-then-every-6th reload of the first slot as in showBigAd, sharing
                // bg_WhenClearFlag with it.
                if (interstitialAd == null) {
                    if (bg_WhenClearFlag) {
                        bg_WhenClearFlag = false;
                    } else {
                        if (++fullScreenFailedTracker >= 6) {
                            fullScreenFailedTracker = 0;
                        } else {
                            return;
                        }
                    }
                    loadFullScreenOne(activity);
                }
            }
        }
    }
}
