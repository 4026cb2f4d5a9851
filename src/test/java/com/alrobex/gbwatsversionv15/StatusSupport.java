/*
 * Shared helpers that put the app and the Robolectric environment into known states for the status
 * saver tests. reset() clears the static state that survives between tests and restores SDK_INT.
 * install, addPrimaryVolume and write build the packages, storage volume and files the screens
 * read. grants() and savedFolder() point at where the app keeps grants and saved copies. tap()
 * lets each simulated click get past the screen's one-second click gates.
 */
package com.alrobex.gbwatsversionv15;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alrobex.gbwatsversionv15.GBFragment.ImageFragment;
import com.alrobex.gbwatsversionv15.GBFragment.VideoFragment;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Test support for the status saver tests: apps, storage, files and the user's taps. */
final class StatusSupport {
    /**
     * Captured when the class is initialised, which always happens before its own sdk() can run,
     * so this holds the runner's SDK for restoring.
     */
    static final int SDK = Build.VERSION.SDK_INT;

    private StatusSupport() {
    }

    /** Ads off, no grant, no app chosen, empty saved lists: a fresh process's state. */
    static void reset() {
        HomeConfig.store("\"adstatus\":\"0\"", "[]");
        // "wa" is the default app choice; the list tests rely on it to read the wa_uri grant
        // unless they change it.
        GbMyApplication.preSelectedWa = "wa";
        // These fragment lists and adapters are static, so without clearing they would carry one
        // test's items into the next.
        ImageFragment.list.clear();
        ImageFragment.adapter = null;
        VideoFragment.list.clear();
        VideoFragment.adapter = null;
        sdk(SDK);
        // FileProvider keeps each authority's roots statically; every test has its own folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Writes Build.VERSION.SDK_INT through reflection, so app code that branches on it sees the
     * new value at once. It stays changed until sdk(SDK) runs again.
     */
    static void sdk(int value) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", value);
    }

    /**
     * Each package gets a bare PackageInfo with an ApplicationInfo and no activities, which is
     * enough for installed-package lookups to succeed.
     */
    static void install(String... packages) {
        for (String pkg : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app().getPackageManager()).installPackage(info);
        }
    }

    static void addPrimaryVolume() {
        shadowOf(app().getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", UserHandle.getUserHandleForUid(0), "mounted")
                .setIsPrimary(true).setIsEmulated(true).build());
    }

    /**
     * Mode 0 is MODE_PRIVATE. The tests read the grant URI under "<app>_uri" and its flag under
     * the bare app key, e.g. "wa_uri" and "wa".
     */
    static SharedPreferences grants() {
        return app().getSharedPreferences("MyPREFERENCES", 0);
    }

    /** The app folder saved statuses go to: app files from Android 11, the storage root below. */
    static File savedFolder() {
        // 30 is Android 11.
        return Build.VERSION.SDK_INT >= 30 ? new File(app().getExternalFilesDir(""), "GB Tools")
                : new File(Environment.getExternalStorageDirectory(), "GB Tools");
    }

    /**
     * Overwrites any existing file of that name. The modified argument is in milliseconds, e.g.
     * 3_000_000 is 3000 seconds after the epoch. Content is written in the platform default
     * charset.
     */
    static File write(File dir, String name, String content, long modified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(content.getBytes());
        out.close();
        file.setLastModified(modified);
        return file;
    }

    /**
     * Gives the folder's files the pattern's times in seconds, in the order the folder lists them
     * (the order the app reads them in), counting each file ending apart.
     */
    static void timesInListingOrder(File dir, long... pattern) {
        Map<String, Integer> counts = new HashMap<>();
        for (File file : dir.listFiles()) {
            // The greedy regex strips everything up to the last dot, so "s7.jpg" becomes "jpg"; a
            // name with no dot is its own key. merge returns the new count, so n is this file's
            // 0-based index among files with the same ending.
            int n = counts.merge(file.getName().replaceAll(".*\\.", ""), 1, Integer::sum) - 1;
            // With pattern 1, 0 the files get 1000 ms, 0, 1000, 0 and so on. An empty pattern
            // makes n % 0 throw ArithmeticException.
            file.setLastModified(1000 * pattern[n % pattern.length]);
        }
    }

    /**
     * A user's tap a second after the last one. The gates time taps with the wall clock, which the
     * paused looper does not move, so their last tap is set back a second.
     */
    static void tap(View view) {
        GbFullScreenManager gates = GbFullScreenManager.getInstance();
        ReflectionHelpers.setField(gates, "mLastClickTime", System.currentTimeMillis() - 1000);
        ReflectionHelpers.setField(gates, "mbgLastClickTime", System.currentTimeMillis() - 1000);
        HomeConfig.tap(view);
    }

    /**
     * Pops the next started intent from the activity's queue, so a second call sees the following
     * start. It returns null when none is queued, and would throw on an intent without a
     * component.
     */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
