/*
 * Drives the saved statuses screen under Robolectric. Each test fills the app's saved folder
 * through StatusSupport.write and opens the screen. It then finds the Images and Videos fragments
 * among the activity's fragments and checks their static lists, list cells, started intents,
 * toasts and empty text. Cell buttons are pressed with StatusSupport.tap, deletions go through the
 * confirm dialog, and shares are read back with StatusPreviewTest.shared. setUp resets the shared
 * support state before each test, and tearDown restores the SDK level because some tests lower it.
 */
package com.alrobex.gbwatsversionv15;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alrobex.gbwatsversionv15.GBActivity.ImagePriviewActivity;
import com.alrobex.gbwatsversionv15.GBActivity.SavedStatusActivity;
import com.alrobex.gbwatsversionv15.GBActivity.VideoPriviewActivity;
import com.alrobex.gbwatsversionv15.GBFragment.ImageFragment;
import com.alrobex.gbwatsversionv15.GBFragment.VideoFragment;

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
import java.util.Collections;
import java.util.List;

import static com.alrobex.gbwatsversionv15.StatusSupport.savedFolder;
import static com.alrobex.gbwatsversionv15.StatusSupport.sdk;
import static com.alrobex.gbwatsversionv15.StatusSupport.tap;
import static com.alrobex.gbwatsversionv15.StatusSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The saved statuses screen: Images and Videos tabs over the app folder. */
@RunWith(RobolectricTestRunner.class)
public class SavedStatusTest {

    @Before
    public void setUp() {
        StatusSupport.reset();
    }

    @After
    public void tearDown() {
        sdk(StatusSupport.SDK);
    }

    /**
     * Builds the screen and sets it up to resumed, then calls HomeConfig.idle(10) so that work
     * queued during setup can run before the lists are read.
     */
    private static SavedStatusActivity open() {
        SavedStatusActivity saved = Robolectric.buildActivity(SavedStatusActivity.class).setup().get();
        HomeConfig.idle(10);
        return saved;
    }

