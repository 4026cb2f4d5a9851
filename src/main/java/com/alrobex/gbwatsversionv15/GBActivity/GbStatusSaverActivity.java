/*
 * Picks which status folder to open from the installed packages, com.whatsapp and
 * com.whatsapp.w4b, and from the Android version, then moves on through a GbFullScreenManager ad
 * with a navigator; the choice dialogs also record the pick in GbMyApplication.preSelectedWa. On
 * API 30 and up, a missing grant sends the tap to openPermissionAllow, which builds a starting
 * folder with fetchWhatsupUriPathFolder and opens the system tree picker; onActivityResult then
 * persists the grant and sets the flag. onActivityResult does not navigate, so after granting, the
 * user taps again to reach the list. The saved-status button skips all of this.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.R;

import app.listener.WhatsStatus11Navigator;
import app.listener.WhatsStatusListNavigator;
import app.listener.SavedStatusNavigator;
import app.listener.StatusSaverFinisher;

import java.io.File;

/**
 * Routes to the status lists. On Android 11+ a persisted document-tree grant is required first.
 * The grant is recorded in "MyPREFERENCES" as a flag under "wa"/"wb" and the tree URI under
 * "wa_uri"/"wb_uri". Below 11 it goes straight to the list navigator.
 */
public class GbStatusSaverActivity extends AppCompatActivity {


    /**
     * Both are set up in onCreate from "MyPREFERENCES"; editor is reused by onActivityResult and
     * committed there.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    /**
     * Records which app the pending tree request is for. openPermissionAllow sets it, and
     * onActivityResult uses it to choose the preference keys. It is kept in the saved state, so a
     * recreation while the picker is open keeps it.
     */
    public String typeWasha = "wa";

    /**
     * Links the picker launch in openPermissionAllow with the check in onActivityResult; results
     * with other request codes are ignored.
     */
    private int REQUEST_CODE_11 = 65;

