package com.alrobex.gbwatsversionv15.GBActivity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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
            View inflate = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
            builder.setView(inflate);
            AlertDialog create = builder.create();
            TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
            TextView textView2 = (TextView) inflate.findViewById(R.id.btnYes);
            textView.setText("Accessibility access allows to auto text forward ");
            textView2.setOnClickListener(new AccessibilitySettingsClickListener(this, create));
            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            create.show();
        }
    }

    private void getContacts() {
        this.numberedirt.setText("");
        startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 2);
    }

    private void initFindView() {
        this.imgsend = (ImageView) findViewById(R.id.imgsend);
        CountryCodePicker countryCodePicker = (CountryCodePicker) findViewById(R.id.countrypicker);
        this.countrypicker = countryCodePicker;
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected(Country selected) {
            }
        });
        this.messageedit = (EditText) findViewById(R.id.messageedit);
        this.numberedirt = (EditText) findViewById(R.id.numberedirt);
        this.preference = PreferenceManager.getDefaultSharedPreferences(this);
        this.showcontanct = (ImageView) findViewById(R.id.iv_contact);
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
        if (requestCode == 2 && resultCode == -1) {
            Cursor cursorManagedQuery = managedQuery(intent.getData(), null, null, null, null);
            if (cursorManagedQuery.moveToFirst()) {
                String string = cursorManagedQuery.getString(cursorManagedQuery.getColumnIndexOrThrow("_id"));
                if (cursorManagedQuery.getString(cursorManagedQuery.getColumnIndex("has_phone_number")).equalsIgnoreCase("1")) {
                    Cursor cursorQuery = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{string}, null);
                    if (cursorQuery.moveToFirst()) {
                        String phoneNumber = cursorQuery.getString(cursorQuery.getColumnIndex("data1"));
                        String strReplaceAll = phoneNumber.replaceAll(" ", "");
                        // Strip the default country prefix so only the local number remains
                        this.numberedirt.setText(strReplaceAll.replace("+" + this.countrypicker.getDefaultCountryCode(), ""));
                    }
                    cursorQuery.close();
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
        if (requestCode != 1) {
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != 0) {
            Toast.makeText(this, "You have disabled a contacts permission", 1).show();
        } else {
            getContacts();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void requestContactPermission() {
        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != 0) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_CONTACTS")) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 1);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Read Contacts permission");
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setMessage("Please enable access to contacts.");
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                @TargetApi(23)
                public void onDismiss(DialogInterface dialogInterface) {
                    requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1);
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
            View inflate = LayoutInflater.from(this).inflate(R.layout.permission_dialog, null);
            builder.setView(inflate);
            AlertDialog create = builder.create();
            TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
            TextView textView2 = (TextView) inflate.findViewById(R.id.btnYes);
            textView.setText("Accessibility access allows to auto text forward ");
            textView2.setOnClickListener(new AccessibilityDialogClickListener(this, create));
            create.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            create.show();
            return;
        }
        String message = this.messageedit.getText().toString() + "\u0007\u0007";
        String number = this.numberedirt.getText().toString();
        String fullNumber = this.countrypicker.getSelectedCountryCode() + number;
        if (message.trim().length() != 0) {
            if (number.length() != 0) {
                if (number.length() >= 7 && message.length() > 0) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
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
                                Toast.makeText(this, " WashaAp not installed", 0).show();
                                return;
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Error/n" + e.toString(), 0).show();
                        return;
                    }
                }
                Toast.makeText(this, "Number not registered correctly", 0).show();
                return;
            }
            Toast.makeText(this, "Please enter number", 0).show();
            return;
        }
        Toast.makeText(this, "Please enter message", 0).show();
    }

    // Checks whether the given accessibility service is enabled in the system settings
    public static boolean accessibilityPermission(Context context, Class<?> cls) {
        ComponentName componentName = new ComponentName(context, cls);
        String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        if (string == null) {
            return false;
        }
        TextUtils.SimpleStringSplitter simpleStringSplitter = new TextUtils.SimpleStringSplitter(':');
        simpleStringSplitter.setString(string);
        while (simpleStringSplitter.hasNext()) {
            ComponentName componentNameUnflattenFromString = ComponentName.unflattenFromString(simpleStringSplitter.next());
            if (componentNameUnflattenFromString != null && componentNameUnflattenFromString.equals(componentName)) {
                return true;
            }
        }
        return false;
    }
}
