/*
 * Runs the splash screen against a local HTTP server that answers /getAll with a JSON config. The
 * tests check which screen the splash starts, what it stores in the application, how it sets the
 * ad counters and how it behaves offline. serve sets the response body and starts the server at
 * most once per test. startSplash and the ad test poll with real sleeps because the request is
 * answered on the server's own thread. tearDown stops the server so that the next test starts with
 * nothing listening.
 */
package com.alrobex.gbwatsversionv15;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alrobex.gbwatsversionv15.GBActivity.GbStartActivity;
import com.alrobex.gbwatsversionv15.GBActivity.LetsStartActivity;
import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.SplashActivity;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static com.alrobex.gbwatsversionv15.HomeConfig.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash against a config server on the base URL of config_base_url. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {
    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile;
     * askedPackage travels the other way.
     */
    private volatile String config;
    private volatile String askedPackage;

    @Before
    public void setUp() {
        HomeConfig.resetAds();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Wraps the fields in the config shape; for example, serve("", "[]") makes the server answer
     * {"appdetail":{},"adsdetail":[]}. A second call only swaps the body, so one server on the
     * fixed loopback port 8089 serves every case in a test.
     */
    private void serve(String appdetail, String adsdetail) throws Exception {
        config = "{\"appdetail\":{" + appdetail + "},\"adsdetail\":" + adsdetail + "}";
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/getAll", exchange -> {
            // Keeps the raw query string so a test can check which package the splash asked about.
            askedPackage = exchange.getRequestURI().getQuery();
            byte[] body = config.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Starts the splash and gives its config request up to 5 s of real time to be answered. */
    private static SplashActivity startSplash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop stops at the first recorded start; peek leaves that intent in place for routed
        // to take.
        for (int i = 0; i < 250 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
        return splash;
    }

    private static String routed(SplashActivity splash) {
        // getNextStartedActivity consumes the intent; null means the splash started nothing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashStoresTheConfigAndRoutesByScreenNumber() throws Exception {
        serve("\"adstatus\":\"0\",\"appscreennumber\":\"1\",\"privacy\":\"https://example.com/p\"", HomeConfig.TWO_APPS);
        SplashActivity splash = startSplash();

        // Screen number 1 must lead to LetsStartActivity and finish the splash.
        assertEquals(LetsStartActivity.class.getName(), routed(splash));
        assertTrue(splash.isFinishing());
        assertEquals("packageName=" + BuildConfig.APPLICATION_ID, askedPackage);
        GbMyApplication app = GbMyApplication.getMyApplicationInstance();
        assertEquals("https://example.com/p", app.getAppsDataDetail().getPrivacy());
        assertEquals("Beta", app.getAdsDataDetails().get(1).getApp_name());
    }

    @Test
    public void screenNumberRules() throws Exception {
        // Pairs of appdetail fields and the expected screen. A missing, 0 or non-numeric screen
        // number goes to MainActivity, while 2 and 7 both go to GbStartActivity. The fields string
        // is used as the failure message, so it names the failing case.
        String[][] cases = {{"", MainActivity.class.getName()}, {"\"appscreennumber\":\"0\"", MainActivity.class.getName()},
                {"\"appscreennumber\":\"2\"", GbStartActivity.class.getName()}, {"\"appscreennumber\":\"7\"", GbStartActivity.class.getName()},
                {"\"appscreennumber\":\"abc\"", MainActivity.class.getName()}};
        for (String[] c : cases) {
            serve(c[0], "[]");
            assertEquals(c[0], c[1], routed(startSplash()));
        }
    }

    @Test
    public void adsOnWaitsForTheTimerAndTakesTheCounters() throws Exception {
        serve(HomeConfig.ADS_ON + ",\"appscreennumber\":\"2\",\"counter\":\"2\",\"fbcounter\":\"x\"", "[]");
        // as left by an earlier config
        GbFullScreenManager.maxFullScreenFromApiBack = 5;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Plain main looper idle runs only what is already due, unlike idle(n), which the later
        // steps use to move the splash's timer on.
        for (int i = 0; i < 250 && GbMyApplication.getMyApplicationInstance().getAppsDataDetail() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Counter 2 must set the click limit to 2. The unreadable fbcounter x must leave the back
        // limit at 3, not the 5 set above.
        assertEquals(2, GbFullScreenManager.maxFullScreenFromApiClick);
        assertEquals(3, GbFullScreenManager.maxFullScreenFromApiBack);

        // After idle(11000) nothing may have started yet; 1500 more must bring the route to
        // GbStartActivity.
        idle(11000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(1500);
        assertEquals(GbStartActivity.class.getName(), routed(splash));
    }

    @Test
    public void withoutConfigServerStillReachesMain() throws Exception {
        // There is no serve call here, so nothing is listening, and the splash must still fall
        // through to MainActivity.
        assertEquals(MainActivity.class.getName(), routed(startSplash()));
    }

    @Test
    public void offlineShowsTheDialogWhoseRetryToastsAndExitCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash show its offline dialog during setup.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // retry ignores taps within 1200 ms (wall clock) of the screen's start
        ReflectionHelpers.setField(splash, "mLastClickTime", System.currentTimeMillis() - 1300);
        dialog.findViewById(R.id.r_retry).performClick();
        // Retry while still offline must toast and keep both the dialog and the screen up.
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());

        // The exit button must dismiss the dialog and finish the splash.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }
}
