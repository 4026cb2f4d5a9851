/*
 * Shows the status media found under a folder the user granted through the Storage Access
 * Framework, as a two-column grid of thumbnails. The granted tree URI is read from shared
 * preferences under the key typeWaStatus plus "_uri", where onCreate picks typeWaStatus from which
 * of two packages are installed. getPathFromSdcard checks the tree and lists its children as
 * DocumentFile objects. fetchStatusForWhas and refresh11Adapter turn those children into
 * ModelStatusSaver entries in wa11StatusList. The inner StatusMix11Adapter draws each entry with
 * Glide and routes taps, like the back and saver buttons, through GbFullScreenManager with a
 * listener.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.FileUtil;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.ModelData.ModelStatusSaver;
import com.alrobex.gbwatsversionv15.R;

import app.listener.SavedStatusBgClosedListener;
import app.listener.VideoOrImagePreviewListener;
import app.listener.WhatsStatus11CloseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WhatsStatus11Activity extends AppCompatActivity {
    public ImageView imgSaverClick;
    public TextView messageTextView;

    public SharedPreferences sharedpreferences;
    /**
     * Prefix of the preferences key for the granted folder; it stays "wa" when neither checked
     * package is installed.
     */
    public String typeWaStatus = "wa";
    public RecyclerView recyclerView;

    /**
     * Replaced by a new list on each fetch or refresh; the adapter keeps a reference to whichever
     * list it was last given, not a copy.
     */
    public List<ModelStatusSaver> wa11StatusList = new ArrayList<>();
    /**
     * Builds the list from scratch and always installs a new adapter, unlike refresh11Adapter,
     * which reuses an existing one when results exist.
     */
    private void fetchStatusForWhas(Uri uri) {
        wa11StatusList = new ArrayList<>();
        try {
            // When getPathFromSdcard returns null, files.length throws inside the inner try and
            // that exception is swallowed, so the list stays empty and the no-data message shows;
            // a failure partway keeps the entries added so far.
            DocumentFile[] files = getPathFromSdcard(uri);
            try {
                for (int i = 0; i < files.length; i++) {
                    // Entries whose URI string contains ".nomedia" are skipped before any
                    // conversion to a File.
                    if (!files[i].getUri().toString().contains(".nomedia")) {
                        File originalFile = FileUtil.getFile(this, files[i].getUri());
                        ModelStatusSaver newData = new ModelStatusSaver(originalFile, originalFile.getName(), originalFile.getAbsolutePath(), files[i].getUri());
                        // Only paths ending exactly in .jpg, .mp4 or .3gp are kept; for example
                        // a.png or A.JPG is dropped.
                        if (originalFile.getAbsolutePath().endsWith(".jpg") || originalFile.getAbsolutePath().endsWith(".mp4") || originalFile.getAbsolutePath().endsWith(".3gp")) {
                            wa11StatusList.add(newData);
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (wa11StatusList.size() <= 0) {
                messageTextView.setVisibility(View.VISIBLE);
            } else {
                messageTextView.setVisibility(View.GONE);
            }
            statusAdapter = new StatusMix11Adapter(wa11StatusList);
            recyclerView.setAdapter(statusAdapter);
        } catch (Exception e) {
            // Any failure outside the listing loop only shows the message; the grid keeps whatever
            // adapter it had.
            messageTextView.setVisibility(View.VISIBLE);
        }
    }

    // Lists the children of the granted tree URI when it exists, is a directory and may be read and written.
    public DocumentFile[] getPathFromSdcard(Uri folderUri) {
        DocumentFile documentFile = null;
        int i;
        // fromTreeUri is only called on API 21 and above; below that documentFile stays null and
        // the method returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            documentFile = DocumentFile.fromTreeUri(this, folderUri);
        }
        if (documentFile != null) {
            ContentResolver resolver = getContentResolver();
            Cursor c = null;
            boolean exists = false;
            try {
                // The folder counts as existing only when the provider returns at least one row
                // for its document ID; a failed query leaves exists false.
                c = resolver.query(documentFile.getUri(), new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                if (c.getCount() > 0) {
                    exists = true;
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                closeQuietly(c);
            }
            boolean isDirectory;
            if (exists) {
                // The tree root must report the directory MIME type, and the app must hold read
                // permission on it, before writability is checked.
                isDirectory = DocumentsContract.Document.MIME_TYPE_DIR.equals(getRawType(this, documentFile.getUri()));
                if (isDirectory && this.checkCallingOrSelfUriPermission(documentFile.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(getRawType(this, documentFile.getUri()))) {
                    boolean writable = false;
                    // Writability needs write permission plus one provider flag: delete support,
                    // create support on a directory, or write support. For example, a directory
                    // whose flags hold only FLAG_DIR_SUPPORTS_CREATE counts as writable.
                    if (this.checkCallingOrSelfUriPermission(documentFile.getUri(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                        String type = getRawType(this, documentFile.getUri());
                        ContentResolver flagsResolver = this.getContentResolver();
                        long value = 0;
                        Cursor flagsCursor = null;
                        try {
                            flagsCursor = flagsResolver.query(documentFile.getUri(), new String[]{DocumentsContract.Document.COLUMN_FLAGS}, null, null, null);
                            if (flagsCursor.moveToFirst() && !flagsCursor.isNull(0)) {
                                value = flagsCursor.getLong(0);
                            }
                        } catch (Exception e2) {
                            Log.w("DocumentFile", "Failed query: " + e2);
                        } finally {
                            closeQuietly(flagsCursor);
                        }
                        // The DocumentsContract flag constants are ints, so only the low 32 bits
                        // matter for the masks below.
                        int flags = (int) value;
                        if (!TextUtils.isEmpty(type) && (((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) || ((DocumentsContract.Document.MIME_TYPE_DIR.equals(type) && (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) || (!TextUtils.isEmpty(type) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0)))) {
                            writable = true;
                        }
                    }
                    // Without write access no children are listed and the method returns null,
                    // even when the folder is readable.
                    if (writable) {
                        ContentResolver contentResolver = this.getContentResolver();
                        Uri documentUri = documentFile.getUri();
                        // Children are queried through the tree, then each child ID is turned back
                        // into a document URI under the same tree.
                        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, DocumentsContract.getDocumentId(documentUri));
                        ArrayList<Uri> results = new ArrayList<>();
                        Cursor cursor = null;
                        try {
                            cursor = contentResolver.query(childrenUri, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                            while (cursor.moveToNext()) {
                                results.add(DocumentsContract.buildDocumentUriUsingTree(documentFile.getUri(), cursor.getString(0)));
                            }
                        } catch (Exception e3) {
                            Log.w("DocumentFile", "Failed query: " + e3);
                        } finally {
                            closeQuietly(cursor);
                        }
                        // If the child query failed, results holds only what was read before the
                        // failure, possibly nothing, and an empty array is returned rather than
                        // null.
                        Uri[] result = results.toArray(new Uri[results.size()]);
                        DocumentFile[] resultFiles = new DocumentFile[result.length];
                        for (i = 0; i < result.length; i++) {
                            // Each child is wrapped as a single document with the same context.
                            resultFiles[i] = DocumentFile.fromSingleUri(this, result[i]);
                        }
                        return resultFiles;
                    }
                }
            }
        }
        // Null means the tree is missing, is not a directory, or lacks read or write access, or
        // the API level is below 21.
        return null;
    }

    /**
     * Closes a cursor that may be null and ignores close errors, so the finally blocks that call
     * it cannot throw.
     */
    private static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }

    // The document's MIME type as the provider reports it, or null when the query fails.
    private static String getRawType(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null);
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }


    /**
     * Rescans the same way as fetchStatusForWhas, but keeps the current adapter when results
     * exist; onResume calls it.
     */
    public void refresh11Adapter(Uri folderUri){
        wa11StatusList = new ArrayList<>();
        try {
            DocumentFile[] files = getPathFromSdcard(folderUri);
            try {
                for (int i = 0; i < files.length; i++) {
                    if (!files[i].getUri().toString().contains(".nomedia")) {
                        File originalFile = FileUtil.getFile(this, files[i].getUri());
                        ModelStatusSaver newData = new ModelStatusSaver(originalFile, originalFile.getName(), originalFile.getAbsolutePath(), files[i].getUri());
                        if (originalFile.getAbsolutePath().endsWith(".jpg") || originalFile.getAbsolutePath().endsWith(".mp4") || originalFile.getAbsolutePath().endsWith(".3gp")) {
                            wa11StatusList.add(newData);
                        }
                    }
                }
            } catch (Exception e) {
            }
            if (wa11StatusList == null) {
                messageTextView.setVisibility(View.VISIBLE);
                wa11StatusList = new ArrayList<>();
                statusAdapter = new StatusMix11Adapter(wa11StatusList);
            } else if (wa11StatusList.size() <= 0) {
                messageTextView.setVisibility(View.VISIBLE);
                wa11StatusList = new ArrayList<>();
                statusAdapter = new StatusMix11Adapter(wa11StatusList);
            } else {
                messageTextView.setVisibility(View.GONE);
                // The existing adapter gets the new list and is notified. The early return skips
                // setAdapter, which keeps the grid's current adapter. Without one, a new adapter
                // shows the list.
                if (statusAdapter != null) {
                    statusAdapter.setNewList(wa11StatusList);
                    statusAdapter.notifyDataSetChanged();
                    return;
                }
                statusAdapter = new StatusMix11Adapter(wa11StatusList);
            }
            // Reached only for the empty case and when no adapter existed yet.
            recyclerView.setAdapter(statusAdapter);
        } catch (Exception e) {
            messageTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * True when PackageManager finds the package name; NameNotFoundException gives false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
    @Override
    public void onBackPressed() {
        // Back does not call super here; the ad manager gets a listener that holds this activity
        // and handles what follows.
        GbFullScreenManager.getInstance().showReturnBigAd(WhatsStatus11Activity.this,new WhatsStatus11CloseListener(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_status11);
        // The back image goes through the same ad path as the system back button.
        findViewById(R.id.backimg).setOnClickListener(v -> WhatsStatus11Activity.this.onBackPressed());
        sharedpreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        messageTextView = findViewById(R.id.txt_no_data);
        recyclerView = findViewById(R.id.recyclerView_ss);
        imgSaverClick = findViewById(R.id.imgSaverClick);
        imgSaverClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(WhatsStatus11Activity.this, new SavedStatusBgClosedListener(WhatsStatus11Activity.this));
            }
        });

        CustomBgNative.callBannerAmNativOnce(this,findViewById(R.id.framSmall),findViewById(R.id.rlBanner));
        // When both packages are installed, the app-wide choice in GbMyApplication.preSelectedWa
        // decides; otherwise the installed one is used, and with neither the default "wa" remains.
        if (!appInstalledOrNot("com.whatsapp") || !appInstalledOrNot("com.whatsapp.w4b")) {
            if (appInstalledOrNot("com.whatsapp")) {
                typeWaStatus = "wa";
            } else if (appInstalledOrNot("com.whatsapp.w4b")) {
                typeWaStatus = "wb";
            }
        } else {
            typeWaStatus = GbMyApplication.preSelectedWa;
        }
        // Example: typeWaStatus "wb" reads key "wb_uri"; a missing key gives an empty string,
        // which is parsed as it is.
        String uri = sharedpreferences.getString(typeWaStatus + "_uri", "");

        // The layout manager is set before the first fetch attaches an adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        fetchStatusForWhas(Uri.parse(uri));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first launch scans twice; when results
        // exist, the second pass reuses the adapter made by the first.
        refresh11Adapter(Uri.parse(sharedpreferences.getString(typeWaStatus + "_uri", "")));
    }

    public StatusMix11Adapter statusAdapter;

    /**
     * Holds the list it is given without copying it; setNewList swaps the list without notifying.
     */
    public class StatusMix11Adapter extends RecyclerView.Adapter<StatusMix11Adapter.ViewHolder> {

        public List<ModelStatusSaver> allStatusList;

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView imgPlay;
            public ImageView imgThm;

            public ViewHolder(View view) {
                super(view);
                this.imgThm = view.findViewById(R.id.imgThm);
                this.imgPlay = view.findViewById(R.id.imgPlay);
            }
        }

        public StatusMix11Adapter(List<ModelStatusSaver> statusInfoList) {
            this.allStatusList = statusInfoList;
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.data_layout, viewGroup, false));
        }

        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            final ModelStatusSaver status = this.allStatusList.get(position);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(WhatsStatus11Activity.this);
            // Thumbnails load straight from the content URI, so display does not depend on the
            // File built during the scan.
            requestManager.as(Drawable.class).load(status.getUri()).into(viewHolder.imgThm);
            // The play icon depends on the ending of the URI string, while the scan filtered on
            // the File path.
            if (status.getUri().toString().endsWith(".mp4") || status.getUri().toString().endsWith(".3gp")) {
                viewHolder.imgPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgPlay.setVisibility(View.GONE);
            }
            // A status counts as saved when a file with its title already exists in the app-named
            // folder under the external files directory; that folder is created if missing.
            Boolean alreadySaved = Boolean.FALSE;
            try {
                File file = new File(WhatsStatus11Activity.this.getExternalFilesDir("") + File.separator + WhatsStatus11Activity.this.getResources().getString(R.string.app_name));
                String title = status.getTitle();
                if (!file.exists()) {
                    file.mkdirs();
                }
                File file2 = new File(WhatsStatus11Activity.this.getExternalFilesDir("") + File.separator + WhatsStatus11Activity.this.getResources().getString(R.string.app_name));
                if (!file2.exists()) {
                    file2.mkdirs();
                }
                if (new File(file2, title).exists()) {
                    alreadySaved = Boolean.TRUE;
                }
            } catch (Exception e) {
            }

            // The saved state is captured at bind time, so a tap reports the folder as it was at
            // the last bind.
            final Boolean finalAlreadySaved = alreadySaved;
            viewHolder.imgThm.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The preview opens through the ad manager's listener, which is given this
                    // status and its saved state.
                    GbFullScreenManager.getInstance().showBigAd(WhatsStatus11Activity.this,new VideoOrImagePreviewListener(WhatsStatus11Activity.this,status,finalAlreadySaved));
                }
            });
        }

        public int getItemCount() {
            return this.allStatusList.size();
        }

        /**
         * Only replaces the reference; the caller must then call notifyDataSetChanged, as
         * refresh11Adapter does.
         */
        public void setNewList(List<ModelStatusSaver> statusInfoList) {
            this.allStatusList = statusInfoList;
        }
    }
}
