/*
 * Exercises the image and video preview screens under Robolectric. A status that is not yet saved
 * comes either as a document uri from StatusFolderProvider or, at API 29, as a plain path under
 * external storage. Saving must copy it into StatusSupport.savedFolder() and hide the save button.
 * Saved statuses open with id 2, and their share and delete buttons are checked through the
 * chooser intent and the confirm dialog. read and shared are also used by SavedStatusTest to check
 * what a share sends.
 */
package com.alrobex.gbwatsversionv15;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.alrobex.gbwatsversionv15.GBActivity.ImagePriviewActivity;
import com.alrobex.gbwatsversionv15.GBActivity.VideoPriviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import static com.alrobex.gbwatsversionv15.StatusSupport.app;
import static com.alrobex.gbwatsversionv15.StatusSupport.savedFolder;
import static com.alrobex.gbwatsversionv15.StatusSupport.sdk;
import static com.alrobex.gbwatsversionv15.StatusSupport.tap;
import static com.alrobex.gbwatsversionv15.StatusSupport.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image and video previews: save a status, or share and delete a saved one. */
@RunWith(RobolectricTestRunner.class)
public class StatusPreviewTest {
    /**
     * Paired by index with NAMES: the image preview gets a.jpg and the video preview gets b.mp4.
     */
    private static final List<Class<? extends Activity>> PREVIEWS = Arrays.asList(ImagePriviewActivity.class, VideoPriviewActivity.class);
    private static final List<String> NAMES = Arrays.asList("a.jpg", "b.mp4");

    @Before
    public void setUp() {
        StatusSupport.reset();
    }

    @After
    public void tearDown() {
        sdk(StatusSupport.SDK);
    }

    private static Activity open(Class<? extends Activity> screen, Intent extras) {
        // Copies the extras into an intent aimed at the given screen, then sets that screen up to
        // resumed.
        return Robolectric.buildActivity(screen, new Intent(app(), screen).putExtras(extras)).setup().get();
    }

    /**
     * Reads at most 256 bytes in a single read and closes the stream, which is enough for the
     * short test contents. An empty stream returns -1, which Math.max turns into an empty string.
     */
    static String read(InputStream in) throws IOException {
        byte[] bytes = new byte[256];
        int length = in.read(bytes);
        in.close();
        return new String(bytes, 0, Math.max(length, 0));
    }

    /** The shared file's content, read back through the uri that the chooser got. */
    static String shared(Activity activity) throws IOException {
        // The share must have started a chooser. Its wrapped intent carries the stream uri, which
        // must belong to the app's own provider, and the content is read back through the
        // resolver.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.alrobex.gbwatsversionv15.provider", stream.getAuthority());
        return read(app().getContentResolver().openInputStream(stream));
    }

    @Test
    public void previewsSaveTheStatusFromItsUriAndThenShowItSaved() throws IOException {
        // The files go into a folder named granted under the app's files dir, which the provider
        // then serves as the status folder.
        File folder = new File(app().getFilesDir(), "granted");
        for (String name : NAMES) {
            write(folder, name, "status " + name, 0);
        }
        StatusFolderProvider.register(folder);
        for (int i = 0; i < 2; i++) {
            // uri points at the document and name is the file name to save under. With id 1 and
            // bchecker false, the save button must show and share must stay hidden.
            Intent extras = new Intent().putExtra("uri", StatusFolderProvider.document(NAMES.get(i)).toString())
                    .putExtra("name", NAMES.get(i)).putExtra("id", 1).putExtra("bchecker", false);
            Activity preview = open(PREVIEWS.get(i), extras);
            View save = preview.findViewById(R.id.downloadimg);
            assertEquals(View.VISIBLE, save.getVisibility());
            assertEquals(View.GONE, preview.findViewById(R.id.shareimg).getVisibility());
            tap(save);
            // After a save the button goes invisible and the copy in the saved folder holds the
            // status content. Opening the same extras again must show the status as already saved.
            assertEquals(View.INVISIBLE, save.getVisibility());
            assertEquals("status " + NAMES.get(i), read(new java.io.FileInputStream(new File(savedFolder(), NAMES.get(i)))));
            assertEquals(View.INVISIBLE, open(PREVIEWS.get(i), extras).findViewById(R.id.downloadimg).getVisibility());
        }
    }

    @Test
    public void previewsBelow11CopyTheStatusFileOnceAndTrustTheSavedFlag() throws IOException {
        sdk(29);
        // AsyncTasks run inline, so the copy has finished by the time tap returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File gone = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/gone.mp4");
        // The path points at a status file that was never written, so the save must fail with a
        // toast, make no copy and keep the button visible.
        Activity missing = open(VideoPriviewActivity.class, new Intent().putExtra("pathoffiles", gone.getPath()).putExtra("id", 1));
        tap(missing.findViewById(R.id.downloadimg));
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(savedFolder(), "gone.mp4").exists());
        assertEquals(View.VISIBLE, missing.findViewById(R.id.downloadimg).getVisibility());
        File status = write(new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses"), "v.mp4", "video", 0);
        Intent extras = new Intent().putExtra("pathoffiles", status.getPath()).putExtra("id", 1).putExtra("bchecker", false);
        VideoPriviewActivity video = (VideoPriviewActivity) open(VideoPriviewActivity.class, extras);
        tap(video.findViewById(R.id.downloadimg));
        assertEquals("Media Saved Successfully...", ShadowToast.getTextOfLatestToast());
        File copy = new File(savedFolder(), "v.mp4");
        assertEquals("video", read(new java.io.FileInputStream(copy)));
        // The screen's pathoffiles must now point at the copy instead of the status file.
        assertEquals(copy.getAbsolutePath(), video.pathoffiles);
        assertEquals(View.INVISIBLE, video.findViewById(R.id.downloadimg).getVisibility());

        // With the same extras the image preview finds the copy already there and reports it as
        // downloaded. With bchecker true, the save button starts out hidden.
        tap(open(ImagePriviewActivity.class, extras).findViewById(R.id.downloadimg));
        assertEquals("Media Already Downloaded...", ShadowToast.getTextOfLatestToast());
        extras.putExtra("bchecker", true);
        assertEquals(View.INVISIBLE, open(ImagePriviewActivity.class, extras).findViewById(R.id.downloadimg).getVisibility());
    }

    @Test
    public void savedPreviewsShareThroughTheProviderAndDeleteAfterConfirming() throws IOException {
        for (int i = 0; i < 2; i++) {
            File saved = write(savedFolder(), NAMES.get(i), "saved " + i, 0);
            // With id 2 the file opens as saved, so there is no save button, only share and
            // delete.
            Activity preview = open(PREVIEWS.get(i), new Intent().putExtra("pathoffiles", saved.getPath()).putExtra("id", 2));
            assertEquals(View.GONE, preview.findViewById(R.id.downloadimg).getVisibility());
            tap(preview.findViewById(R.id.shareimg));
            assertEquals("saved " + i, shared(preview));

            tap(preview.findViewById(R.id.deleteimg));
            Dialog confirm = ShadowDialog.getLatestDialog();
            // No must dismiss the dialog and keep the file. Only the second delete, confirmed with
            // Yes, removes the file and finishes the preview.
            tap(confirm.findViewById(R.id.btnNo));
            assertFalse(confirm.isShowing());
            assertTrue(saved.exists());
            tap(preview.findViewById(R.id.deleteimg));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
            assertFalse(saved.exists());
            assertTrue(preview.isFinishing());
        }
    }
}
