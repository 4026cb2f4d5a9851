/*
 * Drives the start, promoted-apps, home and exit screens with ads off and a config holding two
 * promoted apps. Each test opens a screen through open, which idles the looper so lists are laid
 * out. Presses go through tap or back, which move the gate's last-tap times out of its 700 ms
 * window. Results are read from the next started intent, a dialog, a toast or isFinishing. Some
 * tests store a new config partway through, and the screens read it when the later press is
 * handled.
 */
package com.alrobex.gbwatsversionv15;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrobex.gbwatsversionv15.GBActivity.GbExitActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbStartActivity;
import com.alrobex.gbwatsversionv15.GBActivity.LetsStartActivity;
import com.alrobex.gbwatsversionv15.GBActivity.ListAppMoreActivity;
import com.alrobex.gbwatsversionv15.GBActivity.MainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.alrobex.gbwatsversionv15.HomeConfig.idle;
import static com.alrobex.gbwatsversionv15.HomeConfig.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, promoted-apps, home and exit screens with ads off. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * Screen number 1 selects the back behaviour tested below, and TWO_APPS fills the promoted
     * grids.
     */
    @Before
    public void setUp() {
        HomeConfig.store("\"adstatus\":\"0\",\"appscreennumber\":\"1\"", HomeConfig.TWO_APPS);
    }

    /**
     * setup takes the activity through create, start, resume and visible. The 10 ms idle then runs
     * posted layout, so RecyclerView children exist when the test reads them.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle(10);
        return activity;
    }

    /**
     * Returns null when nothing was started, so a test can tell no navigation apart from a
     * different target.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * A back press goes through the same gate as a tap, so it also needs the last-tap times a
     * second back.
     */
    private static void back(Activity activity) {
        HomeConfig.secondLater();
        activity.onBackPressed();
    }

    /**
     * The start icon opens the lets-start screen, and back from the start screen opens the exit
     * screen.
     */
    @Test
    public void gbStartOpensLetsStartAndBackOpensExit() {
        GbStartActivity start = open(GbStartActivity.class);
        tap(start.findViewById(R.id.imgstart));
        assertEquals(LetsStartActivity.class.getName(), next(start));
        back(start);
        assertEquals(GbExitActivity.class.getName(), next(start));
    }

    @Test
    public void letsStartGridOpensAppUrlAndGoOpensMain() {
        LetsStartActivity lets = open(LetsStartActivity.class);
        RecyclerView grid = lets.findViewById(R.id.rvAdListView);
        // The grid is visible because the config lists promoted apps.
        assertEquals(View.VISIBLE, grid.getVisibility());
        // One child per promoted app. This relies on open having idled the looper so the grid was
        // laid out.
        assertEquals(2, grid.getChildCount());
        View cell = grid.getChildAt(1);
        assertEquals("Beta", ((TextView) cell.findViewById(R.id.tvAppName)).getText().toString());
        // The logo tap opens the app's URL with a view intent; it is called directly because it
        // does not pass through the tap gate.
        cell.findViewById(R.id.ivAppLogo).performClick();
        Intent url = shadowOf(lets).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, url.getAction());
        assertEquals(Uri.parse("https://example.com/beta"), url.getData());

        tap(lets.findViewById(R.id.imgLetsGo));
        assertEquals(MainActivity.class.getName(), next(lets));
    }

    /**
     * With screen number 1, back opens the exit screen and keeps this one. With 2, back finishes
     * the screen. With no number stored, back falls back to the exit screen.
     */
    @Test
    public void letsStartBackFollowsScreenNumber() {
        LetsStartActivity lets = open(LetsStartActivity.class);
        back(lets);
        assertEquals(GbExitActivity.class.getName(), next(lets));
        assertFalse(lets.isFinishing());

        // A fresh store replaces the config, and the screen reopened next reads it.
        HomeConfig.store("\"adstatus\":\"0\",\"appscreennumber\":\"2\"", "[]");
        lets = open(LetsStartActivity.class);
        back(lets);
        assertTrue(lets.isFinishing());

        HomeConfig.store("\"adstatus\":\"0\"", "[]");
        lets = open(LetsStartActivity.class);
        back(lets);
        assertEquals(GbExitActivity.class.getName(), next(lets));
    }

    /**
     * The install button opens the app URL and the back icon closes the screen. With an empty app
     * list, both grid screens hide their grid with GONE, not INVISIBLE.
     */
    @Test
    public void listAppMoreShowsGridOrHidesItAndBackCloses() {
        ListAppMoreActivity more = open(ListAppMoreActivity.class);
        RecyclerView grid = more.findViewById(R.id.rvAdListView);
        assertEquals(2, grid.getChildCount());
        assertEquals("Alpha", ((TextView) grid.getChildAt(0).findViewById(R.id.tvAppName)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.txtinstall).performClick();
        assertEquals(Uri.parse("https://example.com/alpha"), shadowOf(more).getNextStartedActivity().getData());
        tap(more.findViewById(R.id.backimg));
        assertTrue(more.isFinishing());

        HomeConfig.store("\"adstatus\":\"0\"", "[]");
        // The grid is hidden, taking no layout space, when the app list is empty.
        assertEquals(View.GONE, open(ListAppMoreActivity.class).findViewById(R.id.rvAdListView).getVisibility());
        assertEquals(View.GONE, open(LetsStartActivity.class).findViewById(R.id.rvAdListView).getVisibility());
    }

    /**
     * With both storage permissions already granted, the start icon goes straight to the feature
     * menu without asking.
     */
    @Test
    public void mainStartWithStorageGrantedOpensFeatureMenu() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.imgstart));
        assertEquals(OldActivity.class.getName(), next(main));
    }

    /**
     * Without storage permissions, the start icon asks with request code 23. Denying both makes a
     * dialog appear, and its settings button opens this app's details page and closes the dialog.
     */
    @Test
    public void mainStorageRefusedForGoodOffersAppSettings() {
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.imgstart));
        assertEquals(23, shadowOf(main).getLastRequestedPermission().requestCode);
        // -1 is the denied result for each of the two requested permissions.
        main.onRequestPermissionsResult(23, shadowOf(main).getLastRequestedPermission().requestedPermissions, new int[]{-1, -1});

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yesSetting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent carries a package URI built from the application id.
        assertEquals(Uri.fromParts("package", BuildConfig.APPLICATION_ID, null), settings.getData());
        assertFalse(dialog.isShowing());
    }

    /**
     * More apps opens the promoted list. Rate opens the store page for this application id. Share
     * wraps a send intent, whose text ends with that id, in a chooser. Privacy opens the
     * configured URL.
     */
    @Test
    public void mainMoreAppsRateShareAndPrivacy() {
        HomeConfig.store("\"adstatus\":\"0\",\"privacy\":\"https://example.com/privacy\"", "[]");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.homeMoreApps));
        assertEquals(ListAppMoreActivity.class.getName(), next(main));
        tap(main.findViewById(R.id.rateImg));
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID),
                shadowOf(main).getNextStartedActivity().getData());
        tap(main.findViewById(R.id.shareImg));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=" + BuildConfig.APPLICATION_ID));
        tap(main.findViewById(R.id.privateImg));
        assertEquals(Uri.parse("https://example.com/privacy"), shadowOf(main).getNextStartedActivity().getData());

        // A privacy value of a single space makes the screen show a toast instead of starting
        // anything. The screen is not reopened, so it reads the config again on the tap.
        HomeConfig.store("\"adstatus\":\"0\",\"privacy\":\" \"", "[]");
        tap(main.findViewById(R.id.privateImg));
        assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Screen number 0 makes back open the exit screen; 1 makes back finish the home screen.
     */
    @Test
    public void mainBackFollowsScreenNumber() {
        HomeConfig.store("\"adstatus\":\"0\",\"appscreennumber\":\"0\"", "[]");
        MainActivity main = open(MainActivity.class);
        back(main);
        assertEquals(GbExitActivity.class.getName(), next(main));
        assertFalse(main.isFinishing());

        // Stored without reopening: the already open screen reads the new number on the next back
        // press.
        HomeConfig.store("\"adstatus\":\"0\",\"appscreennumber\":\"1\"", "[]");
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Cancel and exit both finish the exit screen; each case uses a newly opened screen.
     */
    @Test
    public void exitScreenExitsTheTaskAndCancelGoesBack() {
        GbExitActivity exit = open(GbExitActivity.class);
        tap(exit.findViewById(R.id.cancel));
        assertTrue(exit.isFinishing());

        exit = open(GbExitActivity.class);
        tap(exit.findViewById(R.id.exit));
        assertTrue(exit.isFinishing());
    }
}
