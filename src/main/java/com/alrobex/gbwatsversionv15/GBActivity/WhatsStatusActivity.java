/*
 * Lists status images and videos directly from fixed folders on external storage and shows their
 * paths, oldest first, in a two-column grid through DownloadAdapter. onCreate picks the folder set
 * from which of two packages are installed, then checkAndFetchList fills stringlist with matching
 * paths. onResume repeats the scan and either reuses or creates the adapter. SortData orders the
 * paths by file modification time, and checkNoMedia tells whether a listing holds more than a lone
 * nomedia entry. Back and the saver button both go through GbFullScreenManager with a listener.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBAdapter.DownloadAdapter;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.R;

import app.listener.WhatsStatusSavedListener;
import app.listener.WhatsStatusCloseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WhatsStatusActivity extends AppCompatActivity {
    public RecyclerView recyclerwhatsstatus;
    public ImageView backimg,imgSaverClick;

    public DownloadAdapter downloadadpter;
    public TextView emptydatatext;
    /**
     * Replaced by a new list on every scan, so an existing adapter must be handed the new
     * reference.
     */
    public List<String> stringlist = new ArrayList<String>();
    /**
     * Any value other than "wa" selects the business folders in checkAndFetchList.
     */
    public String typeWaStatus = "wa";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_status);

        recyclerwhatsstatus = findViewById(R.id.recyclerwhatsstatus);
        backimg = findViewById(R.id.backimg);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(WhatsStatusActivity.this, 2, GridLayoutManager.VERTICAL, false);
        recyclerwhatsstatus.setLayoutManager(gridLayoutManager);

        backimg.setOnClickListener(v -> WhatsStatusActivity.this.onBackPressed());
        emptydatatext = findViewById(R.id.emptydatatext);

        // Must run before checkAndFetchList, which reads typeWaStatus; with neither package
        // installed the default "wa" stays.
        if (appInstalledOrNot("com.whatsapp") && appInstalledOrNot("com.whatsapp.w4b")) {
            typeWaStatus = GbMyApplication.preSelectedWa;
        } else if (appInstalledOrNot("com.whatsapp")) {
            typeWaStatus = "wa";
        } else if (appInstalledOrNot("com.whatsapp.w4b")) {
            typeWaStatus = "wb";
        }
        imgSaverClick = findViewById(R.id.imgSaverClick);
        CustomBgNative.callBannerAmNativOnce(this,findViewById(R.id.framSmall),findViewById(R.id.rlBanner));
        imgSaverClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager.getInstance().showBigAd(WhatsStatusActivity.this, new WhatsStatusSavedListener(WhatsStatusActivity.this));
            }
        });

        checkAndFetchList();
        // No adapter is created when nothing is found here; onResume creates one later if files
        // appear.
        if (stringlist.size() == 0) {
            emptydatatext.setVisibility(View.VISIBLE);
        } else {
            Collections.sort(stringlist, new SortData());
            emptydatatext.setVisibility(View.GONE);
            downloadadpter = new DownloadAdapter(WhatsStatusActivity.this, stringlist);
            recyclerwhatsstatus.setAdapter(downloadadpter);
        }
    }
    @Override
    public void onBackPressed() {
        // Back does not call super here; the ad manager gets a listener that holds this activity
        // and handles what follows.
        GbFullScreenManager.getInstance().showReturnBigAd(WhatsStatusActivity.this,new WhatsStatusCloseListener(this));
    }
    @Override
    public void onResume() {
        super.onResume();
        // checkAndFetchList assigns a new list to stringlist; an existing adapter is handed it
        // before it is notified, also when it is empty.
        checkAndFetchList();
        if (stringlist.size() == 0) {
            emptydatatext.setVisibility(View.VISIBLE);
            if (downloadadpter != null) {
                downloadadpter.list = stringlist;
                downloadadpter.notifyDataSetChanged();
            }
        } else {
            Collections.sort(stringlist, new SortData());
            emptydatatext.setVisibility(View.GONE);
            // The adapter is only created in onCreate when statuses were found then
            if (downloadadpter == null) {
                downloadadpter = new DownloadAdapter(WhatsStatusActivity.this, stringlist);
                recyclerwhatsstatus.setAdapter(downloadadpter);
            } else {
                downloadadpter.list = stringlist;
                downloadadpter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Swallows any exception, which leaves stringlist with whatever was added before it.
     */
    public void checkAndFetchList() {
        stringlist = new ArrayList<String>();
        try {
            if (typeWaStatus.equals("wa")) {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses");
                // listFiles returns null when the folder is missing or cannot be listed, which
                // sends control to the second folder.
                File[] listFile = file.listFiles();

                // The first folder is used only when it lists something other than a lone nomedia
                // file; otherwise the folder under Android/media is tried.
                if (listFile != null && listFile.length > 0 && checkNoMedia(listFile) == Boolean.TRUE) {
                    for (int i = 0; i < listFile.length; i++) {
                        // Only .jpg, .png, .jpeg, .mp4 and .3gp paths are kept, matched
                        // case-sensitively, so a .nomedia entry is dropped here.
                        if (listFile[i].getPath().endsWith(".jpg") || listFile[i].getPath().endsWith(".png") || listFile[i].getPath().endsWith(".jpeg") || listFile[i].getPath().endsWith(".mp4") || listFile[i].getPath().endsWith(".3gp")) {
                            stringlist.add(listFile[i].getPath());
                        }
                    }
                } else {
                    file = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
                    listFile = file.listFiles();
                    if (listFile != null && listFile.length > 0) {
                        if (checkNoMedia(listFile) == Boolean.TRUE) {
                            for (int i = 0; i < listFile.length; i++) {
                                if (listFile[i].getPath().endsWith(".jpg") || listFile[i].getPath().endsWith(".png") || listFile[i].getPath().endsWith(".jpeg") || listFile[i].getPath().endsWith(".mp4") || listFile[i].getPath().endsWith(".3gp")) {
                                    stringlist.add(listFile[i].getPath());
                                }
                            }
                        }
                    }
                }

            } else {
                // Same two-folder fallback as the "wa" branch, using the business folder names.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp Business/Media/.Statuses");
                File[] listFile = file.listFiles();
                if (listFile != null && listFile.length > 0 && checkNoMedia(listFile) == Boolean.TRUE) {
                    for (int i = 0; i < listFile.length; i++) {
                        if (listFile[i].getPath().endsWith(".jpg") || listFile[i].getPath().endsWith(".png") || listFile[i].getPath().endsWith(".jpeg") || listFile[i].getPath().endsWith(".mp4") || listFile[i].getPath().endsWith(".3gp")) {
                            stringlist.add(listFile[i].getPath());
                        }
                    }
                } else {
                    file = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
                    listFile = file.listFiles();
                    if (listFile != null && listFile.length > 0) {
                        if (checkNoMedia(listFile) == Boolean.TRUE) {
                            for (int i = 0; i < listFile.length; i++) {
                                if (listFile[i].getPath().endsWith(".jpg") || listFile[i].getPath().endsWith(".png") || listFile[i].getPath().endsWith(".jpeg") || listFile[i].getPath().endsWith(".mp4") || listFile[i].getPath().endsWith(".3gp")) {
                                    stringlist.add(listFile[i].getPath());
                                }
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
        }
    }

    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = true;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Orders by last-modified time with the oldest first; equal times compare as equal.
     */
    public class SortData implements Comparator<String> {
        /**
         * Private, but the enclosing class can still create it, and that is the only place
         * instances are made.
         */
        private SortData() {
        }

        @Override
        public int compare(String file1, String file2) {
            File filename1 = new File(file1);
            File filename2 = new File(file2);
            // lastModified gives 0 for a file that no longer exists, so such a path sorts first;
            // for example, times 200 and 100 put the 100 file before the 200 one.
            return Long.compare(filename1.lastModified(), filename2.lastModified());
        }
    }


    /**
     * Returns FALSE only for a listing of exactly one entry whose path contains "nomedia"; for
     * example, a listing with .nomedia and a.jpg gives TRUE, and the extension filter then drops
     * the .nomedia entry.
     */
    public Boolean checkNoMedia(File[] listFile) {
        if (listFile != null && listFile.length == 1 && listFile[0].getAbsolutePath().contains("nomedia")) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

}
