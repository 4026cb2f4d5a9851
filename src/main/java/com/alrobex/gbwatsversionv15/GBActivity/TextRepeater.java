/*
 * Repeats the typed message a chosen number of times, optionally adding a space, a custom suffix
 * and a newline after each copy, then shows the result and shares it as plain text. A tap on send
 * checks the count, which may be at most 200, then rebuilds the output from the current checkbox
 * states. A tap on share sends the displayed text to a fixed messaging package and falls back to a
 * second package. Back and the back icon go through the full-screen ad manager instead of
 * finishing directly.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alrobex.gbwatsversionv15.CustomView.CustomBgNative;
import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import app.listener.TextRepeaterFinisher;

public class TextRepeater extends AppCompatActivity {
    public TextView editmeassagegenerate, editmeassagegeneratetext;
    public EditText repeatmeassageedit, countmeassageedit, othercharmeassageedit;
    public ImageView sharemeassageimg, sendmeassageimg;
    public CheckBox addspacechx, linenextchx, charaddchx;
    /**
     * A snapshot of the three checkboxes, taken at each generation rather than kept live.
     */
    public boolean checkaddspace, checkaddline, checkaddchar;
    /**
     * The output of the last generation; it is reset to empty before each build.
     */
    public String text = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_repeater);

        editmeassagegenerate = findViewById(R.id.editmeassagegenerate);
        editmeassagegeneratetext = findViewById(R.id.editmeassagegeneratetext);
        repeatmeassageedit = findViewById(R.id.repeatmeassageedit);
        countmeassageedit = findViewById(R.id.countmeassageedit);
        othercharmeassageedit = findViewById(R.id.othercharmeassageedit);
        // The custom-suffix field stays disabled until its checkbox is ticked.
        othercharmeassageedit.setEnabled(false);
        CustomBgNative.callBannerAmNativOnce(TextRepeater.this,(FrameLayout) findViewById(R.id.framSmall),(RelativeLayout) findViewById(R.id.rlBanner));
        sharemeassageimg = findViewById(R.id.sharemeassageimg);
        addspacechx = findViewById(R.id.addspacechx);
        linenextchx = findViewById(R.id.linenextchx);
        charaddchx = findViewById(R.id.charaddchx);
        sendmeassageimg = findViewById(R.id.sendmeassageimg);

        charaddchx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the field's enabled state follows the checkbox; any text already typed is
                // kept.
                othercharmeassageedit.setEnabled(charaddchx.isChecked() ? true : false);

            }
        });

        sendmeassageimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The previous output is hidden first and stays hidden if any check below fails.
                editmeassagegeneratetext.setVisibility(View.GONE);
                editmeassagegenerate.setVisibility(View.GONE);
                int x;
                // An empty count shows a toast. A whitespace-only count reaches the final else and
                // gives zero copies. Text such as "12a" is rejected. 200 is accepted, 201 is
                // rejected, and a negative number passes but makes the loop run zero times.
                if (countmeassageedit.getText().toString().isEmpty()) {
                    Toast.makeText(TextRepeater.this, "Please enter count...", Toast.LENGTH_SHORT).show();
                    return;
                } else if (countmeassageedit.getText().toString().trim().length() > 0) {

                    try {

                         x = Math.round(Integer.parseInt(countmeassageedit.getText().toString().trim()));

                    } catch (NumberFormatException e) {
                        Toast.makeText(TextRepeater.this, "Please enter count value in decimal ", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (x > 200) {
                        Toast.makeText(TextRepeater.this, "Please enter count value below 200...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }else x =0;

                String messegetoRepeat = repeatmeassageedit.getText().toString().trim();
                if (messegetoRepeat.length() > 0) {
                    editmeassagegenerate.setText("");

                    checkaddchar = charaddchx.isChecked() ? true : false;
                    checkaddline = linenextchx.isChecked() ? true : false;
                    checkaddspace = addspacechx.isChecked() ? true : false;
                    text = "";

                    // Each copy is built as message, then space, then suffix, then newline.
                    // Example: "hi", count 2, space and newline ticked gives "hi \nhi \n".
                    for (int i = 0; i < x; i++) {
                        text += messegetoRepeat;
                        if (checkaddspace) {
                            text += " ";
                        }
                        if (checkaddchar) {
                            // If the suffix is empty, the check fails on the first copy and
                            // returns, leaving the output hidden. A suffix of only spaces passes
                            // but adds nothing once trimmed.
                            if (othercharmeassageedit.getText().toString().isEmpty()) {
                                Toast.makeText(TextRepeater.this, "Enter character first", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            text += othercharmeassageedit.getText().toString().trim();
                        }
                        if (checkaddline) {
                            text += "\n";
                        }
                    }
                    sendmeassageimg.setClickable(true);
                    editmeassagegeneratetext.setVisibility(View.VISIBLE);
                    editmeassagegenerate.setVisibility(View.VISIBLE);
                    // The text is shown untrimmed; sharing trims it afterwards.
                    editmeassagegenerate.setText(text);

                    hideKeyboard(TextRepeater.this);
                } else {
                    Toast.makeText(TextRepeater.this, "please enter message...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        sharemeassageimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming drops the trailing space or newline from the last copy before sharing.
                String messegerepeated = editmeassagegenerate.getText().toString().trim();
                if (messegerepeated.length() > 0) {

                    try {
                        // startActivity throws ActivityNotFoundException when the target package
                        // is not installed, which sends control to the fallback.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, messegerepeated);
                        intent.setPackage("com.whatsapp");
                        startActivity(intent);
                    } catch (Exception e) {
                        // Fall back to the business variant of the app
                        try {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, messegerepeated);
                            intent.setPackage("com.whatsapp.w4b");
                            startActivity(intent);
                        } catch (Exception e1) {
                            Toast.makeText(TextRepeater.this, "WashaAp doesn't installed", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(TextRepeater.this, "please generate text...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Uses the focused view's window token; with no focused view it uses a new, unattached View
     * instead.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Does not finish the activity itself; it passes a TextRepeaterFinisher for this activity to
     * showReturnBigAd.
     */
    @Override
    public void onBackPressed() {
        GbFullScreenManager.getInstance().showReturnBigAd(this, new TextRepeaterFinisher(TextRepeater.this));
    }


}
