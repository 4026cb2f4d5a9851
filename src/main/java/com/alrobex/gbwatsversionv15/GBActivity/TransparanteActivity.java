/*
 * Sets a layout, then tries to start the launch intent of one package and, failing that, of a
 * second, finishing as soon as a start succeeds. Each attempt has its own try block, so an
 * exception in the first moves on to the second, and an exception in both shows a Toast before
 * finishing.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.R;

public class TransparanteActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparante);

        try {

            Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
            startActivity(intent);
            finish();
            return;
        } catch (Exception e) {
        }

        try {

            Intent intent = getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
            startActivity(intent);
            finish();
        } catch (Exception e2) {

            Toast.makeText(this, " WashaAp not installed", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

}
