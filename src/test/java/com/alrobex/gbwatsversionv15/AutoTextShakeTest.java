package com.alrobex.gbwatsversionv15;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.alrobex.gbwatsversionv15.GBActivity.AutoTextActivity;
import com.alrobex.gbwatsversionv15.GBActivity.ShakerActivity;
import com.alrobex.gbwatsversionv15.GBActivity.TransparanteActivity;
import com.alrobex.gbwatsversionv15.GBService.BasicAccessibilityService;
import com.alrobex.gbwatsversionv15.GBService.ShakeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Auto text with its accessibility service, and shake to open with its service; ads off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class AutoTextShakeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HomeConfig.store("\"adstatus\":\"0\"", "[]");
    }

    private AutoTextActivity send(String number, String message) {
        AutoTextActivity auto = Robolectric.setupActivity(AutoTextActivity.class);
        ((EditText) auto.findViewById(R.id.numberedirt)).setText(number);
        ((EditText) auto.findViewById(R.id.messageedit)).setText(message);
        auto.findViewById(R.id.imgsend).performClick();
        return auto;
    }

    @Test
    public void autoTextAsksForTheServiceThenSendsMarkedLink() {
        AutoTextActivity auto = send("7700900123", "hello world");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(auto).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, settings.intent.getAction());
        assertEquals(5000, settings.requestCode);

        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                new ComponentName(app, BasicAccessibilityService.class).flattenToString());
        auto = send("7700900123", "hello world");
        Intent link = shadowOf(auto).getNextStartedActivity();
        assertEquals("com.whatsapp", link.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=447700900123&text=hello+world%07%07", link.getDataString());
        assertTrue(auto.isFinishing());
    }

    @Test
    public void autoTextChecksMessageAndNumber() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services",
                new ComponentName(app, BasicAccessibilityService.class).flattenToString());
        AutoTextActivity auto = send("7700900123", " ");
        assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
        auto = send("", "hello world");
        assertEquals("Please enter number", ShadowToast.getTextOfLatestToast());
        auto = send("770090", "hello world");
        assertEquals("Number not registered correctly", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(auto).getNextStartedActivity());
    }

    private static AccessibilityNodeInfo node(String viewId, String text) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setViewIdResourceName(viewId);
        node.setText(text);
        return node;
    }

    /** Fires a content change from the entry of a window holding that entry and a send button. */
    private static boolean sendClicked(String eventPackage, String idPackage, String entryText) {
        AccessibilityNodeInfo root = node(null, null);
        AccessibilityNodeInfo entry = node(idPackage + ":id/entry", entryText);
        AccessibilityNodeInfo send = node(idPackage + ":id/send", null);
        shadowOf(root).addChild(entry);
        shadowOf(root).addChild(send);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName(eventPackage);
        shadowOf(event).setSourceNode(entry);
        Robolectric.setupService(BasicAccessibilityService.class).onAccessibilityEvent(event);
        return shadowOf(send).getPerformedActions().equals(Collections.singletonList(AccessibilityNodeInfo.ACTION_CLICK));
    }

    @Test
    public void serviceClicksSendOnceForMarkedEntry() {
        assertTrue(sendClicked("com.whatsapp", "com.whatsapp", "hello world\u0007\u0007"));
    }

    @Test
    public void serviceLeavesUnmarkedEntriesAndOtherApps() {
        assertFalse(sendClicked("com.whatsapp", "com.whatsapp", "hello world"));
        assertFalse(sendClicked("com.whatsapp", "com.whatsapp", "hello\u0007\u0007 world"));
        assertFalse(sendClicked("com.whatsapp", "com.whatsapp", null));
        assertTrue(sendClicked("com.whatsapp.w4b", "com.whatsapp.w4b", "hello world\u0007\u0007"));
        assertFalse(sendClicked("com.whatsapp.w4b", "com.whatsapp", "hello world\u0007\u0007"));
        assertFalse(sendClicked("org.example.chat", "org.example.chat", "hello world\u0007\u0007"));
    }

    private SensorManager sensors() {
        return (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    }

    /** An accelerometer reading of g times gravity along z, at the given sensor time. */
    private void shake(float g, long millis) {
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer)
                .setValues(new float[]{0f, 0f, g * SensorManager.GRAVITY_EARTH})
                .setTimestamp(millis * 1000000L)
                .build());
    }

    private ServiceController<ShakeService> startShakeService(Intent intent) {
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return Robolectric.buildService(ShakeService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void shakeSwitchRunsTheServiceAndShakeOpensTransparentScreen() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        ShakerActivity shaker = Robolectric.setupActivity(ShakerActivity.class);
        shaker.findViewById(R.id.radioimg).performClick();
        assertTrue(prefs.getBoolean("shaker", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ShakeService.class.getName(), started.getComponent().getClassName());

        ServiceController<ShakeService> controller = startShakeService(started);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertNotNull(notification);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()));
        shake(4f, 5000);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparanteActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = started.getComponent();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        shaker.findViewById(R.id.radioimg).performClick();
        assertFalse(prefs.getBoolean("shaker", true));
        assertEquals(ShakeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertFalse(shadowOf(sensors()).hasListener(controller.get()));
    }

    @Test
    public void onlyStrongShakesOpenAndAtMostOncePerSecond() {
        startShakeService(new Intent(app, ShakeService.class));
        shake(1.5f, 5000);
        assertNull(shadowOf(app).getNextStartedActivity());
        shake(3f, 6000);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        shake(3f, 6900);
        assertNull(shadowOf(app).getNextStartedActivity());
        shake(3f, 7100);
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    private void installLaunchable(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void transparentScreenOpensMessengerElseBusinessElseToasts() {
        TransparanteActivity screen = Robolectric.setupActivity(TransparanteActivity.class);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("not installed"));
        assertTrue(screen.isFinishing());

        installLaunchable("com.whatsapp.w4b");
        screen = Robolectric.setupActivity(TransparanteActivity.class);
        assertEquals("com.whatsapp.w4b", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(screen.isFinishing());

        installLaunchable("com.whatsapp");
        screen = Robolectric.setupActivity(TransparanteActivity.class);
        assertEquals("com.whatsapp", shadowOf(screen).getNextStartedActivity().getComponent().getPackageName());
    }
}
