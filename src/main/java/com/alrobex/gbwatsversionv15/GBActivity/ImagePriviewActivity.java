/*
 * Previews one media item and offers save, share or delete depending on the intent extras. An id
 * of 2 shows share and delete and hides saving; any other id hides share and delete and shows the
 * save button unless the item is already saved. On Android 11 (API 30) and later the picture is
 * loaded from the "uri" extra and saved by streaming it through the content resolver into an
 * app-named folder in the app's external files dir. Earlier versions use the "pathoffiles" path
 * and copy it on a background DownloadData task into an app-named folder at the external storage
 * root. Both back paths go through the shared full-screen ad manager.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import com.bumptech.glide.Glide;
import app.listener.DismissClickListener;
import app.listener.ImagePreviewCloseListener;
import app.listener.ImagePreviewDeleteClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class ImagePriviewActivity extends AppCompatActivity {
    /**
     * Mode from the "id" extra, 0 when absent: 2 selects share/delete mode, and 1 is the only
     * value for which bchecker can mark the item as saved below API 30.
     */
    public int idchecker;
    /**
     * pathoffiles is the file path used for display in mode 2 or below API 30, for sharing and for
     * the pre-API 30 copy; uri11 and name11 are read only on API 30 and later and stay null
     * otherwise.
     */
    public String pathoffiles, uri11, name11;
    public Boolean bchecker;
    public ImageView viewimg, deleteimg, shareimg, downloadimg;

    /**
     * Copies the content at the URI string in path to <external files dir>/<app_name>/names1, 1024
     * bytes at a time. Every exception is swallowed and a partial copy removed, so on failure the
     * button stays visible and no message appears.
     */
    private void downloadStatus11(String path, String names1) {
        try {
            File sourceFile = new File(getExternalFilesDir(""), getResources().getString(R.string.app_name));
            if (!sourceFile.exists()) {
                sourceFile.mkdirs();
            }
            File destinationFile = new File(sourceFile, names1);
            File f = new File(destinationFile.toString());
            // Makes the destination writable for all users, not just the owner, since ownerOnly is
            // false.
            f.setWritable(true, false);
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(path));
                 OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[1024];
                int len;
                // Copies until read reports no more bytes; a short final chunk is written with its
                // real length, e.g. 2500 bytes go out as 1024, 1024 and 452.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                f.delete();
            }
            // Checks the same folder and name the copy used, so the button hides only when the
            // file really exists; INVISIBLE keeps its layout space.
            if (isFileExist(names1)) {
                downloadimg.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Returns true only when <external files dir>/<app_name>/f exists, e.g. f = "a.jpg" checks
     * .../<app_name>/a.jpg; a missing folder or any exception gives false.
     */
    private boolean isFileExist(String f) {
        boolean isFileExist = false;
        try {
            File sourceFile = new File(getExternalFilesDir(""), getResources().getString(R.string.app_name));
            if (sourceFile.exists()) {
                File downloadFile = new File(sourceFile.getAbsolutePath() + "/" + f);
                if (downloadFile.exists()) {
                    isFileExist = true;
                }
            }
        } catch (Exception e) {

        }
        return isFileExist;
    }

    /**
     * Creates any missing parent folders and an empty destination, then transfers source.size()
     * bytes from position 0 through file channels, replacing any earlier content; an IOException
     * reaches the caller after the finally block closes the channels.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = null;
        FileChannel destination = null;

        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    /**
     * Does not call super, so leaving the screen depends on the ImagePreviewCloseListener passed
     * to showReturnBigAd.
     */
    @Override
    public void onBackPressed() {
        GbFullScreenManager.getInstance().showReturnBigAd(this, new ImagePreviewCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);

        // Missing extras fall back to id 0 and bchecker false, which means download mode with the
        // item treated as unsaved below API 30.
        idchecker = getIntent().getIntExtra("id", 0);
        bchecker = getIntent().getBooleanExtra("bchecker", false);

        CustomBgNative.callBannerAmNativOnce(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner));

        viewimg = findViewById(R.id.image);
        deleteimg = findViewById(R.id.deleteimg);
        shareimg = findViewById(R.id.shareimg);
        downloadimg = findViewById(R.id.downloadimg);
        pathoffiles = getIntent().getStringExtra("pathoffiles");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            uri11 = getIntent().getStringExtra("uri");
            name11 = getIntent().getStringExtra("name");
        }

        if (idchecker == 2) {
            downloadimg.setVisibility(View.GONE);
            shareimg.setVisibility(View.VISIBLE);
            deleteimg.setVisibility(View.VISIBLE);
        } else {
            // Decides whether the item is already saved: on API 30+ by looking for name11 in the
            // app folder, below that only id 1 with bchecker true counts. For example, id 0 on API
            // 29 always shows the download button.
            boolean isAvailable = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                isAvailable = isFileExist(name11);
            } else {
                if (idchecker == 1) {
                    if (bchecker) {
                        isAvailable = true;
                    } else {
                        isAvailable = false;
                    }
                } else {
                    isAvailable = false;
                }
            }
            if (isAvailable) {
                downloadimg.setVisibility(View.INVISIBLE);
            } else {
                downloadimg.setVisibility(View.VISIBLE);
            }

            shareimg.setVisibility(View.GONE);
            deleteimg.setVisibility(View.GONE);
        }

        // API 30+ loads from the content URI except in mode 2, which, like older versions, loads
        // from the file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && idchecker != 2) {
            Glide.with(ImagePriviewActivity.this).load(uri11).into(viewimg);
        } else
            Glide.with(ImagePriviewActivity.this).load(pathoffiles).into(viewimg);

        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        deleteimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the confirmation from a custom layout; No only dismisses, and Yes hands
                // the activity and dialog to ImagePreviewDeleteClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(ImagePriviewActivity.this);
                View view = LayoutInflater.from(ImagePriviewActivity.this).inflate(R.layout.delete_confirmation_dialog, null);
                builder.setView(view);
                final AlertDialog dialog = builder.create();
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView btnNo = view.findViewById(R.id.btnNo);
                TextView btnYes = view.findViewById(R.id.btnYes);

                tvTitle.setText("Are you sure you want to delete this image?");

                btnNo.setOnClickListener(new DismissClickListener(dialog));
                btnYes.setOnClickListener(new ImagePreviewDeleteClickListener(ImagePriviewActivity.this, dialog));

                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        shareimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File imageFileToShare = new File(pathoffiles);
                // FileProvider builds a content URI under the authority <package name>.provider;
                // that authority must be declared with a path covering this file, or getUriForFile
                // throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(ImagePriviewActivity.this, ImagePriviewActivity.this.getApplicationContext().getPackageName() + ".provider", imageFileToShare);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType((pathoffiles.contains(".jpg")) ? "image/*" : "video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Send Image to..."));
            }
        });
        downloadimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // On API 30+ the content URI is streamed into app storage by downloadStatus11,
                    // which runs here on the main thread.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        downloadStatus11(uri11, name11);
                    } else {
                        File rootPath = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));
                        if (!rootPath.exists()) {
                            rootPath.mkdirs();
                        }

                        // The saved file keeps the source's name after its last slash, e.g.
                        // "/a/b/c.jpg" saves as <app_name>/c.jpg.
                        String filename = pathoffiles.substring(pathoffiles.lastIndexOf("/") + 1);
                        File file = new File(rootPath, filename);
                        // An existing file of that name is never overwritten; the user is only
                        // told it is already saved.
                        if (file.exists()) {
                            Toast.makeText(ImagePriviewActivity.this, "Media Already Downloaded...", Toast.LENGTH_SHORT).show();
                        } else {
                            // The copy runs on DownloadData so file I/O stays off the main thread;
                            // the source path is its single argument.
                            new DownloadData(file).execute(pathoffiles);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Copies the file off the main thread. onPreExecute creates the progress dialog, and
     * onPostExecute on the main thread relies on it being non-null. A failed copy is removed and
     * its error returned, and onPostExecute reports it.
     */
    public class DownloadData extends AsyncTask<String, String, String> {
        public File file1;
        public ProgressDialog dialog;

        public DownloadData(File file) {
            file1 = file;
        }

        /**
         * Only strings[0] is used; a null return is the success signal that onPostExecute checks.
         */
        @Override
        public String doInBackground(String... strings) {
            try {
                copyFile(new File(strings[0]), file1.getAbsoluteFile());
            } catch (IOException e) {
                e.printStackTrace();
                file1.delete();
                return e.toString();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            if (s != null) {
                Toast.makeText(ImagePriviewActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(ImagePriviewActivity.this, "Media Saved Successfully...", Toast.LENGTH_SHORT).show();
            // Only mode 1 hides the button and repoints pathoffiles at the saved copy.
            if(idchecker==1){
                downloadimg.setVisibility(View.INVISIBLE);
                pathoffiles=file1.getAbsolutePath();
            }
        }

        /**
         * Indeterminate spinner with no real progress, shown before the copy starts; this same
         * instance is dismissed in onPostExecute.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(ImagePriviewActivity.this);
            dialog.setMessage("Downloading Image...!!");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setIndeterminate(true);
            dialog.setProgress(0);
            dialog.show();
        }
    }

}
