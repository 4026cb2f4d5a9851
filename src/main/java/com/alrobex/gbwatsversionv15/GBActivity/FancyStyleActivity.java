package com.alrobex.gbwatsversionv15.GBActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBAdapter.CaptionItemAdapter;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.FancyStyleCloseListener;

/**
 * Shows the typed text in several Unicode letter styles, one row per style, each with copy and
 * share.
 */
public class FancyStyleActivity extends AppCompatActivity {
    /**
     * Per style, the code points that 'A', 'a' and '0' become; the other letters and digits follow
     * by the same offset. A 0 keeps digits as typed, for styles that have no digits of their own.
     */
    public static final int[][] styles = {
            {0x1D400, 0x1D41A, 0x1D7CE}, // bold
            {0x1D468, 0x1D482, 0},       // bold italic
            {0x1D4D0, 0x1D4EA, 0},       // bold script
            {0x1D56C, 0x1D586, 0},       // bold fraktur
            {0x1D670, 0x1D68A, 0x1D7F6}, // monospace
            {0xFF21, 0xFF41, 0xFF10}     // full width
    };
    public EditText fancyinputedit;
    public ListView listViews;

    @Override
    public void onBackPressed() {
        // Closing goes only through the ad manager and its close listener.
        GbFullScreenManager.getInstance().showReturnBigAd(this, new FancyStyleCloseListener(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fancy_style);
        this.fancyinputedit = findViewById(R.id.fancyinputedit);
        this.listViews = findViewById(R.id.fancyListView);
        CustomBgNative.callBannerAmNativOnce(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner));
        this.fancyinputedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showStyles(s.toString());
            }
        });
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void showStyles(String text) {
        // No text, no rows.
        String[] items = new String[text.isEmpty() ? 0 : styles.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = toStyle(text, styles[i]);
        }
        this.listViews.setAdapter(new CaptionItemAdapter(getApplicationContext(), items));
    }

    /**
     * Maps ASCII letters and digits into the style; everything else, spaces and emoji included,
     * stays as it is. Example: "Hi 5!" in bold gives "𝐇𝐢 𝟓!".
     */
    public static String toStyle(String text, int[] style) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                builder.appendCodePoint(style[0] + c - 'A');
            } else if (c >= 'a' && c <= 'z') {
                builder.appendCodePoint(style[1] + c - 'a');
            } else if (c >= '0' && c <= '9' && style[2] != 0) {
                builder.appendCodePoint(style[2] + c - '0');
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
