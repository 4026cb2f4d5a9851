/*
 * Shows native ads inside a caller's FrameLayout, as a small banner or as a medium unit with
 * media, and keeps up to two ads preloaded in static slots. A show call takes amNativeOne first,
 * then amNativeTwo. Only when both are empty does it request an ad live for the primary unit id
 * from AppsDetail, retrying with the secondary id if that fails. fetchLayoutNativeOnve fills
 * amNativeOne from the primary id and fetchLayoutNativeSecond fills amNativeTwo from the secondary
 * id, with per-slot miss counters spacing out those refills. The populate methods bind a loaded
 * ad's assets into an inflated NativeAdView, and all state is static and shared by every caller.
 */
package com.alrobex.gbwatsversionv15.CustomView;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.ModelData.AppsDetail;
import com.alrobex.gbwatsversionv15.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import d.d.b.a.a.a0.b.g1;
import d.d.b.a.a.c_2;
import d.d.b.a.a.d0.b_2;
import d.d.b.a.a.e_2;
import d.d.b.a.a.m;
import d.d.b.a.a.o;
import d.d.b.a.g.a.ct;
import d.d.b.a.g.a.dt;
import d.d.b.a.g.a.hp;
import d.d.b.a.g.a.ir;
import d.d.b.a.g.a.j50;
import d.d.b.a.g.a.kq;
import d.d.b.a.g.a.o80;
import d.d.b.a.g.a.pp;
import d.d.b.a.g.a.pq;
import d.d.b.a.g.a.q80;
import d.d.b.a.g.a.qt;
import d.d.b.a.g.a.rq;
import d.d.b.a.g.a.rt;

import java.util.Objects;

public class CustomBgNative {
    /**
     * Per-slot miss counters. setedNativeListNoMeet1 counts show calls that found amNativeOne
     * empty, and setedNativeListNoMeet2 does the same for amNativeTwo. When a count reaches 5 it
     * goes back to 0 and a refill starts. A successful load, or taking the slot's ad for display,
     * also sets the count to 0.
     */
    public static int setedNativeListNoMeet1, setedNativeListNoMeet2;
    /**
     * Preloaded ads waiting to be shown. Each slot is written by the loaded callback of its fetch
     * method and set back to null as soon as a show call binds it to a view, so an ad leaves a
     * slot only once.
     */
    public static b_2 amNativeOne, amNativeTwo;
    /**
     * True until the first live-path call that finds amNativeOne empty. That call fetches slot one
     * at once instead of waiting for five misses, then sets this to false so later misses go
     * through the counter; this class only ever sets it to false.
     */
    public static boolean nativeAm_WhenClearFlag = true;

