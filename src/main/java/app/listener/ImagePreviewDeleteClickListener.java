/*
 * On a click, closes the dialog, sets RESULT_OK on ImagePriviewActivity and then deletes a file,
 * finishing the activity afterwards. When idchecker is 1 and bchecker is true it removes the copy
 * with the same file name inside the app-name folder; otherwise it deletes the file at pathoffiles
 * itself.
 */
package app.listener;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.alrobex.gbwatsversionv15.GBActivity.ImagePriviewActivity;
import com.alrobex.gbwatsversionv15.R;

import java.io.File;

public final class ImagePreviewDeleteClickListener implements View.OnClickListener {
    public final ImagePriviewActivity owner;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Set before any deletion, so the caller gets RESULT_OK even when nothing is deleted.
        owner.setResult(Activity.RESULT_OK);
        if (owner.idchecker == 1 && owner.bchecker) {
            try {
                File file;
                // From Android 11 (API 30) onward the folder is under the app-specific external
                // files directory; earlier versions use the shared external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    file = new File(owner.getExternalFilesDir("") + File.separator
                            + owner.getResources().getString(R.string.app_name));
                } else {
                    file = new File(Environment.getExternalStorageDirectory() + File.separator
                            + owner.getResources().getString(R.string.app_name));
                }
                if (!file.exists()) {
                    file.mkdirs();
                }
                String pathoffiles = owner.pathoffiles;
                // Only the last path segment is kept, e.g. "/a/b/photo.jpg" gives "photo.jpg",
                // which is then looked up inside the app-name folder.
                String fileName = pathoffiles.substring(pathoffiles.lastIndexOf("/") + 1);
                File savedFile = new File(file, fileName);
                // The activity finishes only when the saved copy existed; otherwise the dialog
                // closes and the preview stays open.
                if (savedFile.exists()) {
                    savedFile.delete();
                    owner.finish();
                }
            } catch (Exception e) {
                // failures while deleting the saved copy are ignored
            }
        } else {
            try {
                // The activity finishes whenever delete returns without throwing, whether or not a
                // file was actually removed.
                new File(owner.pathoffiles).delete();
                owner.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ImagePreviewDeleteClickListener(ImagePriviewActivity owner, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
