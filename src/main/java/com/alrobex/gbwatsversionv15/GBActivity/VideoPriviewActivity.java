/*
 * Plays one video and lets the user save, share or delete it, with the visible buttons chosen from
 * Intent extras read in onCreate. An id of 2 marks an already saved file played from its path and
 * shows share and delete. Any other id shows only the save button, hidden when a copy already
 * exists. On API 30 and above the video is read from a content URI and saved by streaming it into
 * an app-specific folder; below that, DownloadData copies the file path into a folder on external
 * storage. Playback pauses and resumes with the activity and stops before back navigation.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.DeleteVideoClickListener;
import app.listener.DismissPreviewDialogListener;
import app.listener.FinishVideoPreviewListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class VideoPriviewActivity extends AppCompatActivity {

    /**
     * Source file path from the "pathoffiles" extra; after a successful DownloadData copy with id
     * 1 it points to the saved copy.
     */
    public String pathoffiles;

    public TextView txtTitle;
    public ImageView downloadimg;
    public ImageView deleteimg;
    public ImageView shareimg;

    /**
     * The "id" extra, 0 when absent: 2 selects saved-file mode, and 1 enables the below-API-30
     * already-saved check and the post-save update.
     */
    public int idchecker;
    public VideoView videoView;


    /**
     * Content URI string and display name from the "uri" and "name" extras, read only on API 30
     * and above; name11 is also the file name of the saved copy.
     */
    public String uri11;

    public String name11;
    /**
     * The "bchecker" extra, false when absent; below API 30, together with id 1, it marks the
     * video as already saved.
     */
    public Boolean bchecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video);
        pathoffiles = getIntent().getStringExtra("pathoffiles");
        idchecker = getIntent().getIntExtra("id", 0);
        bchecker = getIntent().getBooleanExtra("bchecker", false);

        // Below API 30 these stay null, and each later use of them sits behind the same version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            uri11 = getIntent().getStringExtra("uri");
            name11 = getIntent().getStringExtra("name");

        }

        CustomBgNative.callBannerAmNativOnce(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner));

        videoView = findViewById(R.id.video);
        deleteimg = findViewById(R.id.deleteimg);
        shareimg = findViewById(R.id.shareimg);
        downloadimg = findViewById(R.id.downloadimg);
        txtTitle = findViewById(R.id.txtTitle);

        // Saved files (id 2) play from their path on every API level; other videos use the content
        // URI on API 30 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && idchecker != 2) {
            videoView.setVideoURI(Uri.parse(uri11));
        } else {
            videoView.setVideoPath(pathoffiles);
        }
        // Attaching the MediaController before start gives the standard play and seek bar on
        // touch.
        videoView.setMediaController(new MediaController(this));
        videoView.start();


        if (idchecker == 2) {
            downloadimg.setVisibility(View.GONE);
            shareimg.setVisibility(View.VISIBLE);
            deleteimg.setVisibility(View.VISIBLE);
        } else {


            // On API 30 and above the saved state is read from disk by name; below that it comes
            // from the caller's extras, so a copy saved elsewhere is detected only on the newer
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (isFileExist(name11)) {
                    downloadimg.setVisibility(View.INVISIBLE);
                } else {
                    downloadimg.setVisibility(View.VISIBLE);
                }

            } else {

                if (idchecker == 1 && bchecker) {
                    downloadimg.setVisibility(View.INVISIBLE);
                } else {
                    downloadimg.setVisibility(View.VISIBLE);
                }

            }
            // Share and delete are removed from the layout for unsaved videos, so only saving is
            // offered.
            shareimg.setVisibility(View.GONE);
            deleteimg.setVisibility(View.GONE);
        }
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Builds a confirmation dialog from a custom layout; No and Yes get listeners that
                // receive the dialog, and Yes also receives the activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoPriviewActivity.this);
                View dialogView = LayoutInflater.from(VideoPriviewActivity.this).inflate(R.layout.delete_confirmation_dialog, null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
                TextView btnNo = dialogView.findViewById(R.id.btnNo);
                TextView btnYes = dialogView.findViewById(R.id.btnYes);
                tvTitle.setText("Are you sure you want to delete this video?");

                btnNo.setOnClickListener(new DismissPreviewDialogListener(dialog));
                btnYes.setOnClickListener(new DeleteVideoClickListener(VideoPriviewActivity.this, dialog));


                // A transparent window lets only the dialog layout's own background show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File videoFile = new File(pathoffiles);
                // The authority is the package name plus ".provider", which must match a
                // FileProvider declared for this app; getUriForFile throws for a file outside that
                // provider's configured paths.
                Uri fileProviderUri = FileProvider.getUriForFile(VideoPriviewActivity.this, VideoPriviewActivity.this.getApplicationContext().getPackageName() + ".provider", videoFile);
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("video/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, fileProviderUri);
                startActivity(Intent.createChooser(sharingIntent, "Send Image to..."));
            }
        });
        downloadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // The destination is the app_name folder inside the app-specific external
                        // files directory, created on first save, with name11 as the file name.
                        File parent = new File(getExternalFilesDir(""), getResources().getString(R.string.app_name));

                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        File file1 = new File(parent, name11);
                        File file = new File(file1.toString());
                        file.setWritable(true, false);
                        // Both streams close automatically; the copy uses a 1 KB buffer and ends
                        // when read returns 0 or -1.
                        try (InputStream is = getContentResolver().openInputStream(Uri.parse(uri11));
                             OutputStream os = new FileOutputStream(file)) {
                            byte[] data = new byte[1024];
                            int length;
                            while ((length = is.read(data)) > 0) {
                                os.write(data, 0, length);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            file.delete();
                        }
                        // The save icon is hidden only if the file exists afterwards, so a failed
                        // copy, which is removed, leaves it visible.
                        if (isFileExist(name11)) {
                            downloadimg.setVisibility(View.INVISIBLE);
                        }

                    } else {
                        // Below API 30 the destination is a folder named after the app at the
                        // external storage root, and the file keeps its source name:
                        // "/x/y/clip.mp4" gives "clip.mp4".
                        File path = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));
                        if (!path.exists()) {
                            path.mkdirs();
                        }
                        String sourcePath = pathoffiles;
                        String fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
                        File file1 = new File(path, fileName);
                        // An existing file of that name is treated as already saved, and nothing
                        // is copied.
                        if (file1.exists()) {
                            Toast.makeText(VideoPriviewActivity.this, "Media Already Downloaded...", Toast.LENGTH_SHORT).show();
                        } else {
                            // The copy runs in the background, and the save button is updated
                            // later in onPostExecute.
                            new DownloadData(file1).execute(pathoffiles);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Returns true only if both the app folder and the named file exist under the app-specific
     * external files directory; any exception gives false.
     */
    private boolean isFileExist(String name) {
        try {
            File filename = new File(getExternalFilesDir(""), getResources().getString(R.string.app_name));
            if ((filename.exists()) && new File(filename.getAbsolutePath() + "/" + name).exists()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Creates missing parent folders and the target file, then copies the whole source in one
     * transferFrom from position 0. Opening the FileOutputStream truncates any earlier contents.
     * Channels are closed in finally, and an IOException propagates to the caller, which deletes
     * dst.
     */
    public void copyFile(File src, File dst) throws IOException {
        FileChannel inChannel = null;
        FileChannel outChannel = null;

        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        if (!dst.exists()) {
            dst.createNewFile();
        }

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    /**
     * Stops playback first so the video does not keep running, then hands the back action to
     * GbFullScreenManager with a FinishVideoPreviewListener instead of calling super.
     */
    @Override
    public void onBackPressed() {
        try {
            if (videoView != null) {
                videoView.pause();
                videoView.stopPlayback();
            }
        } catch (Exception ignored) {
        }

        GbFullScreenManager.getInstance().showReturnBigAd(VideoPriviewActivity.this, new FinishVideoPreviewListener(VideoPriviewActivity.this));
    }

    /**
     * Pauses playback along with the activity; errors are ignored so that onPause still reaches
     * super.
     */
    @Override
    public void onPause() {

        try {
            videoView.pause();

        } catch (Exception ignored) {
        }

        super.onPause();

    }

    /**
     * Restarts playback on every resume, including the first one right after onCreate has already
     * called start.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            videoView.start();

        } catch (Exception e) {

        }


    }


    /**
     * Copies a file off the UI thread while a spinner dialog is shown. The result is null on
     * success; a failed copy is removed and its error returned, and onPostExecute reports it.
     */
    public class DownloadData extends AsyncTask<String, String, String> {
        public File file1;
        public ProgressDialog dialog;

        public DownloadData(File file1) {
            this.file1 = file1;
        }

        @Override
        public String doInBackground(String... paths) {
            try {
                copyFile(new File(paths[0]), file1.getAbsoluteFile());
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                file1.delete();
                return e.toString();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is created here on the UI thread and kept in a field so onPostExecute can
            // dismiss it.
            dialog = new ProgressDialog(VideoPriviewActivity.this);
            dialog.setMessage("Downloading Image...!!");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setIndeterminate(true);
            dialog.setProgress(0);
            dialog.show();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            dialog.dismiss();
            if (result != null) {
                Toast.makeText(VideoPriviewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(VideoPriviewActivity.this, "Media Saved Successfully...", Toast.LENGTH_SHORT).show();

            // Only id 1 updates the screen: the save button is hidden, and pathoffiles now names
            // the saved copy. For other ids the button stays visible, and the existence check in
            // the click handler blocks a second copy.
            if (idchecker == 1) {
                downloadimg.setVisibility(View.INVISIBLE);
                pathoffiles = file1.getAbsolutePath();
            }
        }
    }

}