    /**
     * Fills frameNative with a custom_native_banner NativeAdView and shows relativeSmallBanner
     * once there is content to show. The banner is made invisible first, so on every path that
     * binds no ad it stays hidden. frameNative is emptied before each new view is added, so the
     * frame holds at most one ad view at a time.
     */
    public static void callBannerAmNativOnce(final Activity activity, final FrameLayout frameNative, final RelativeLayout relativeSmallBanner) {
        try {
            relativeSmallBanner.setVisibility(View.INVISIBLE);
            // Slot one is preferred: its ad is bound right away and the slot is cleared. Its miss
            // counter is reset to 0, and no refill of slot one starts in this branch.
            if (null != amNativeOne) {
                setedNativeListNoMeet1 = 0;
                frameNative.setVisibility(View.VISIBLE);
                // Inflated with a null parent so it can be added to frameNative by hand after
                // removeAllViews. The cast requires the root of custom_native_banner to be a
                // NativeAdView; otherwise a ClassCastException is thrown, and the outer catch
                // hides the banner.
                final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.custom_native_banner, null);
                frameNative.removeAllViews();
                frameNative.addView(adView);
                relativeSmallBanner.setVisibility(View.VISIBLE);
                populateBannerAdView(amNativeOne, adView); //picks ads for user
                // Cleared after binding so the same ad is never handed to a second view.
                amNativeOne = null;
            } else if (null != amNativeTwo) {
                setedNativeListNoMeet2 = 0;
                frameNative.setVisibility(View.VISIBLE);
                final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.custom_native_banner, null);
                frameNative.removeAllViews();
                frameNative.addView(adView);
                relativeSmallBanner.setVisibility(View.VISIBLE);
                populateBannerAdView(amNativeTwo, adView); //picks ads for user
                amNativeTwo = null;
                // amNativeTwo becomes non-null only when this fetch's loaded callback fires. A
                // show call made before then finds both slots empty and takes the live path.
                fetchLayoutNativeSecond(activity);
                if (null == amNativeOne) {
                    ++setedNativeListNoMeet1;
                    if (setedNativeListNoMeet1 >= 5) {
                        setedNativeListNoMeet1 = 0;
                        if (null == amNativeOne) {
                            fetchLayoutNativeOnve(activity);
                        }
                    }
                }
            } else {
                // When the app reports isApiInterfaceStatusNull, nothing is requested and the
                // banner is hidden. The method returns before frameNative is touched, so whatever
                // view the frame already held stays in it, and the refill counters below do not
                // advance.
                if (GbMyApplication.getMyApplicationInstance().isApiInterfaceStatusNull()) {
                    relativeSmallBanner.setVisibility(View.INVISIBLE);
                    return;
                }
                frameNative.setVisibility(View.VISIBLE);
                // The view is inflated and placed in the frame before any request is made. The
                // load callbacks below capture this adView and fill it later, so until then the
                // frame holds an unfilled view behind a hidden banner.
                final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.custom_native_banner, null);
                frameNative.removeAllViews();
                frameNative.addView(adView);
                // Unit ids come from the app's AppsDetail. A null AppsDetail, or null or empty
                // ids, leads to the final else, which only hides the banner.
                final AppsDetail appsDataDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
                // Primary path: request the getAdmobnative id. Its failure callback tries the
                // getAdmob2native id with the same adView before giving up.
                if (appsDataDetail != null && appsDataDetail.getAdmobnative() != null && !TextUtils.isEmpty(appsDataDetail.getAdmobnative())) {
                    String adUnitId = appsDataDetail.getAdmobnative();
                    o.i(activity, "context cannot be null");
                    // Objects.requireNonNull throws a NullPointerException if rq.a.c is null. Here
                    // that exception is still inside the method's try, so the outer catch hides
                    // the banner.
                    pq clientApi = rq.a.c;
                    j50 adapterCreator = new j50();
                    Objects.requireNonNull(clientApi);
                    // Each request in this class builds its own kq from rq.a.c, the activity, the
                    // unit id and a new j50, then casts the result of d(activity, false) to ir.
                    // Nothing is reused between requests.
                    ir nativeAm = (ir) new kq(clientApi, activity, adUnitId, adapterCreator).d(activity, false);
                    // Runs after the request completes, outside this method's try block. An
                    // exception thrown while binding here is therefore not caught by the catch at
                    // the end of the method.
                    b_2.c_2 loadedListener = new b_2.c_2() {

                        @Override
                        public void onNativeAdLoaded(b_2 nativeAd) {
                            relativeSmallBanner.setVisibility(View.VISIBLE);
                            populateBannerAdView(nativeAd, adView); //picks ads for user
                        }

                    };
                    try {
                        // Each registration step catches RemoteException and only logs it. The
                        // code then goes on to send the request anyway, just without that callback
                        // attached.
                        nativeAm.A0(new q80(loadedListener));
                    } catch (RemoteException e) {
                        g1.j("Failed to add google native ad listener", e);
                    }
                    // If the primary request fails, the secondary id is tried once. If there is no
                    // secondary id, or its request also fails, the banner is hidden. Example: the
                    // primary fails and the secondary loads, so loadedListener2 shows the banner
                    // and binds into the same adView that is already in the frame.
                    c_2 adListener = new c_2() {

                        @Override
                        public void onAdFailedToLoad(m errorCode1) {
                            if (appsDataDetail != null && appsDataDetail.getAdmob2native() != null && !TextUtils.isEmpty(appsDataDetail.getAdmob2native())) {
                                String adUnitId2 = appsDataDetail.getAdmob2native();
                                // This fallback runs inside the failure callback, not inside the
                                // method's try. A NullPointerException from requireNonNull here,
                                // or any other exception in this block, is not turned into a
                                // hidden banner.
                                o.i(activity, "context cannot be null");
                                pq clientApi2 = rq.a.c;
                                j50 adapterCreator2 = new j50();
                                Objects.requireNonNull(clientApi2);
                                ir nativeAm2 = (ir) new kq(clientApi2, activity, adUnitId2, adapterCreator2).d(activity, false);
                                b_2.c_2 loadedListener2 = new b_2.c_2() {

                                    @Override
                                    public void onNativeAdLoaded(b_2 nativeAd) {
                                        relativeSmallBanner.setVisibility(View.VISIBLE);
                                        populateBannerAdView(nativeAd, adView); //picks ads for user
                                    }

                                };
                                try {
                                    nativeAm2.A0(new q80(loadedListener2));
                                } catch (RemoteException e) {
                                    g1.j("Failed to add google native ad listener", e);
                                }
                                c_2 adListener2 = new c_2() {

                                    @Override
                                    public void onAdFailedToLoad(m errorCode2) {
                                        relativeSmallBanner.setVisibility(View.INVISIBLE);
                                    }

                                };
                                try {
                                    nativeAm2.e3(new hp(adListener2));
                                } catch (RemoteException e) {
                                    g1.j("Failed to set AdListener.", e);
                                }
                                // If building from nativeAm2.b() throws, a substitute e_2 over
                                // qt(new rt()) is created instead. Either way adLoader2 is
                                // non-null when the load call below runs.
                                e_2 adLoader2;
                                try {
                                    adLoader2 = new e_2(activity, nativeAm2.b(), pp.a);
                                } catch (RemoteException e) {
                                    g1.g("Failed to build AdLoader.", e);
                                    adLoader2 = new e_2(activity, new qt(new rt()), pp.a);
                                }
                                ct requestBuilder2 = new ct();
                                // The same fixed string is added to requestBuilder.d for every
                                // request this class makes, both live and preload.
                                requestBuilder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                dt request2 = new dt(requestBuilder2);
                                try {
                                    // Starts the fallback request. From here the outcome reaches
                                    // the UI only through loadedListener2 or adListener2.
                                    adLoader2.c.O1(adLoader2.a.a(adLoader2.b, request2));
                                } catch (RemoteException e) {
                                    g1.g("Failed to load ad.", e);
                                }
                            } else {
                                // No secondary id is configured, so the failure of the primary
                                // request is final.
                                relativeSmallBanner.setVisibility(View.INVISIBLE);
                            }
                        }

                    };
                    try {
                        // The failure callback must be attached before the request starts; a
                        // failure reported before this point would not reach the fallback.
                        nativeAm.e3(new hp(adListener));
                    } catch (RemoteException e) {
                        g1.j("Failed to set AdListener.", e);
                    }
                    e_2 adLoader;
                    try {
                        // On a RemoteException the same substitute e_2 is built as in the fallback
                        // branch, so adLoader is non-null when the request is sent.
                        adLoader = new e_2(activity, nativeAm.b(), pp.a);
                    } catch (RemoteException e) {
                        g1.g("Failed to build AdLoader.", e);
                        adLoader = new e_2(activity, new qt(new rt()), pp.a);
                    }
                    ct requestBuilder = new ct();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    dt request = new dt(requestBuilder);
                    try {
                        // Sends the request and returns without waiting. The refill scheduling
                        // below runs whether or not this ad ever loads.
                        adLoader.c.O1(adLoader.a.a(adLoader.b, request));
                    } catch (RemoteException e) {
                        g1.g("Failed to load ad.", e);
                    }
                } else if (appsDataDetail != null && appsDataDetail.getAdmob2native() != null && !TextUtils.isEmpty(appsDataDetail.getAdmob2native())) {
                    String adUnitId = appsDataDetail.getAdmob2native();
                    o.i(activity, "context cannot be null");
                    pq clientApi = rq.a.c;
                    j50 adapterCreator = new j50();
                    Objects.requireNonNull(clientApi);
                    ir nativeAm = (ir) new kq(clientApi, activity, adUnitId, adapterCreator).d(activity, false);
                    b_2.c_2 loadedListener = new b_2.c_2() {

                        @Override
                        public void onNativeAdLoaded(b_2 nativeAd) {
                            relativeSmallBanner.setVisibility(View.VISIBLE);
                            populateBannerAdView(nativeAd, adView); //picks ads for user
                        }

                    };
                    try {
                        nativeAm.A0(new q80(loadedListener));
                    } catch (RemoteException e) {
                        g1.j("Failed to add google native ad listener", e);
                    }
                    c_2 adListener = new c_2() {

                        @Override
                        public void onAdFailedToLoad(m errorCode1) {
                            // No other id is left to try, so the banner stays hidden while the
                            // empty adView remains in the frame.
                            relativeSmallBanner.setVisibility(View.INVISIBLE);
                        }

                    };
                    try {
                        nativeAm.e3(new hp(adListener));
                    } catch (RemoteException e) {
                        g1.j("Failed to set AdListener.", e);
                    }
                    e_2 adLoader;
                    try {
                        adLoader = new e_2(activity, nativeAm.b(), pp.a);
                    } catch (RemoteException e) {
                        g1.g("Failed to build AdLoader.", e);
                        adLoader = new e_2(activity, new qt(new rt()), pp.a);
                    }
                    ct requestBuilder = new ct();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    dt request = new dt(requestBuilder);
                    try {
                        adLoader.c.O1(adLoader.a.a(adLoader.b, request));
                    } catch (RemoteException e) {
                        g1.g("Failed to load ad.", e);
                    }
                } else {
                    // No usable unit id, so the banner is hidden. The refill scheduling below
                    // still runs, but both fetch methods check the same ids and return without
                    // requesting.
                    relativeSmallBanner.setVisibility(View.INVISIBLE);
                }
                // Refill scheduling runs on every live-path call that gets past the
                // isApiInterfaceStatusNull check. For slot one, the first such call with the flag
                // true fetches at once. After that, calls with the slot still empty raise the
                // counter from 1 to 4, and the fifth reaches 5, resets it to 0 and fetches.
                if (null == amNativeOne) {
                    if (nativeAm_WhenClearFlag) {
                        GbFullScreenManager.getInstance();
                        nativeAm_WhenClearFlag = false;
                        fetchLayoutNativeOnve(activity);
                    } else {
                        ++setedNativeListNoMeet1;
                        if (setedNativeListNoMeet1 >= 5) {
                            setedNativeListNoMeet1 = 0;
                            if (null == amNativeOne) {
                                fetchLayoutNativeOnve(activity);
                            }
                        }
                    }
                }
                // Slot two has no first-call shortcut. Starting from 0, its first fetch from this
                // path happens on the fifth empty call, unless the slot-two branch above refilled
                // it earlier.
                if (null == amNativeTwo) {
                    ++setedNativeListNoMeet2;
                    if (setedNativeListNoMeet2 >= 5) {
                        setedNativeListNoMeet2 = 0;
                        if (null == amNativeTwo) {
                            fetchLayoutNativeSecond(activity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the synchronous part hides the banner, such as a failed layout cast
            // or a null from requireNonNull. Exceptions inside the ad callbacks occur later and
            // are not caught here.
            relativeSmallBanner.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same flow as callBannerAmNativOnce, with three differences. It inflates
     * layout_native_custom_ad_unified, binds through populateNativeAdView so a media view is
     * filled too, and shows or hides relativeMedium instead of the small banner.
     */
    public static void callNativeLayoutOnce(final Activity activity, final FrameLayout frameNative, final RelativeLayout relativeMedium) {
        try {
            relativeMedium.setVisibility(View.INVISIBLE);
            // Slot order and counter handling match the banner method, and both methods share
            // amNativeOne and amNativeTwo. An ad preloaded after a banner call may therefore be
            // shown here in the medium layout, and the reverse.
            if (null != amNativeOne) {
                setedNativeListNoMeet1 = 0;
                frameNative.setVisibility(View.VISIBLE);
                final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_custom_ad_unified, null);
                frameNative.removeAllViews();
                frameNative.addView(adView);
                relativeMedium.setVisibility(View.VISIBLE);
                populateNativeAdView(amNativeOne, adView); //picks ads for user
                amNativeOne = null;
            } else if (null != amNativeTwo) {
                setedNativeListNoMeet2 = 0;
                frameNative.setVisibility(View.VISIBLE);
                final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_custom_ad_unified, null);
                frameNative.removeAllViews();
                frameNative.addView(adView);
                relativeMedium.setVisibility(View.VISIBLE);
                populateNativeAdView(amNativeTwo, adView); //picks ads for user
                amNativeTwo = null;
                // As in the banner path, taking slot two refills it at once and advances slot
                // one's miss counter.
                fetchLayoutNativeSecond(activity);
                if (null == amNativeOne) {
                    ++setedNativeListNoMeet1;
                    if (setedNativeListNoMeet1 >= 5) {
                        setedNativeListNoMeet1 = 0;
                        if (null == amNativeOne) {
                            fetchLayoutNativeOnve(activity);
                        }
                    }
                }
            } else {
                // Returns early without touching frameNative or any counters, just like the banner
                // version.
                if (GbMyApplication.getMyApplicationInstance().isApiInterfaceStatusNull()) {
                    relativeMedium.setVisibility(View.INVISIBLE);
                    return;
                }
                frameNative.setVisibility(View.VISIBLE);
                // Added to the frame before loading so the callbacks below can fill the captured
                // adView later.
                final NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_custom_ad_unified,
                        null);
                frameNative.removeAllViews();
                frameNative.addView(adView);
                final AppsDetail appsDataDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
                // Primary id first, with the secondary id tried from the failure callback, binding
                // into the same medium adView.
                if (appsDataDetail != null && appsDataDetail.getAdmobnative() != null && !TextUtils.isEmpty(appsDataDetail.getAdmobnative())) {
                    String adUnitId = appsDataDetail.getAdmobnative();
                    o.i(activity, "context cannot be null");
                    pq clientApi = rq.a.c;
                    j50 adapterCreator = new j50();
                    Objects.requireNonNull(clientApi);
                    ir nativeAm = (ir) new kq(clientApi, activity, adUnitId, adapterCreator).d(activity, false);
                    b_2.c_2 loadedListener = new b_2.c_2() {

                        @Override
                        public void onNativeAdLoaded(b_2 nativeAd) {
                            relativeMedium.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, adView); //picks ads for user
                        }

                    };
                    try {
                        nativeAm.A0(new q80(loadedListener));
                    } catch (RemoteException e) {
                        g1.j("Failed to add google native ad listener", e);
                    }
                    c_2 adListener = new c_2() {

                        @Override
                        public void onAdFailedToLoad(m errorCode1) {
                            // Fallback request for the secondary id. If it also fails, or no
                            // secondary id exists, relativeMedium is hidden.
                            if (appsDataDetail != null && appsDataDetail.getAdmob2native() != null && !TextUtils.isEmpty(appsDataDetail.getAdmob2native())) {
                                String adUnitId2 = appsDataDetail.getAdmob2native();
                                o.i(activity, "context cannot be null");
                                pq clientApi2 = rq.a.c;
                                j50 adapterCreator2 = new j50();
                                Objects.requireNonNull(clientApi2);
                                ir nativeAm2 = (ir) new kq(clientApi2, activity, adUnitId2, adapterCreator2).d(activity, false);
                                b_2.c_2 loadedListener2 = new b_2.c_2() {

                                    @Override
                                    public void onNativeAdLoaded(b_2 nativeAd) {
                                        relativeMedium.setVisibility(View.VISIBLE);
                                        populateNativeAdView(nativeAd, adView); //picks ads for user
                                    }

                                };
                                try {
                                    nativeAm2.A0(new q80(loadedListener2));
                                } catch (RemoteException e) {
                                    g1.j("Failed to add google native ad listener", e);
                                }
                                c_2 adListener2 = new c_2() {

                                    @Override
                                    public void onAdFailedToLoad(m errorCode2) {
                                        relativeMedium.setVisibility(View.INVISIBLE);
                                    }

                                };
                                try {
                                    nativeAm2.e3(new hp(adListener2));
                                } catch (RemoteException e) {
                                    g1.j("Failed to set AdListener.", e);
                                }
                                e_2 adLoader2;
                                try {
                                    adLoader2 = new e_2(activity, nativeAm2.b(), pp.a);
                                } catch (RemoteException e) {
                                    g1.g("Failed to build AdLoader.", e);
                                    adLoader2 = new e_2(activity, new qt(new rt()), pp.a);
                                }
                                ct requestBuilder2 = new ct();
                                requestBuilder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                                dt request2 = new dt(requestBuilder2);
                                try {
                                    adLoader2.c.O1(adLoader2.a.a(adLoader2.b, request2));
                                } catch (RemoteException e) {
                                    g1.g("Failed to load ad.", e);
                                }
                            } else {
                                relativeMedium.setVisibility(View.INVISIBLE);
                            }
                        }

                    };
                    try {
                        nativeAm.e3(new hp(adListener));
                    } catch (RemoteException e) {
                        g1.j("Failed to set AdListener.", e);
                    }
                    e_2 adLoader;
                    try {
                        adLoader = new e_2(activity, nativeAm.b(), pp.a);
                    } catch (RemoteException e) {
                        g1.g("Failed to build AdLoader.", e);
                        adLoader = new e_2(activity, new qt(new rt()), pp.a);
                    }
                    // Sends the primary request. The refill scheduling below runs right after,
                    // whatever the outcome.
                    ct requestBuilder = new ct();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    dt request = new dt(requestBuilder);
                    try {
                        adLoader.c.O1(adLoader.a.a(adLoader.b, request));
                    } catch (RemoteException e) {
                        g1.g("Failed to load ad.", e);
                    }
                } else if (appsDataDetail != null && appsDataDetail.getAdmob2native() != null && !TextUtils.isEmpty(appsDataDetail.getAdmob2native())) {
                    String adUnitId = appsDataDetail.getAdmob2native();
                    o.i(activity, "context cannot be null");
                    pq clientApi = rq.a.c;
                    j50 adapterCreator = new j50();
                    Objects.requireNonNull(clientApi);
                    ir nativeAm = (ir) new kq(clientApi, activity, adUnitId, adapterCreator).d(activity, false);
                    b_2.c_2 loadedListener = new b_2.c_2() {

                        @Override
                        public void onNativeAdLoaded(b_2 nativeAd) {
                            relativeMedium.setVisibility(View.VISIBLE);
                            populateNativeAdView(nativeAd, adView); //picks ads for user
                        }

                    };
                    try {
                        nativeAm.A0(new q80(loadedListener));
                    } catch (RemoteException e) {
                        g1.j("Failed to add google native ad listener", e);
                    }
                    c_2 adListener = new c_2() {

                        @Override
                        public void onAdFailedToLoad(m errorCode1) {
                            relativeMedium.setVisibility(View.INVISIBLE);
                        }

                    };
                    try {
                        nativeAm.e3(new hp(adListener));
                    } catch (RemoteException e) {
                        g1.j("Failed to set AdListener.", e);
                    }
                    e_2 adLoader;
                    try {
                        adLoader = new e_2(activity, nativeAm.b(), pp.a);
                    } catch (RemoteException e) {
                        g1.g("Failed to build AdLoader.", e);
                        adLoader = new e_2(activity, new qt(new rt()), pp.a);
                    }
                    ct requestBuilder = new ct();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    dt request = new dt(requestBuilder);
                    try {
                        adLoader.c.O1(adLoader.a.a(adLoader.b, request));
                    } catch (RemoteException e) {
                        g1.g("Failed to load ad.", e);
                    }
                } else {
                    // No unit id is available, so the medium container stays hidden while the
                    // refill scheduling still runs.
                    relativeMedium.setVisibility(View.INVISIBLE);
                }
                // Same refill throttling as the banner path. The flag is shared, so only the first
                // live-path call across both show methods gets the immediate slot-one fetch.
                if (null == amNativeOne) {
                    if (nativeAm_WhenClearFlag) {
                        GbFullScreenManager.getInstance();
                        nativeAm_WhenClearFlag = false;
                        fetchLayoutNativeOnve(activity);
                    } else {
                        ++setedNativeListNoMeet1;
                        if (setedNativeListNoMeet1 >= 5) {
                            setedNativeListNoMeet1 = 0;
                            if (null == amNativeOne) {
                                fetchLayoutNativeOnve(activity);
                            }
                        }
                    }
                }
                if (null == amNativeTwo) {
                    ++setedNativeListNoMeet2;
                    if (setedNativeListNoMeet2 >= 5) {
                        setedNativeListNoMeet2 = 0;
                        if (null == amNativeTwo) {
                            fetchLayoutNativeSecond(activity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The null check keeps the catch block itself from throwing when relativeMedium is
            // null.
            if (relativeMedium != null)
                relativeMedium.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Requests one ad for the primary unit id and stores it in amNativeOne when it loads; nothing
     * is shown here. It returns silently when isApiInterfaceStatusNull is true, when there is no
     * primary id, or on any exception. A failed load leaves the slot as it was.
     */
    public static void fetchLayoutNativeOnve(final Activity activity) {
        try {
            if (GbMyApplication.getMyApplicationInstance().isApiInterfaceStatusNull())
                return;
            // Only the primary id is checked; this method never falls back to the secondary id.
            final AppsDetail appsDataDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
            if (appsDataDetail != null && appsDataDetail.getAdmobnative() != null && !TextUtils.isEmpty(appsDataDetail.getAdmobnative())) {
                String adUnitId = appsDataDetail.getAdmobnative();
                o.i(activity, "context cannot be null");
                pq clientApi = rq.a.c;
                j50 adapterCreator = new j50();
                Objects.requireNonNull(clientApi);
                ir nativeAm = (ir) new kq(clientApi, activity, adUnitId, adapterCreator).d(activity, false);
                b_2.c_2 loadedListener = new b_2.c_2() {

                    @Override
                    public void onNativeAdLoaded(b_2 nativeAd) {
                        // keep the preloaded ad for the next layout
                        amNativeOne = null;
                        // A newer load replaces any ad already held. If two fetches overlap, the
                        // one whose callback fires last wins.
                        amNativeOne = nativeAd;
                        // Resetting the count means the next refill waits for five fresh misses.
                        setedNativeListNoMeet1 = 0;
                    }

                };
                try {
                    nativeAm.A0(new q80(loadedListener));
                } catch (RemoteException e) {
                    g1.j("Failed to add google native ad listener", e);
                }
                c_2 adListener = new c_2() {

                    // Failures are ignored and nothing is retried here. The next attempt comes
                    // from the miss counting, or the first-call flag, in later show calls.
                    @Override
                    public void onAdFailedToLoad(m errorCode1) {
                    }

                };
                try {
                    nativeAm.e3(new hp(adListener));
                } catch (RemoteException e) {
                    g1.j("Failed to set AdListener.", e);
                }
                // The same substitute-on-RemoteException rule as the show methods keeps adLoader
                // non-null for the load call.
                e_2 adLoader;
                try {
                    adLoader = new e_2(activity, nativeAm.b(), pp.a);
                } catch (RemoteException e) {
                    g1.g("Failed to build AdLoader.", e);
                    adLoader = new e_2(activity, new qt(new rt()), pp.a);
                }
                ct requestBuilder = new ct();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                dt request = new dt(requestBuilder);
                try {
                    // The request is sent and the method returns immediately; amNativeOne changes
                    // only inside the loaded callback above.
                    adLoader.c.O1(adLoader.a.a(adLoader.b, request));
                } catch (RemoteException e) {
                    g1.g("Failed to load ad.", e);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Counterpart of fetchLayoutNativeOnve for slot two. It requests the getAdmob2native id,
     * stores the loaded ad in amNativeTwo and sets setedNativeListNoMeet2 to 0.
     */
    public static void fetchLayoutNativeSecond(final Activity activity) {
        try {
            if (GbMyApplication.getMyApplicationInstance().isApiInterfaceStatusNull())
                return;
            final AppsDetail appsDataDetail = GbMyApplication.getMyApplicationInstance().getAppsDataDetail();
            // With no secondary id, slot two is never filled, so show calls skip straight from
            // slot one to the live path.
            if (appsDataDetail != null && appsDataDetail.getAdmob2native() != null && !TextUtils.isEmpty(appsDataDetail.getAdmob2native())) {
                String adUnitId = appsDataDetail.getAdmob2native();
                o.i(activity, "context cannot be null");
                pq clientApi = rq.a.c;
                j50 adapterCreator = new j50();
                Objects.requireNonNull(clientApi);
                ir nativeAm2 = (ir) new kq(clientApi, activity, adUnitId, adapterCreator).d(activity, false);
                b_2.c_2 loadedListener = new b_2.c_2() {

                    @Override
                    public void onNativeAdLoaded(b_2 nativeAd) {
                        amNativeTwo = null;
                        // Replaces any held ad; the later of two overlapping loads is the one
                        // kept.
                        amNativeTwo = nativeAd;
                        setedNativeListNoMeet2 = 0;
                    }

                };
                try {
                    nativeAm2.A0(new q80(loadedListener));
                } catch (RemoteException e) {
                    g1.j("Failed to add google native ad listener", e);
                }
                c_2 adListener = new c_2() {

                    // Failures are ignored. Slot two stays as it was until a later show call
                    // triggers another fetch.
                    @Override
                    public void onAdFailedToLoad(m errorCode3) {
                    }

                };
                try {
                    nativeAm2.e3(new hp(adListener));
                } catch (RemoteException e) {
                    g1.j("Failed to set AdListener.", e);
                }
                e_2 adLoader2;
                try {
                    adLoader2 = new e_2(activity, nativeAm2.b(), pp.a);
                } catch (RemoteException e) {
                    g1.g("Failed to build AdLoader.", e);
                    adLoader2 = new e_2(activity, new qt(new rt()), pp.a);
                }
                ct requestBuilder = new ct();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                dt request = new dt(requestBuilder);
                try {
                    // Sends the request; amNativeTwo is set only if the loaded callback fires.
                    adLoader2.c.O1(adLoader2.a.a(adLoader2.b, request));
                } catch (RemoteException e) {
                    g1.g("Failed to load ad.", e);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds an ad into the small banner layout, which has icon, headline, body and call-to-action
     * views but no media view. Each view is looked up by id inside adView and registered with the
     * NativeAdView before it is filled.
     */
    public static void populateBannerAdView(b_2 nativeAd, NativeAdView adView) {
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        // The headline lookup is cast to TextView without a null check below, so the banner layout
        // must contain ad_headline as a TextView.
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        // A missing body value hides the body view with INVISIBLE, which keeps its space in the
        // row. A present value fills it, and the view must then be a TextView.
        if (nativeAd.a() == null) {
            if (adView.getBodyView() != null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
        }

        // Same rule for the call to action, whose view must be a Button when a value is present.
        if (nativeAd.b() == null) {
            if (adView.getCallToActionView() != null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
        }

        // The icon is read from field c of nativeAd cast to o80, so every b_2 passed in must be an
        // o80 or a ClassCastException is thrown. A missing icon uses GONE, unlike body and call to
        // action, so its space collapses.
        if (((o80) nativeAd).c == null) {
            if (adView.getIconView() != null)
                adView.getIconView().setVisibility(View.GONE);
        } else {
            if (((ImageView) adView.getIconView()) != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(((o80)
                        nativeAd).c.b);
                // The icon is made visible only after its drawable is set. Its visibility changes
                // only when the view exists in the layout.
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds an ad into the medium layout. Unlike the banner version, it also registers ad_media as
     * a MediaView and null-checks the headline view, so a layout without ad_headline does not
     * throw here.
     */
    public static void populateNativeAdView(b_2 nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // Headline text is set only when the view exists; the value of nativeAd.c() is written as
        // is.
        if (((TextView) adView.getHeadlineView()) != null)
            ((TextView) adView.getHeadlineView()).setText(nativeAd.c());
        // Media content is set only when both the view and nativeAd.d() are non-null; otherwise
        // the MediaView is left empty.
        if (adView.getMediaView() != null && nativeAd.d() != null)
            adView.getMediaView().setMediaContent(nativeAd.d());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.a() == null) {
            if (adView.getBodyView() != null)
                adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.a());
            }
        }

        // A missing call-to-action value hides its view while keeping its space. A present value
        // requires the view to be a Button.
        if (nativeAd.b() == null) {
            if (adView.getCallToActionView() != null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.b());
            }
        }

        // Same o80 cast and GONE handling for the icon as in populateBannerAdView. The ad passed
        // in must be an o80 here too.
        if (((o80) nativeAd).c == null) {
            if (adView.getIconView() != null)
                adView.getIconView().setVisibility(View.GONE);
        } else {
            if (((ImageView) adView.getIconView()) != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(((o80)
                        nativeAd).c.b);
                // Visibility is set after the drawable, and only when the icon view exists in this
                // layout.
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

}