    /**
     * True when PackageManager finds the named package; NameNotFoundException means it is absent.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Shown on API 30+ when both packages are installed. Each button dismisses the dialog, records
     * its key in preSelectedWa, and then either opens the picker for that key or, when the key's
     * flag is already true, goes to WhatsStatus11Navigator.
     */
    public void chooseAppDialog() {
        Dialog chooseWaDialog = new Dialog(this);
        chooseWaDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        chooseWaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseWaDialog.setContentView(R.layout.dialog_choose_wa);
        chooseWaDialog.setCancelable(true);

        TextView waButton = chooseWaDialog.findViewById(R.id.washaButton);
        TextView waBButton = chooseWaDialog.findViewById(R.id.washaBButton);

        waButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chooseWaDialog.dismiss();
                boolean granted = sharedPreferences.getBoolean("wa", false);
                GbMyApplication.preSelectedWa = "wa";
                if (!granted) {
                    openPermissionAllow("wa");
                } else {
                    GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new WhatsStatus11Navigator(GbStatusSaverActivity.this));
                }

            }
        });
        waBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chooseWaDialog.dismiss();
                GbMyApplication.preSelectedWa = "wb";
                boolean granted = sharedPreferences.getBoolean("wb", false);
                if (!granted) {
                    openPermissionAllow("wb");
                } else {
                    GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new WhatsStatus11Navigator(GbStatusSaverActivity.this));
                }
            }
        });

        try {
            // The dialog is shown only while the activity is not finishing, and any exception from
            // show is ignored, so the tap may simply do nothing.
            if (!isFinishing()) {
                chooseWaDialog.show();
            }
        } catch (Exception e) {
        }


    }

    /**
     * Variant for versions below API 30: no grant flag is checked, and both buttons go to
     * WhatsStatusListNavigator after setting preSelectedWa.
     */
    public void chooseBellow11AppDialog() {
        Dialog chooseWaDialog = new Dialog(this);
        chooseWaDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        chooseWaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseWaDialog.setContentView(R.layout.dialog_choose_wa);
        chooseWaDialog.setCancelable(true);

        TextView waButton = chooseWaDialog.findViewById(R.id.washaButton);
        TextView waBButton = chooseWaDialog.findViewById(R.id.washaBButton);

        waButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chooseWaDialog.dismiss();
                GbMyApplication.preSelectedWa = "wa";
                GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new WhatsStatusListNavigator(GbStatusSaverActivity.this));

            }
        });
        waBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chooseWaDialog.dismiss();
                GbMyApplication.preSelectedWa = "wb";
                GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new WhatsStatusListNavigator(GbStatusSaverActivity.this));

            }
        });

        try {
            if (!isFinishing()) {
                chooseWaDialog.show();
            }
        } catch (Exception e) {
        }


    }


    /**
     * Returns the document-ID part that follows "primary%3A", with each "/" written as "%2F". For
     * "wa" it checks whether <external
     * storage>/Android/media/com.whatsapp/WhatsApp/Media/.Statuses is a directory; if it is, the
     * result is "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses", otherwise
     * "WhatsApp%2FMedia%2F.Statuses". Any other key, "wb" included, takes the second branch with
     * the com.whatsapp.w4b paths, where the space in "WhatsApp Business" is left as it is.
     */
    public String fetchWhatsupUriPathFolder(String whatsup) {
        String folderPath = "";
        if (whatsup.equals("wa")) {
            StringBuilder re = new StringBuilder();
            try {
                re.append(Environment.getExternalStorageDirectory()).append(File.separator).append("Android/media/com.whatsapp/WhatsApp").append(File.separator).append("Media").append(File.separator).append(".Statuses");
                new File(re.toString()).isDirectory();
            } catch (Exception e) {

            }
            if (!new File(re.toString()).isDirectory()) {
                folderPath = "WhatsApp%2FMedia%2F.Statuses";
            } else
                folderPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        } else {

            StringBuilder re = new StringBuilder();
            try {
                re.append(Environment.getExternalStorageDirectory()).append(File.separator).append("Android/media/com.whatsapp.w4b/WhatsApp Business").append(File.separator).append("Media").append(File.separator).append(".Statuses");
            } catch (Exception e) {

            }
            if (!new File(re.toString()).isDirectory()) {
                folderPath = "WhatsApp Business%2FMedia%2F.Statuses";
            } else
                folderPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses";
        }
        return folderPath;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // A cancelled picker or null data writes nothing, so the flag stays false and the next
            // tap opens the picker again.
            if (requestCode == REQUEST_CODE_11 && resultCode == RESULT_OK) {
                if (data != null) {
                    Uri treeUri = data.getData();
                    int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                    // Persisting the grant keeps access to the tree after restarts. If this
                    // throws, the catch below skips the writes, so no flag is set for a grant that
                    // was not kept.
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    // Keys come from typeWasha: "wa" stores "wa_uri" and flag "wa", and "wb"
                    // stores "wb_uri" and "wb". commit writes synchronously before the method
                    // returns.
                    editor.putString(typeWasha + "_uri", treeUri.toString());
                    editor.putBoolean(typeWasha, true);
                    editor.commit();


                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("typeWasha", typeWasha);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open unless StatusSaverFinisher
        // closes it.
        GbFullScreenManager.getInstance().showReturnBigAd(this, new StatusSaverFinisher(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb_status_saver);
        // Restored before any click can use it; on a fresh start the field keeps its "wa" default.
        if (savedInstanceState != null) {
            typeWasha = savedInstanceState.getString("typeWasha", typeWasha);
        }

        // The click handlers read the "wa" and "wb" flags from this file and onActivityResult
        // writes them through editor, so both are set before any view is clickable.
        sharedPreferences = getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        CustomBgNative.callNativeLayoutOnce(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative));

        findViewById(R.id.imgwhatstatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // From API 30 a grant is needed. Both apps installed shows the chooser, a single
                // app checks its own flag, and neither shows a toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (appInstalledOrNot("com.whatsapp") && appInstalledOrNot("com.whatsapp.w4b")) {
                        chooseAppDialog();
                    } else if (appInstalledOrNot("com.whatsapp")) {
                        String whatsup = "wa";
                        boolean granted = sharedPreferences.getBoolean(whatsup, false);
                        if (!granted) {
                            openPermissionAllow(whatsup);
                        } else {
                            GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new WhatsStatus11Navigator(GbStatusSaverActivity.this));
                        }
                    } else if (appInstalledOrNot("com.whatsapp.w4b")) {
                        String whatsup = "wb";
                        boolean granted = sharedPreferences.getBoolean(whatsup, false);
                        if (!granted) {
                            openPermissionAllow(whatsup);
                        } else {
                            GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new WhatsStatus11Navigator(GbStatusSaverActivity.this));
                        }

                    } else {

                        Toast.makeText(GbStatusSaverActivity.this, "App is not installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Below API 30 no grant is checked and the list navigator is used directly.
                    if (appInstalledOrNot("com.whatsapp") && appInstalledOrNot("com.whatsapp.w4b")) {
                        chooseBellow11AppDialog();
                    } else if (appInstalledOrNot("com.whatsapp")) {
                        GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new WhatsStatusListNavigator(GbStatusSaverActivity.this));

                    } else if (appInstalledOrNot("com.whatsapp.w4b")) {
                        GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new WhatsStatusListNavigator(GbStatusSaverActivity.this));
                    } else {
                        Toast.makeText(GbStatusSaverActivity.this, "App is not installed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Saved statuses open whatever the version or the installed apps.
        findViewById(R.id.imgmysavedstatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GbFullScreenManager.getInstance().showBigAd(GbStatusSaverActivity.this, new SavedStatusNavigator(GbStatusSaverActivity.this));
            }
        });
    }


    public void openPermissionAllow(String whatsup) {
        // Set before the picker starts so that onActivityResult stores the grant under this key.
        typeWasha = whatsup;
        // Any exception while building or starting the picker is caught and ignored, and the tap
        // then shows nothing.
        try {
            Intent intent;
            Uri uri;
            StorageManager sm = (StorageManager) getSystemService(STORAGE_SERVICE);
            String folderPath = fetchWhatsupUriPathFolder(whatsup);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                String scheme = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString();
                scheme = scheme.replace("/root/", "/document/");
                uri = Uri.parse(scheme + "%3A" + folderPath);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            } else {
                // Below API 29 the same kind of document URI is built directly on the primary
                // volume of the external storage provider.
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + folderPath);
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
            }
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_11);
        } catch (Exception e) {

        }
    }

}
