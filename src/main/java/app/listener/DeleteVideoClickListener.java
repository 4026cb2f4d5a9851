/*
 * Deletes the previewed video after the user confirms in a dialog, then closes the preview
 * activity.
 */
package app.listener;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.alrobex.gbwatsversionv15.GBActivity.VideoPriviewActivity;
import com.alrobex.gbwatsversionv15.R;

import java.io.File;

import androidx.appcompat.app.AlertDialog;

public final class DeleteVideoClickListener implements View.OnClickListener {
    public final VideoPriviewActivity owner;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // RESULT_OK is set whether or not a file is actually deleted below.
        owner.setResult(Activity.RESULT_OK);
        // When idchecker is 1 and bchecker is true, the copy in the app-named folder is removed.
        // Otherwise pathoffiles itself is deleted.
        if (owner.idchecker == 1 && owner.bchecker) {
            try {
                File dir;
                // From API 30 the folder sits under the app-specific external files directory.
                // Before that it sits at the root of external storage. In both cases it is named
                // after app_name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    dir = new File(owner.getExternalFilesDir("") + File.separator + owner.getResources().getString(R.string.app_name));
                } else {
                    dir = new File(Environment.getExternalStorageDirectory() + File.separator + owner.getResources().getString(R.string.app_name));
                }
                if (!dir.exists())
                    dir.mkdirs();
                // Only the part after the last slash is kept, so "/a/b/clip.mp4" becomes clip.mp4
                // inside dir. A path with no slash is used whole.
                File source = new File(dir, owner.pathoffiles.substring(owner.pathoffiles.lastIndexOf("/") + 1));
                // The activity finishes only when that file existed. The result of delete is not
                // checked.
                if (source.exists()) {
                    source.delete();
                    owner.finish();
                }
            } catch (Exception ignored) {

            }
        } else {
            try {
                new File(owner.pathoffiles).delete();
                owner.finish();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    public DeleteVideoClickListener(VideoPriviewActivity owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
