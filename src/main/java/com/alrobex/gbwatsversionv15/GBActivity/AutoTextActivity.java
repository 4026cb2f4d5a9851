package com.alrobex.gbwatsversionv15.GBActivity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBService.BasicAccessibilityService;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.listener.AccessibilityDialogClickListener;
import app.listener.AccessibilitySettingsClickListener;
import app.listener.AutoTextCloseListener;

import java.net.URLEncoder;

public class AutoTextActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int CONTACT_RESULT = 2;
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    public CountryCodePicker countrypicker;
    private ImageView imgsend;
    private EditText messageedit, numberedirt;
    public SharedPreferences preference;
    private ImageView showcontanct;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_auto_text);
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initFindView();
        initListtenre();
        intiData();
        CustomBgNative.callNativeLayoutOnce(this, (FrameLayout) findViewById(R.id.framLarge), (RelativeLayout) findViewById(R.id.rlNative));
        if (!accessibilityPermission(getApplicationContext(), BasicAccessibilityService.class)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            TextView dialogTitle = dialogView.findViewById(R.id.tvTitle);
            TextView btnYes = dialogView.findViewById(R.id.btnYes);
            dialogTitle.setText("Accessibility access allows to auto text forward ");
            btnYes.setOnClickListener(new AccessibilitySettingsClickListener(this, alertDialog));
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
        }
    }

    private void getContacts() {
        this.numberedirt.setText("");
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), CONTACT_RESULT);
    }

    private void initFindView() {
        this.imgsend = findViewById(R.id.imgsend);
        this.countrypicker = findViewById(R.id.countrypicker);
        this.countrypicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selected) {
            }
        });
        this.messageedit = findViewById(R.id.messageedit);
        this.numberedirt = findViewById(R.id.numberedirt);
        this.preference = PreferenceManager.getDefaultSharedPreferences(this);
        this.showcontanct = findViewById(R.id.iv_contact);
    }

    private void initListtenre() {
        this.imgsend.setOnClickListener(this);
    }

    private void intiData() {
        if (getIntent().getStringExtra("number") != null) {
            this.numberedirt.setText(getIntent().getStringExtra("number"));
        }
        this.showcontanct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestContactPermission();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == CONTACT_RESULT && resultCode == RESULT_OK) {
            Cursor contact = managedQuery(intent.getData(), null, null, null, null);
            if (contact.moveToFirst()) {
                String contactId = contact.getString(contact.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                if (contact.getString(contact.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).equalsIgnoreCase("1")) {
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
                    if (phones.moveToFirst()) {
                        String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        String withoutSpaces = phoneNumber.replaceAll(" ", "");
                        // Strip the default country prefix so only the local number remains
                        this.numberedirt.setText(withoutSpaces.replace("+" + this.countrypicker.getDefaultCountryCode(), ""));
                    }
                    phones.close();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        GbFullScreenManager.getInstance().showReturnBigAd(this, new AutoTextCloseListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgsend) {
            click();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_READ_CONTACTS) {
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "You have disabled a contacts permission", Toast.LENGTH_LONG).show();
        } else {
            getContacts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Read Contacts permission");
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setMessage("Please enable access to contacts.");
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                @TargetApi(Build.VERSION_CODES.M)
                public void onDismiss(DialogInterface dialogInterface) {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                }
            });
            builder.show();
            return;
        }
        getContacts();
    }

    private void click() {
        if (!accessibilityPermission(getApplicationContext(), BasicAccessibilityService.class)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
            builder.setView(dialogView);
            AlertDialog alertDialog = builder.create();
            TextView dialogTitle = dialogView.findViewById(R.id.tvTitle);
            TextView btnYes = dialogView.findViewById(R.id.btnYes);
            dialogTitle.setText("Accessibility access allows to auto text forward ");
            btnYes.setOnClickListener(new AccessibilityDialogClickListener(this, alertDialog));
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            return;
        }
        String message = this.messageedit.getText().toString() + "\u0007\u0007";
        String number = this.numberedirt.getText().toString();
        String fullNumber = this.countrypicker.getSelectedCountryCode() + number;
        if (message.trim().length() != 0) {
            if (number.length() != 0) {
                if (number.length() >= 7 && message.length() > 0) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        try {
                            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + URLEncoder.encode(message, "UTF-8"));
                            intent.setPackage("com.whatsapp");
                            intent.setData(uri);
                            System.out.println("VV1=" + Build.VERSION.SDK_INT);
                            startActivity(intent);
                            this.messageedit.setText("");
                            this.numberedirt.setText("");
                            finish();
                            return;
                        } catch (Exception unused) {
                            // Fall back to WhatsApp Business
                            try {
                                Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + fullNumber + "&text=" + URLEncoder.encode(message, "UTF-8"));
                                intent.setPackage("com.whatsapp.w4b");
                                intent.setData(uri);
                                startActivity(intent);
                                finish();
                                return;
                            } catch (Exception unused2) {
                                Toast.makeText(this, " WashaAp not installed", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Error/n" + e.toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(this, "Number not registered correctly", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, "Please enter number", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Please enter message", Toast.LENGTH_SHORT).show();
    }

    // Checks whether the given accessibility service is enabled in the system settings
    public static boolean accessibilityPermission(Context context, Class<?> cls) {
        ComponentName componentName = new ComponentName(context, cls);
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabledServices == null) {
            return false;
        }
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        simpleStringSplitter.setString(enabledServices);
        while (simpleStringSplitter.hasNext()) {
            ComponentName enabledService = ComponentName.unflattenFromString(simpleStringSplitter.next());
            if (enabledService != null && enabledService.equals(componentName)) {
                return true;
            }
        }
        return false;
    }
}
