/*
 * Opens a chat with a typed number by firing a VIEW intent for an api.whatsapp.com send link,
 * pinned to the com.whatsapp package, or to com.whatsapp.w4b when only that one is installed.
 * onCreate binds the views, and the send icon reaches click, which checks both fields and builds
 * the link. The contact icon runs requestContactPermission, then getContacts opens the system
 * contact picker, and onActivityResult writes the chosen number back into numberedit. The number
 * can also arrive as the "number" intent extra. Back, from the key or the back icon, goes through
 * GbFullScreenManager.showReturnBigAd with a DirectChatCloseListener.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.listener.DirectChatCloseListener;

import java.net.URLEncoder;

public class GbDirectchatActivity extends AppCompatActivity implements View.OnClickListener {

    public CountryCodePicker countrypicker;
    public SharedPreferences sharezpref;

    /**
     * Request code passed to the permission request and matched in onRequestPermissionsResult;
     * RESULT_OF_CONTACT links getContacts with onActivityResult in the same way.
     */
    public static final int PERMISSION_CONTACT = 1;
    public static final int RESULT_OF_CONTACT = 2;

    private EditText numberedit, messageedit;
    private ImageView imgcontact, imgsend;


    /**
     * Takes a package name and returns true when PackageManager finds it; NameNotFoundException is
     * the only not-installed signal handled.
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
     * Empty or whitespace-only input sets an error on that field and returns before the keyboard
     * is hidden. The number is checked first, so when both are empty only its error shows.
     */
    private void click() {
        if (TextUtils.isEmpty(numberedit.getText().toString().trim())) {
            numberedit.setError("Enter Number!");
            return;
        }
        if (TextUtils.isEmpty(messageedit.getText().toString().trim())) {
            messageedit.setError("Enter Message!");
            return;
        }
        hideKeyboard(GbDirectchatActivity.this);

        String message = messageedit.getText().toString().trim();

        // The selected country code is joined straight to the untrimmed number text. If the picker
        // returns "44" and the field holds "7700900123", the result is "447700900123"; any spaces
        // typed in the field stay in it.
        String fullNumber = countrypicker.getSelectedCountryCode() + numberedit.getText().toString();
        String userNumber = numberedit.getText().toString();

        if (message.length() == 0) {
            Toast.makeText(GbDirectchatActivity.this, "Please enter message", Toast.LENGTH_SHORT).show();
        } else if (userNumber.length() == 0) {
            Toast.makeText(GbDirectchatActivity.this, "Please enter number", Toast.LENGTH_SHORT).show();
        } else if (!(userNumber.length() < 7) && message.length() > 0) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (appInstalledOrNot("com.whatsapp")) {
                    // Only this path clears both fields, and only once the launch has started.
                    // The "com.whatsapp.w4b" path leaves them filled. A failed launch keeps them
                    // and says so.
                    try {
                        // Only the message is URL-encoded, as UTF-8, so an "&" or a space in it
                        // cannot break the query; "see you" becomes "see+you". The number is
                        // inserted as it is.
                        String url = "https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                        // Pinning the package keeps a browser or chooser from taking the link; if
                        // that app cannot handle it, startActivity throws and the toast below is
                        // shown instead.
                        intent.setPackage("com.whatsapp");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        messageedit.setText("");
                        numberedit.setText("");
                    } catch (Exception ignored) {
                        Toast.makeText(this, " WashaAp not installed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // This is checked only when com.whatsapp is absent, so with both installed
                    // com.whatsapp.w4b is never used.
                    if (appInstalledOrNot("com.whatsapp.w4b")) {
                        try {
                            String url = "https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                            intent.setPackage("com.whatsapp.w4b");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception ex) {
                            Toast.makeText(this, " WashaAp not installed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, " WashaAp not installed", Toast.LENGTH_SHORT).show();
                    }
                }


            } catch (Exception ex) {

                Toast.makeText(this, "Error/n" + ex.toString(), Toast.LENGTH_SHORT).show();

            }

        } else {
            Toast.makeText(GbDirectchatActivity.this, "Number not registered correctly", Toast.LENGTH_SHORT).show();
        }
    }

    private void getContacts() {
        // The field is cleared before the picker opens, so backing out of the picker leaves it
        // empty rather than restoring the old number.
        numberedit.setText("");
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                RESULT_OF_CONTACT);
    }

    /**
     * hideSoftInputFromWindow needs a window token; when nothing has focus a new View takes the
     * focused view's place, so getWindowToken is never called on null.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    private void initFindView() {
        imgsend = findViewById(R.id.imgsend);
        countrypicker = findViewById(R.id.countrypicker);
        countrypicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selectedCountry) {

            }
        });
        messageedit = findViewById(R.id.messageedit);
        numberedit = findViewById(R.id.numberedirt);
        sharezpref = PreferenceManager.getDefaultSharedPreferences(this);
        imgcontact = findViewById(R.id.iv_contact);
        // The back icon calls onBackPressed, so it takes the same ad-then-listener path as the
        // system back key.
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    private void initListtenre() {
        imgsend.setOnClickListener(this);
    }

    private void intiData() {
        // The extra is read once, at creation; when it is absent the field keeps whatever the
        // layout gives it.
        if (getIntent().getStringExtra("number") != null) {
        numberedit.setText(getIntent().getStringExtra("number"));
        }
        imgcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestContactPermission();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick does not return RESULT_OK, so nothing is read and the field stays
        // cleared by getContacts.
        if (requestCode == RESULT_OF_CONTACT && resultCode == RESULT_OK) {
            Uri contactData = intent.getData();
            // managedQuery ties this cursor to the activity's lifecycle, which is why it is not
            // closed here while the phones cursor below is.
            Cursor c = managedQuery(contactData, null, null, null, null);
            if (c.moveToFirst()) {
                String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // HAS_PHONE_NUMBER is "1" when the contact has at least one number; otherwise the
                // field is left unchanged.
                if (hasPhone.equalsIgnoreCase("1")) {
                    // The selection is built from the contact's _ID, and only the first phone row
                    // is used when the contact has several numbers.
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);

                    if (phones.moveToFirst()) {
                        String normalizedNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Spaces are removed, then the "+" and default-country-code prefix is
                        // dropped so that the picker supplies the code. With a default of "91",
                        // "+91 98765 43210" becomes "+919876543210" and then "9876543210". Dashes,
                        // brackets or another country's prefix are kept.
                        normalizedNumber = normalizedNumber.replaceAll(" ", "");
                        if (normalizedNumber.contains("+" + countrypicker.getDefaultCountryCode())) {
                            normalizedNumber = normalizedNumber.replace("+" + countrypicker.getDefaultCountryCode(), "");
                        }
                        numberedit.setText(normalizedNumber);
                    }
                    phones.close();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity stays open unless
        // DirectChatCloseListener closes it.
        GbFullScreenManager.getInstance().showReturnBigAd(this, new DirectChatCloseListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgsend:
                click();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gb_directchat);
        // initFindView must run first, because initListtenre and intiData use imgsend, imgcontact
        // and numberedit, which stay null until it assigns them.
        initFindView();

        CustomBgNative.callNativeLayoutOnce(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative));

        initListtenre();
        intiData();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CONTACT) {
            // Only the first result is read because a single permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getContacts();
            } else {
                Toast.makeText(this, "You have disabled a contacts permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestContactPermission() {
        // Below API 23, or when READ_CONTACTS is already granted, the picker opens at once without
        // a request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {

            // This is true after an earlier denial. The explanation dialog is shown, and the real
            // request is made from onDismiss, so it follows whether the user taps OK or dismisses
            // the dialog another way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Read Contacts permission");
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setMessage("Please enable access to contacts.");
                builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    // requestPermissions here is the API 23 Activity method, and this listener is
                    // only built inside the API 23+ branch.
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        requestPermissions(
                                new String[]{Manifest.permission.READ_CONTACTS}
                                , PERMISSION_CONTACT);
                    }
                });
                builder.show();
            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        PERMISSION_CONTACT);

            }
        } else {
            getContacts();
        }
    }
}
