/*
 * Drives the feature menu and the direct-chat screen with ads off, under the en-rGB locale so the
 * country picker defaults to +44. Packages are installed through install to decide whether the
 * messenger or the business app receives the send link. The Contacts provider stands in for the
 * contacts database, serving a fixed contact and phone row to the contact picker. The app's
 * classes are instrumented so that the tap guard sees the looper clock move.
 */
package com.alrobex.gbwatsversionv15;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.alrobex.gbwatsversionv15.GBActivity.AutoTextActivity;
import com.alrobex.gbwatsversionv15.GBActivity.FancyStyleActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbDirectchatActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbEmptyMessageActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.GbTextToolMainActivity;
import com.alrobex.gbwatsversionv15.GBActivity.OldActivity;
import com.alrobex.gbwatsversionv15.GBActivity.ShakerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import static com.alrobex.gbwatsversionv15.HomeConfig.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feature menu and direct chat, with ads off and the picker at the United Kingdom (+44). The
 * app's classes are instrumented so that their System.currentTimeMillis() follows the looper's
 * clock, as the menu's 700 ms tap guard expects of a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB", instrumentedPackages = "com.alrobex.gbwatsversionv15")
public class MenuAndChatTest {

    /**
     * Every test starts from ads off and an empty promoted-apps list, so menu taps go straight to
     * their screens.
     */
    @Before
    public void setUp() {
        // Also clears static ad state left by other test classes in the same JVM.
        HomeConfig.store("\"adstatus\":\"0\"", "[]");
    }

    /**
     * Makes the package manager report the package as installed. No launcher activity is added,
     * which is enough for the direct-chat checks.
     */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Gives the class name of the next started activity, or null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Taps each menu entry in turn and checks it opens its screen. The two arrays are parallel, so
     * the entry at index i belongs with the screen at index i.
     */
    @Test
    public void menuOpensEachFeature() {
        OldActivity menu = Robolectric.setupActivity(OldActivity.class);
        int[] entries = {R.id.imgdirect, R.id.emptytextclick, R.id.textFancyClick, R.id.imgtexttool, R.id.imgsaver, R.id.imgautotextforward};
        Class<?>[] screens = {GbDirectchatActivity.class, GbEmptyMessageActivity.class, FancyStyleActivity.class,
                GbTextToolMainActivity.class, GbStatusSaverActivity.class, AutoTextActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // tap moves the clock a second between entries; without it, taps after the first would
            // fall inside the 700 ms guard and be dropped.
            tap(menu.findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(menu));
        }
    }

    /**
     * Without overlay permission, the shake entry shows a dialog instead of opening its screen.
     * Yes starts the overlay settings for this package, and once the permission is granted the
     * same entry opens the shaker screen.
     */
    @Test
    public void shakeToOpenAsksForOverlayPermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        OldActivity menu = Robolectric.setupActivity(OldActivity.class);
        tap(menu.findViewById(R.id.imgshakewhats));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Give app overlay permission for shake to open..", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertNull(shadowOf(menu).getNextStartedActivity());
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // The settings intent names this app through a package URI built from the package name.
        assertEquals("package:" + menu.getPackageName(), settings.intent.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        tap(menu.findViewById(R.id.imgshakewhats));
        assertEquals(ShakerActivity.class.getName(), next(menu));
    }

    /**
     * Each call sets up a new chat screen, so errors and started intents from an earlier call
     * never mix in.
     */
    private static GbDirectchatActivity typeInChat(String number, String message) {
        GbDirectchatActivity chat = Robolectric.setupActivity(GbDirectchatActivity.class);
        ((EditText) chat.findViewById(R.id.numberedirt)).setText(number);
        ((EditText) chat.findViewById(R.id.messageedit)).setText(message);
        // performClick is enough here because the send icon is not behind the tap guard.
        chat.findViewById(R.id.imgsend).performClick();
        return chat;
    }

    /**
     * The ten-digit number gains the 44 prefix of the en-rGB picker, the space in the message is
     * encoded as a plus in the query, and both fields are cleared after sending.
     */
    @Test
    public void directChatOpensSendLinkInMessengerAndClearsFields() {
        install("com.whatsapp");
        GbDirectchatActivity chat = typeInChat("7700900123", "hello world");
        Intent link = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("com.whatsapp", link.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=447700900123&text=hello+world", link.getDataString());
        assertEquals("", ((EditText) chat.findViewById(R.id.numberedirt)).getText().toString());
        assertEquals("", ((EditText) chat.findViewById(R.id.messageedit)).getText().toString());
    }

    /**
     * The business package is used when it is the only one installed. After it is removed, nothing
     * is started and a not-installed toast appears.
     */
    @Test
    public void directChatFallsBackToBusinessThenToNotInstalled() {
        install("com.whatsapp.w4b");
        Intent link = shadowOf(typeInChat("7700900123", "hello world")).getNextStartedActivity();
        assertEquals("com.whatsapp.w4b", link.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=447700900123&text=hello+world", link.getDataString());

        // Removing the package leaves neither app installed, so the following attempt reaches the
        // toast branch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.whatsapp.w4b");
        assertNull(shadowOf(typeInChat("7700900123", "hello world")).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("not installed"));
    }

    /**
     * A blank number or a blank message sets an error on that field instead of sending. A
     * six-digit number passes the blank check but is rejected with a toast.
     */
    @Test
    public void directChatChecksNumberAndMessage() {
        install("com.whatsapp");
        GbDirectchatActivity chat = typeInChat(" ", "hello world");
        // A single space counts as no number.
        assertEquals("Enter Number!", ((EditText) chat.findViewById(R.id.numberedirt)).getError().toString());
        chat = typeInChat("7700900123", "  ");
        assertEquals("Enter Message!", ((EditText) chat.findViewById(R.id.messageedit)).getError().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());

        // Six digits pass the blank check but fail the length check.
        chat = typeInChat("770090", "hello world");
        assertEquals("Number not registered correctly", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    /** Answers the contact picker's contact and that contact's phone row. */
    public static class Contacts extends ContentProvider {
        /**
         * Any URI under the phone-data URI gets one phone row; every other query gets one contact
         * with id 7 that has a phone number. The other arguments are ignored.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // The number is stored in international form with spaces, so the screen must strip
                // the +44 prefix and the spaces.
                phones.addRow(new Object[]{"+44 7700 900123"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            // Both values are strings because MatrixCursor returns them as given; HAS_PHONE_NUMBER
            // of 1 lets the picker go on to query phones.
            contact.addRow(new Object[]{"7", "1"});
            return contact;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * A contact picked with the picker at +44 fills the number field with digits only. The +44 and
     * the spaces are removed, so sending would not add the prefix twice.
     */
    @Test
    public void pickedContactFillsNumberWithoutDefaultCountryPrefix() {
        // Registering under the contacts authority sends the screen's contact queries to the
        // Contacts provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Without READ_CONTACTS granted, the picker result would not be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        GbDirectchatActivity chat = Robolectric.setupActivity(GbDirectchatActivity.class);
        chat.findViewById(R.id.iv_contact).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns the contact URI for id 7 as the picker's result, which makes the screen query
        // that contact's phone rows.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("7700900123", ((EditText) chat.findViewById(R.id.numberedirt)).getText().toString());
    }
}
