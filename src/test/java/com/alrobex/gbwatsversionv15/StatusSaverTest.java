/*
 * Drives the status saver screens through Robolectric with real taps and checks where each tap
 * leads. The hub tests cover the folder-tree picker, the folder it is first pointed at, and the
 * shared preferences that keep the granted tree and the chosen app. The list tests fill a folder
 * and read back the grid, the empty text and the preview intents. That folder is either served
 * through StatusFolderProvider or the legacy statuses path on external storage. Every test starts
 * from StatusSupport.reset() with a primary volume; tests that set SDK_INT to 29 for the
 * pre-Android 11 path get it restored afterwards.
 */
package com.alrobex.gbwatsversionv15;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrobex.gbwatsversionv15.GBActivity.GbStatusSaverActivity;
import com.alrobex.gbwatsversionv15.GBActivity.ImagePriviewActivity;
import com.alrobex.gbwatsversionv15.GBActivity.SavedStatusActivity;
import com.alrobex.gbwatsversionv15.GBActivity.VideoPriviewActivity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatus11Activity;
import com.alrobex.gbwatsversionv15.GBActivity.WhatsStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static com.alrobex.gbwatsversionv15.StatusSupport.grants;
import static com.alrobex.gbwatsversionv15.StatusSupport.install;
import static com.alrobex.gbwatsversionv15.StatusSupport.next;
import static com.alrobex.gbwatsversionv15.StatusSupport.savedFolder;
import static com.alrobex.gbwatsversionv15.StatusSupport.sdk;
import static com.alrobex.gbwatsversionv15.StatusSupport.tap;
import static com.alrobex.gbwatsversionv15.StatusSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The status saver hub and both status lists, with ads off. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * The picker's expected initial URI when the per-app media folder does not exist: the external
     * storage documents authority with document id "primary:" plus the legacy statuses path, with
     * ':' and '/' percent-encoded as %3A and %2F.
     */
    private static final String HINT = "content://com.android.externalstorage.documents/document/primary%3AWhatsApp%2FMedia%2F.Statuses";
    /**
     * The legacy statuses folder under the storage root, which the below-11 list tests fill
     * directly with files.
     */
    private final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");

    /**
     * Reset comes first so static app state from an earlier test is gone. The added volume has the
     * id "primary", the id that HINT and the media-folder hint carry.
     */
    @Before
    public void setUp() {
        StatusSupport.reset();
        StatusSupport.addPrimaryVolume();
    }

    /**
     * sdk() rewrites a static field that outlives the test, so a test that forced 29 would
     * otherwise leak it into the next test run in the same process.
     */
    @After
    public void tearDown() {
        sdk(StatusSupport.SDK);
    }

    /**
     * setup() takes the hub through create, start, resume and visible, so its click listeners are
     * attached before the first tap.
     */
    private static GbStatusSaverActivity hub() {
        return Robolectric.buildActivity(GbStatusSaverActivity.class).setup().get();
    }

    /**
     * The tree URI of the test provider's root, which the hub is expected to store as the grant
     * once the picker answers with it.
     */
    private static Uri tree() {
        return DocumentsContract.buildTreeDocumentUri(StatusFolderProvider.AUTHORITY, StatusFolderProvider.ROOT_ID);
    }

    /**
     * Requires that the last tap started the picker; otherwise picker is null and getAction
     * throws. Result code -1 is Activity.RESULT_OK, delivered with tree() as data. The intent is
     * returned so the caller can check its initial-URI extra.
     */
    private static Intent pickerAnswered(GbStatusSaverActivity hub) {
        Intent picker = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(hub).receiveResult(picker, -1, new Intent().setData(tree()));
        return picker;
    }

    /**
     * Every call writes into the same "granted" folder with modification time 0, so files from an
     * earlier call in the same test stay. The register result is what the tests store under a
     * grant key.
     */
    private Uri folderOf(String... names) throws IOException {
        File folder = new File(StatusSupport.app().getFilesDir(), "granted");
        for (String name : names) {
            write(folder, name, "data of " + name, 0);
        }
        return StatusFolderProvider.register(folder);
    }

    /**
     * The runner's default SDK is expected to take the Android 11 path here. The first tap has no
     * grant, so it must open the picker, and the answer is stored as wa_uri plus a true wa flag.
     * The second tap finds that grant and goes straight to the list.
     */
    @Test
    public void hubAsksForTheStatusFolderKeepsTheGrantThenOpensTheList() {
        install("com.whatsapp");
        GbStatusSaverActivity hub = hub();
        tap(hub.findViewById(R.id.imgwhatstatus));
        Intent picker = pickerAnswered(hub);
        assertEquals(HINT, picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
        assertEquals(tree().toString(), grants().getString("wa_uri", null));
        assertTrue(grants().getBoolean("wa", false));

        // With the grant now stored, no picker is expected; next() would return the picker's class
        // otherwise.
        tap(hub.findViewById(R.id.imgwhatstatus));
        assertEquals(WhatsStatus11Activity.class.getName(), next(hub));
        tap(hub.findViewById(R.id.imgmysavedstatus));
        assertEquals(SavedStatusActivity.class.getName(), next(hub));
    }

    /**
     * At SDK 29 the hub skips the picker and the grant entirely and opens the legacy list.
     */
    @Test
    public void hubBelowAndroid11OpensTheListDirectly() {
        sdk(29);
        install("com.whatsapp");
        GbStatusSaverActivity hub = hub();
        tap(hub.findViewById(R.id.imgwhatstatus));
        assertEquals(WhatsStatusActivity.class.getName(), next(hub));
    }

    /**
     * No package is installed at first, so the tap only toasts and starts nothing. Once both
     * packages exist, a chooser dialog appears. The wb side already has a grant, so choosing it
     * opens the list without a picker. Choosing wa has none, so the picker opens, and its answer
     * must land only under wa_uri.
     */
    @Test
    public void hubWithBothAppsAsksWhichAndKeepsEachGrantUnderItsKeys() {
        GbStatusSaverActivity hub = hub();
        tap(hub.findViewById(R.id.imgwhatstatus));
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(next(hub));

        install("com.whatsapp", "com.whatsapp.w4b");
        grants().edit().putString("wb_uri", "content://granted/wb").putBoolean("wb", true).commit();
        tap(hub.findViewById(R.id.imgwhatstatus));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose.isShowing());
        tap(choose.findViewById(R.id.washaBButton));
        assertEquals(WhatsStatus11Activity.class.getName(), next(hub));
        // The choice is kept in the static GbMyApplication.preSelectedWa, which the list later
        // reads to pick its grant keys.
        assertEquals("wb", GbMyApplication.preSelectedWa);

        tap(hub.findViewById(R.id.imgwhatstatus));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.washaButton));
        assertEquals("wa", GbMyApplication.preSelectedWa);
        pickerAnswered(hub);
        assertEquals(tree().toString(), grants().getString("wa_uri", null));
        // The earlier wb grant is untouched by storing the wa grant.
        assertEquals("content://granted/wb", grants().getString("wb_uri", null));
    }

    /**
     * The picker result is delivered to the recreated instance, not the one that launched it. The
     * grant must still go under the wb keys chosen before recreation, and no wa entry may appear.
     */
    @Test
    public void hubKeepsTheGrantUnderTheChosenAppsKeysWhenRecreatedUnderThePicker() {
        install("com.whatsapp", "com.whatsapp.w4b");
        ActivityController<GbStatusSaverActivity> screen = Robolectric.buildActivity(GbStatusSaverActivity.class).setup();
        tap(screen.get().findViewById(R.id.imgwhatstatus));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.washaBButton));
        Intent picker = shadowOf(screen.get()).getNextStartedActivity();
        screen.recreate();
        shadowOf(screen.get()).receiveResult(picker, -1, new Intent().setData(tree()));
        assertEquals(tree().toString(), grants().getString("wb_uri", null));
        assertTrue(grants().getBoolean("wb", false));
        assertFalse(grants().contains("wa"));
    }

    /**
     * Creating the per-app folder under Android/media switches the initial URI to that folder.
     * Result code 0 (RESULT_CANCELED) with no data stores nothing, so the next tap asks again.
     */
    @Test
    public void hubHintsTheMediaFolderWhenItExistsAndKeepsNothingWhenCancelled() {
        install("com.whatsapp");
        new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses").mkdirs();
        GbStatusSaverActivity hub = hub();
        tap(hub.findViewById(R.id.imgwhatstatus));
        Intent picker = shadowOf(hub).getNextStartedActivity();
        assertEquals("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses",
                picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());
        shadowOf(hub).receiveResult(picker, 0, null);
        assertFalse(grants().contains("wa"));
        tap(hub.findViewById(R.id.imgwhatstatus));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(hub).getNextStartedActivity().getAction());
    }

    /**
     * Of the six names, the list is expected to keep only a.jpg, b.mp4 and c.3gp, in that order:
     * .nomedia, .png and .jpeg are left out. Only the two video rows show the play badge.
     */
    @Test
    public void list11ShowsTheTreesStatusesAndOpensTheirPreviews() throws IOException {
        Uri tree = folderOf(".nomedia", "a.jpg", "b.mp4", "c.3gp", "d.png", "e.jpeg");
        install("com.whatsapp");
        grants().edit().putString("wa_uri", tree.toString()).putBoolean("wa", true).commit();

        WhatsStatus11Activity list = Robolectric.buildActivity(WhatsStatus11Activity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerView_ss);
        assertEquals(View.GONE, list.findViewById(R.id.txt_no_data).getVisibility());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.imgPlay).getVisibility());

        // The image row opens ImagePriviewActivity with the document URI, the display name and an
        // id of 1. The video row opens VideoPriviewActivity instead.
        tap(grid.getChildAt(0).findViewById(R.id.imgThm));
        Intent image = shadowOf(list).getNextStartedActivity();
        assertEquals(ImagePriviewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(StatusFolderProvider.document("a.jpg").toString(), image.getStringExtra("uri"));
        assertEquals("a.jpg", image.getStringExtra("name"));
        assertEquals(1, image.getIntExtra("id", 0));
        tap(grid.getChildAt(2).findViewById(R.id.imgThm));
        Intent video = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoPriviewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("c.3gp", video.getStringExtra("name"));
    }

    @Test
    public void list11ReadsTheGrantOfTheChosenAppAndShowsTheEmptyText() throws IOException {
        Uri tree = folderOf(".nomedia", "a.jpg");
        install("com.whatsapp", "com.whatsapp.w4b");
        grants().edit().putString("wb_uri", tree.toString()).putBoolean("wb", true).commit();

        WhatsStatus11Activity wa = Robolectric.buildActivity(WhatsStatus11Activity.class).setup().get();
        assertEquals(View.VISIBLE, wa.findViewById(R.id.txt_no_data).getVisibility());
        GbMyApplication.preSelectedWa = "wb";
        WhatsStatus11Activity wb = Robolectric.buildActivity(WhatsStatus11Activity.class).setup().get();
        assertEquals(View.GONE, wb.findViewById(R.id.txt_no_data).getVisibility());
        assertEquals(1, wb.statusAdapter.getItemCount());

        // Deleting a.jpg leaves only .nomedia in the folder, which must count as empty.
        // preSelectedWa is still "wb" here.
        new File(StatusFolderProvider.root, "a.jpg").delete();
        WhatsStatus11Activity onlyNomedia = Robolectric.buildActivity(WhatsStatus11Activity.class).setup().get();
        assertEquals(View.VISIBLE, onlyNomedia.findViewById(R.id.txt_no_data).getVisibility());
    }

    /**
     * The first load has no grant and shows the empty text. The grant is stored while the screen
     * is up, and pause then resume must reload it without recreating the activity.
     */
    @Test
    public void list11ShowsOnResumeAGrantStoredAfterItsFirstLoadFailed() throws IOException {
        install("com.whatsapp");
        ActivityController<WhatsStatus11Activity> screen = Robolectric.buildActivity(WhatsStatus11Activity.class).setup();
        WhatsStatus11Activity list = screen.get();
        assertEquals(View.VISIBLE, list.findViewById(R.id.txt_no_data).getVisibility());
        grants().edit().putString("wa_uri", folderOf("a.jpg").toString()).putBoolean("wa", true).commit();
        screen.pause().resume();
        assertEquals(View.GONE, list.findViewById(R.id.txt_no_data).getVisibility());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView_ss)).getAdapter().getItemCount());
    }

    /**
     * b.jpg already exists in the saved folder, so its preview must receive bchecker TRUE and
     * a.jpg's FALSE. The rows are expected in a, b order.
     */
    @Test
    public void list11MarksStatusesAlreadySaved() throws IOException {
        Uri tree = folderOf("a.jpg", "b.jpg");
        install("com.whatsapp");
        grants().edit().putString("wa_uri", tree.toString()).putBoolean("wa", true).commit();
        write(savedFolder(), "b.jpg", "saved", 0);

        WhatsStatus11Activity list = Robolectric.buildActivity(WhatsStatus11Activity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.recyclerView_ss);
        tap(grid.getChildAt(0).findViewById(R.id.imgThm));
        assertEquals(Boolean.FALSE, shadowOf(list).getNextStartedActivity().getSerializableExtra("bchecker"));
        tap(grid.getChildAt(1).findViewById(R.id.imgThm));
        assertEquals(Boolean.TRUE, shadowOf(list).getNextStartedActivity().getSerializableExtra("bchecker"));
    }

    /**
     * Times in ms: b.mp4 1,000,000 < c.png 2,000,000 < a.jpg 3,000,000. So the expected order is
     * b, c, a. d.JPG (upper-case ending) and e.txt are expected to be skipped even though they are
     * newer.
     */
    @Test
    public void listBelow11ShowsStatusFilesOldestFirstAndOpensThePreview() throws IOException {
        sdk(29);
        File newest = write(statuses, "a.jpg", "a", 3_000_000);
        File oldest = write(statuses, "b.mp4", "b", 1_000_000);
        File middle = write(statuses, "c.png", "c", 2_000_000);
        write(statuses, "d.JPG", "d", 4_000_000);
        write(statuses, "e.txt", "e", 5_000_000);

        ActivityController<WhatsStatusActivity> screen = Robolectric.buildActivity(WhatsStatusActivity.class).setup();
        WhatsStatusActivity list = screen.get();
        assertEquals(View.GONE, list.findViewById(R.id.emptydatatext).getVisibility());
        assertEquals(Arrays.asList(oldest.getPath(), middle.getPath(), newest.getPath()), list.downloadadpter.list);
        RecyclerView grid = list.findViewById(R.id.recyclerwhatsstatus);
        // Row 0 is b.mp4, a video, so it shows the play badge. Row 1 is c.png, an image, so it
        // does not.
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.imgPlay).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(1).findViewById(R.id.imgPlay).getVisibility());

        // Row 2 is a.jpg, the newest. Its preview gets the file path rather than a URI, id 1, and
        // bchecker FALSE because nothing is saved yet.
        tap(grid.getChildAt(2).findViewById(R.id.imgThm));
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(ImagePriviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(newest.getPath(), preview.getStringExtra("pathoffiles"));
        assertEquals(1, preview.getIntExtra("id", 0));
        assertEquals(Boolean.FALSE, preview.getSerializableExtra("bchecker"));

        // Back on the screen, the grid shows the folder as it is now, and then with it emptied.
        assertTrue(oldest.delete());
        File added = write(statuses, "f.jpg", "f", 6_000_000);
        screen.pause().resume();
        // Idling the paused main looper runs anything the resume posted before the adapter and
        // grid are read.
        shadowOf(Looper.getMainLooper()).idle();
        // b.mp4 was deleted and f.jpg (6,000,000 ms) added, giving c, a, f. Row 0 is now c.png, so
        // no play badge.
        assertEquals(Arrays.asList(middle.getPath(), newest.getPath(), added.getPath()), list.downloadadpter.list);
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.imgPlay).getVisibility());
        for (File file : statuses.listFiles()) {
            assertTrue(file.delete());
        }
        // With every file gone, the resume must clear the grid to zero children and show the empty
        // text.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getChildCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.emptydatatext).getVisibility());
    }

    @Test
    public void listBelow11SortsStatusesThatShareTheirTimes() throws IOException {
        sdk(29);
        for (int i = 0; i < 32; i++) {
            write(statuses, "s" + i + ".jpg", "s", 0);
        }
        StatusSupport.timesInListingOrder(statuses, 1, 0);
        List<String> shown = Robolectric.buildActivity(WhatsStatusActivity.class).setup().get().downloadadpter.list;
        assertEquals(32, shown.size());
        assertEquals(0, new File(shown.get(15)).lastModified());
        assertEquals(1000, new File(shown.get(16)).lastModified());
    }

    @Test
    public void listBelow11FallsBackToTheMediaFolderAndMarksSavedOnes() throws IOException {
        sdk(29);
        WhatsStatusActivity empty = Robolectric.buildActivity(WhatsStatusActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptydatatext).getVisibility());

        write(statuses, ".nomedia", "", 0);
        File media = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        File status = write(media, "s.jpg", "s", 0);
        write(savedFolder(), "s.jpg", "s", 0);
        WhatsStatusActivity list = Robolectric.buildActivity(WhatsStatusActivity.class).setup().get();
        assertEquals(Arrays.asList(status.getPath()), list.downloadadpter.list);
        tap(((RecyclerView) list.findViewById(R.id.recyclerwhatsstatus)).getChildAt(0).findViewById(R.id.imgThm));
        assertEquals(Boolean.TRUE, shadowOf(list).getNextStartedActivity().getSerializableExtra("bchecker"));
    }
}