    /**
     * Returns the first fragment of the given class held by the activity's fragment manager.
     * Failing with an AssertionError instead of returning null means a missing tab fails right
     * here, not later as a NullPointerException.
     */
    private static <T extends Fragment> T page(SavedStatusActivity saved, Class<T> type) {
        for (Fragment fragment : saved.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The cell's delete button must open a confirm dialog first; the removal only happens through
     * the Yes button of the latest dialog.
     */
    private static void deleteConfirmed(View cell) {
        tap(cell.findViewById(R.id.deleteimg));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
    }

    @Test
    public void tabsListSavedFilesNewestFirstAndOpenShareAndDeleteThem() throws IOException {
        // The files get times of 1,000,000, 2,000,000 and 3,000,000 ms, and n.txt is newest at
        // 4,000,000. The text file must show in neither tab, and y.png must sort ahead of x.jpg
        // because its time is later.
        File older = write(savedFolder(), "x.jpg", "x", 1_000_000);
        File newer = write(savedFolder(), "y.png", "y", 2_000_000);
        File video = write(savedFolder(), "v.mp4", "v", 3_000_000);
        write(savedFolder(), "n.txt", "n", 4_000_000);
        SavedStatusActivity saved = open();
        assertEquals("Images", saved.layouttab.getTabAt(0).getText());
        // Selecting the second tab must move the pager to page 1.
        saved.layouttab.getTabAt(1).select();
        assertEquals(1, saved.pagerview.getCurrentItem());

        RecyclerView images = page(saved, ImageFragment.class).imagelistrecyler;
        // ImageFragment.list is static, so it is read directly and must be [y.png, x.jpg], newest
        // first.
        assertEquals(Arrays.asList(newer.getPath(), older.getPath()), ImageFragment.list);
        // Tapping the first thumbnail must start the image preview with that file's path and id 2.
        tap(images.getChildAt(0).findViewById(R.id.imgThm));
        Intent open = shadowOf(saved).getNextStartedActivity();
        assertEquals(ImagePriviewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(newer.getPath(), open.getStringExtra("pathoffiles"));
        assertEquals(2, open.getIntExtra("id", 0));
        // Row 1 is x.jpg, so the shared stream must read back as its content, x.
        tap(images.getChildAt(1).findViewById(R.id.shareimg));
        assertEquals("x", StatusPreviewTest.shared(saved));
        // Deleting row 0 (y.png) must show the toast, remove the file and leave only x.jpg in the
        // list.
        deleteConfirmed(images.getChildAt(0));
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(newer.exists());
        assertEquals(Collections.singletonList(older.getPath()), ImageFragment.list);

        VideoFragment videos = page(saved, VideoFragment.class);
        assertEquals(Collections.singletonList(video.getPath()), VideoFragment.list);
        // A tap on the whole video cell, not one of its buttons, opens the video preview.
        tap(videos.videolistrecycler.getChildAt(0));
        assertEquals(VideoPriviewActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        tap(videos.videolistrecycler.getChildAt(0).findViewById(R.id.shareimg));
        assertEquals("v", StatusPreviewTest.shared(saved));
        deleteConfirmed(videos.videolistrecycler.getChildAt(0));
        assertFalse(video.exists());
        // Deleting the only video leaves the tab empty, so its empty text must show.
        assertEquals(View.VISIBLE, videos.emptytext.getVisibility());
    }

    @Test
    public void tabsSortSavedFilesThatShareTheirTimes() throws IOException {
        // Writes 32 images and 32 videos, all with time 0, so their order depends only on the
        // times set next.
        for (int i = 0; i < 32; i++) {
            write(savedFolder(), "i" + i + ".jpg", "i", 0);
            write(savedFolder(), "v" + i + ".mp4", "v", 0);
        }
        // StatusSupport gives the files times in listing order. The asserts expect 2000 ms on the
        // first shown entry and 0 on the 32nd, so each tab must sort by time even when many files
        // share a time.
        StatusSupport.timesInListingOrder(savedFolder(), 2, 1, 0);
        open();
        for (List<String> shown : Arrays.asList(ImageFragment.list, VideoFragment.list)) {
            assertEquals(32, shown.size());
            assertEquals(2000, new File(shown.get(0)).lastModified());
            assertEquals(0, new File(shown.get(31)).lastModified());
        }
    }

    @Test
    public void tabsReopenedEmptyShowFilesSavedWhileTheScreenWasAway() throws IOException {
        File image = write(savedFolder(), "x.jpg", "x", 0);
        File video = write(savedFolder(), "v.mp4", "v", 0);
        ActivityController<SavedStatusActivity> earlier = Robolectric.buildActivity(SavedStatusActivity.class).setup();
        HomeConfig.idle(10);
        // deleted from a preview, back on the screen, then the screen is closed
        image.delete();
        video.delete();
        // The first screen is torn down completely after its files are gone, so the next screen
        // starts over an empty folder.
        earlier.pause().resume().pause().stop().destroy();
        ActivityController<SavedStatusActivity> screen = Robolectric.buildActivity(SavedStatusActivity.class).setup();
        HomeConfig.idle(10);
        write(savedFolder(), "y.jpg", "y", 0);
        write(savedFolder(), "w.mp4", "w", 0);
        // Files written after the second screen opened must appear once it is paused and resumed,
        // one in each tab.
        screen.pause().resume();
        assertEquals(1, page(screen.get(), ImageFragment.class).imagelistrecyler.getAdapter().getItemCount());
        assertEquals(1, page(screen.get(), VideoFragment.class).videolistrecycler.getAdapter().getItemCount());
    }

    @Test
    public void tabsWithNothingSavedShowTheEmptyText() {
        SavedStatusActivity saved = open();
        assertEquals(View.VISIBLE, page(saved, ImageFragment.class).emptytext.getVisibility());
        assertEquals(View.VISIBLE, page(saved, VideoFragment.class).emptytext.getVisibility());
    }

    @Test
    public void below11TheTabsReadTheStorageRootFolderAndShareFromIt() throws IOException {
        // The SDK level is lowered first, before anything is written or the screen is opened.
        sdk(29);
        File image = write(savedFolder(), "old.jpg", "old", 0);
        SavedStatusActivity saved = open();
        assertEquals(Collections.singletonList(image.getPath()), ImageFragment.list);
        tap(page(saved, ImageFragment.class).imagelistrecyler.getChildAt(0).findViewById(R.id.shareimg));
        assertEquals("old", StatusPreviewTest.shared(saved));
    }
}
