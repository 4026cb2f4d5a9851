package com.alrobex.gbwatsversionv15;

import android.content.Intent;
import android.view.View;

import com.alrobex.gbwatsversionv15.GBActivity.GbExitActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbStartActivity;
import com.alrobex.gbwatsversionv15.GBActivity.LetsStartActivity;
import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;

import app.ads.admob.NativeAdMapper;
import d.d.b.a.a.w.j_2;
import d.d.b.a.a.w.l;
import d.d.b.a.g.a.gz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import static com.alrobex.gbwatsversionv15.HomeConfig.idle;
import static com.alrobex.gbwatsversionv15.HomeConfig.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** With ads on the stand-in SDK fills nothing: every gate lets the user through, counters count. */
@RunWith(RobolectricTestRunner.class)
public class AdGatesTest {

    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void adsOnEveryGateLetsThroughAndAdContainersHide() {
        HomeConfig.store(HomeConfig.ADS_ON + ",\"appscreennumber\":\"1\",\"counter\":\"1\",\"fbcounter\":\"1\"", "[]");
        GbStartActivity start = Robolectric.buildActivity(GbStartActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            tap(start.findViewById(R.id.imgstart));
            assertEquals(LetsStartActivity.class.getName(), next(start));
        }
        HomeConfig.secondLater();
        start.onBackPressed();
        assertEquals(GbExitActivity.class.getName(), next(start));
        assertEquals(View.INVISIBLE, start.findViewById(R.id.rlNative).getVisibility());

        LetsStartActivity lets = Robolectric.buildActivity(LetsStartActivity.class).setup().get();
        idle(10);
        assertEquals(View.INVISIBLE, lets.findViewById(R.id.rlBannerReward).getVisibility());
        assertEquals(View.GONE, lets.findViewById(R.id.aMBanner).getVisibility());
        tap(lets.findViewById(R.id.imgLetsGo));
        assertEquals(MainActivity.class.getName(), next(lets));
    }

    @Test
    public void clickAndBackCountersFollowTheConfig() {
        HomeConfig.store(HomeConfig.ADS_ON + ",\"counter\":\"2\",\"fbcounter\":\"x\"", "[]");
        // as left by an earlier config
        GbFullScreenManager.maxFullScreenFromApiClick = 5;
        GbFullScreenManager.maxFullScreenFromApiBack = 5;
        GbStartActivity start = Robolectric.buildActivity(GbStartActivity.class).setup().get();

        boolean[] clickTurns = new boolean[4];
        for (int i = 0; i < 4; i++) {
            tap(start.findViewById(R.id.imgstart));
            clickTurns[i] = GbFullScreenManager.isInsideFullStatusActive;
        }
        // the first miss loads the full-screen ad, which reads the counters
        assertEquals(2, GbFullScreenManager.maxFullScreenFromApiClick);
        assertEquals(3, GbFullScreenManager.maxFullScreenFromApiBack);
        assertEquals("[false, true, false, true]", java.util.Arrays.toString(clickTurns));
        assertFalse(GbMyApplication.getMyApplicationInstance().checkBigClickStatusNull());

        boolean[] backTurns = new boolean[3];
        for (int i = 0; i < 3; i++) {
            HomeConfig.secondLater();
            start.onBackPressed();
            backTurns[i] = GbFullScreenManager.isBackFullStatusActive;
        }
        assertEquals("[false, false, true]", java.util.Arrays.toString(backTurns));
    }

    @Test
    public void nativeMapperAttachesItsAdToTheTrackedView() {
        gz ad = new gz();
        ad.a = (gz.Remote) Proxy.newProxyInstance(gz.Remote.class.getClassLoader(), new Class<?>[]{gz.Remote.class},
                (proxy, method, args) -> method.getReturnType() == double.class ? -1.0 : null);
        NativeAdMapper mapper = new NativeAdMapper(ad);
        l adView = new l(RuntimeEnvironment.getApplication());
        mapper.a(adView, new HashMap<>(), new HashMap<>());
        assertSame(ad, ReflectionHelpers.getField(adView, "nativeAd"));
        View holder = new View(RuntimeEnvironment.getApplication());
        j_2 entry = new j_2();
        j_2.a.put(holder, entry);
        mapper.a(holder, new HashMap<>(), new HashMap<>());
        assertSame(ad, ReflectionHelpers.getField(entry, "nativeAd"));
    }

    @Test
    public void statusChecksNeedAdstatusOneTheirUnitIdsAndTheCountersTurn() {
        GbMyApplication app = GbMyApplication.getMyApplicationInstance();
        assertTrue(app.isApiInterfaceStatusNull());
        assertTrue(app.checkBigClickStatusNull());
        assertTrue(app.isOpenStatusNull());

        HomeConfig.store("\"adstatus\":\"1\",\"admob2appopen\":\"open-2\"", "[]");
        assertFalse(app.isApiInterfaceStatusNull());
        assertFalse(app.checkBigClickStatusNull());
        assertFalse(app.checkForBigBackStatusNull());
        assertTrue(app.isOpenStatusNull());
        assertFalse(app.isOpen2StatusNull());
        GbFullScreenManager.isInsideFullStatusActive = false;
        GbFullScreenManager.isBackFullStatusActive = false;
        assertTrue(app.checkBigClickStatusNull());
        assertTrue(app.checkForBigBackStatusNull());

        HomeConfig.store("\"adstatus\":\"1\",\"admobnew\":\"open-1\"", "[]");
        assertFalse(app.isOpenStatusNull());
        assertTrue(app.isOpen2StatusNull());

        HomeConfig.store("\"adstatus\":\"2\",\"admobnew\":\"open-1\"", "[]");
        assertTrue(app.isApiInterfaceStatusNull());
        assertTrue(app.checkBigClickStatusNull());
        assertTrue(app.isOpenStatusNull());
    }
}
