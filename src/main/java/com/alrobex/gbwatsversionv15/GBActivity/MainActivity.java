/*
 * Serves as the home screen, wiring each button either to the shared full-screen ad manager or to
 * a system intent for rating, sharing or the privacy page. The start button first runs a storage
 * permission check. When both permissions are already held it continues through showBigAd with
 * MainStatusToOldListener. When they are not, the system prompt is shown, and
 * onRequestPermissionsResult continues on a grant with a different listener, MainToOldListener. A
 * denial that the system will no longer prompt for opens a dialog leading to the app's settings
 * page.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.GbMyApplication;
import com.alrobex.gbwatsversionv15.R;

import app.listener.MainExitListener;
import app.listener.MainStatusToOldListener;
import app.listener.MainListAppMoreListener;
import app.listener.MainToOldListener;

public class MainActivity extends AppCompatActivity {

    /**
     * Returns true only when both storage permissions can be used right away. On false it has just
     * launched the system prompt, and the answer arrives later in onRequestPermissionsResult, so
     * callers must not go on by themselves.
     */
    public boolean askPermissions() {
        String[] PERMISSIONS = {
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"

        };
        // Before API 23 these permissions are granted at install time, so there is no runtime
        // state to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // If either permission is missing, both are requested together.
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, PERMISSIONS[1]) != PackageManager.PERMISSION_GRANTED) {
            // Request code 23 must match the check in onRequestPermissionsResult, or a grant there
            // will never lead to the next screen.
            ActivityCompat.requestPermissions(this, PERMISSIONS, 23);
            return false;
        } else {
            return true;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CustomBgNative.callNativeLayoutOnce(MainActivity.this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative));
        findViewById(R.id.imgstart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On false this click does nothing more, and the flow resumes only if the user
                // grants the prompt.
                if (askPermissions()) {
                    GbFullScreenManager.getInstance().showBigAd(MainActivity.this, new MainStatusToOldListener(MainActivity.this));
                }
            }
        });
        findViewById(R.id.homeMoreApps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GbFullScreenManager.getInstance().showBigAd(MainActivity.this, new MainListAppMoreListener(MainActivity.this));
            }
        });
        findViewById(R.id.rateImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    // The store page is built from this build's own package id, so it follows
                    // whatever application id the app is packaged with.
                    String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse(url));
                    startActivity(marketIntent);
                } catch (Exception e) {
                    // Any failure, such as no app handling the view intent, ends in this toast
                    // instead of a crash.
                    Toast.makeText(MainActivity.this, " unable to find market app", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.shareImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share app");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    // A chooser makes the user pick a target every time, and any exception from
                    // here is ignored without feedback.
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });
        findViewById(R.id.privateImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The privacy address comes from data held by the application instance. A null
                    // detail object, and a null or blank address, both end in the same toast.
                    if (GbMyApplication.getMyApplicationInstance().getAppsDataDetail() != null) {

                        if (GbMyApplication.getMyApplicationInstance().getAppsDataDetail().getPrivacy() != null && !GbMyApplication.getMyApplicationInstance().getAppsDataDetail().getPrivacy().trim().isEmpty()) {
                            final Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GbMyApplication.getMyApplicationInstance().getAppsDataDetail().getPrivacy()));
                            // NEW_TASK starts the browser in its own task instead of stacking it
                            // on this activity's task.
                            privacyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The first attempt pins the intent to one browser package. If that
                            // package is missing, the catch clears the package so any app that can
                            // view the URL may take it.
                            privacyIntent.setPackage("com.android.chrome");
                            try {
                                startActivity(privacyIntent);

                            } catch (ActivityNotFoundException ex) {
                                //chrome is not installed
                                Toast.makeText(MainActivity.this, "Unable to open chrome", Toast.LENGTH_SHORT).show();
                                // Try with the default browser
                                privacyIntent.setPackage(null);
                                // This retry is outside the inner try, so if no app at all can
                                // open the URL, the outer catch shows its toast.
                                startActivity(privacyIntent);
                            }
                        } else {
                            Toast.makeText(MainActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // super is not called, so the activity does not close here. Whether and when it leaves
        // depends on the listener handed to showReturnBigAd.
        GbFullScreenManager.getInstance().showReturnBigAd(MainActivity.this, new MainExitListener(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 23) {
            // Both results must be grants, in the order the permissions were requested (read, then
            // write). A partial grant takes the denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                GbFullScreenManager.getInstance().showBigAd(MainActivity.this, new MainToOldListener(this));
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean showRationale = true;
                    // After a denial, shouldShowRequestPermissionRationale returns false once the
                    // user has chosen not to be asked again. If either permission reports false,
                    // the settings dialog is shown.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                            || !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        showRationale = false;
                    }
                    if (!showRationale) {
                        // When the system will no longer show the prompt, the app's settings page
                        // is the only way left to grant the permissions. If a rationale is still
                        // allowed, nothing is shown, and the next tap on start asks again.
                        final Dialog dialogSetting = new Dialog(MainActivity.this);
                        dialogSetting.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogSetting.setCancelable(true);
                        dialogSetting.setContentView(R.layout.dialog_deny_permission);
                        // A transparent window lets only the inflated layout's own background
                        // show.
                        dialogSetting.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        TextView dialogCancel = dialogSetting.findViewById(R.id.noSetting);
                        dialogCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogSetting.dismiss();

                            }
                        });
                        TextView dialogYes = dialogSetting.findViewById(R.id.yesSetting);
                        dialogYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent settingsIntent = new Intent();
                                settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A "package" URI carrying this app's own package name makes the
                                // details screen open for this app and not for another one.
                                settingsIntent.setData(Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                                startActivity(settingsIntent);
                                dialogSetting.dismiss();
                            }
                        });
                        dialogSetting.show();
                    }
                }
            }
        }
    }
}
