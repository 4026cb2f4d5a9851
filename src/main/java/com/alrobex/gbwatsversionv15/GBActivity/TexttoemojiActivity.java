/*
 * Turns typed text into a block drawn with a chosen emoji. Each input character selects a text
 * asset, every '*' in that asset is replaced by the emoji, and the results are appended to the
 * output view. onCreate binds the views and attaches one listener object per button. The listeners
 * share state only through the activity's view fields, so convert must fill the output before copy
 * or share have anything to act on. Back navigation, from the on-screen image or the system, goes
 * through GbFullScreenManager with a TextToEmojiFinisher.
 */
package com.alrobex.gbwatsversionv15.GBActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import app.listener.TextToEmojiFinisher;

import java.io.IOException;
import java.io.InputStream;
import java.text.BreakIterator;
import java.util.Locale;

public class TexttoemojiActivity extends AppCompatActivity {
    public ImageView convertButton;
    public ImageView copyBtn;
    public EditText emojeeText;
    public EditText inputtextedit;
    public TextView convertedText;
    public ImageView shareButton;
    public ImageView cleartextimg;

    /**
     * Hides the soft keyboard for the activity's window. When nothing has focus, a new unattached
     * View is used so there is still a view to take a window token from.
     */
    public static void hideKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }


    /**
     * Counts user-perceived characters with a root-locale character BreakIterator. Each next()
     * after first() crosses one boundary, so an emoji made of a surrogate pair counts as 1 and an
     * empty string counts as 0.
     */
    public int getGraphemeCount(String text) {
        BreakIterator iterator = BreakIterator.getCharacterInstance(Locale.ROOT);
        iterator.setText(text);
        iterator.first();
        int i = 0;
        while (iterator.next() != BreakIterator.DONE) {
            i++;
        }
        return i;
    }

    /**
     * Hands the system back action to GbFullScreenManager.showReturnBigAd with a
     * TextToEmojiFinisher instead of calling super, so the activity does not finish here directly.
     */
    @Override
    public void onBackPressed() {
        GbFullScreenManager.getInstance().showReturnBigAd(TexttoemojiActivity.this, new TextToEmojiFinisher(TexttoemojiActivity.this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_texttoemoji);
        this.inputtextedit = findViewById(R.id.inputtextedit);
        this.emojeeText = findViewById(R.id.emojeeTxt);
        this.convertedText = findViewById(R.id.convertedEmojeeTxt);
        this.convertButton = findViewById(R.id.convertEmojeeBtn);
        this.copyBtn = findViewById(R.id.copyTxtBtn);
        // Lets the output view scroll, since each input character adds several lines to it.
        this.convertedText.setMovementMethod(new ScrollingMovementMethod());
        CustomBgNative.callBannerAmNativOnce(this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner));
        this.shareButton = findViewById(R.id.shareTxtBtn);
        this.cleartextimg = findViewById(R.id.cleartextimg);
        this.convertButton.setOnClickListener(new btnConvertListner());
        this.cleartextimg.setOnClickListener(new btnClearTextListner());
        this.convertedText.setOnClickListener(new btnConvertedTextListner());
        this.copyBtn.setOnClickListener(new btnCopyButtonListner());
        this.shareButton.setOnClickListener(new btnShareListner());
        // The on-screen back image reuses onBackPressed, so both back paths behave the same.
        findViewById(R.id.backimg).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Validates both inputs, then rebuilds the output from assets. A validation failure falls
     * through to the single Toast at the end, while a successful conversion returns early and
     * shows no Toast.
     */
    public class btnConvertListner implements View.OnClickListener {
        private btnConvertListner() {
        }

        @Override
        public void onClick(View view) {
            // The keyboard is hidden before validation, so it is gone whether or not a Toast
            // follows.
            TexttoemojiActivity.hideKeyboard(TexttoemojiActivity.this);
            Context applicationContext;
            String message;
            if (inputtextedit.getText().toString().isEmpty()) {
                applicationContext = TexttoemojiActivity.this.getApplicationContext();
                message = "Enter Text";
            } else if (emojeeText.getText().toString().isEmpty() || getGraphemeCount(emojeeText.getText().toString()) != 1 || emojeeText.getText().toString().trim().length() != 2) {
                applicationContext = TexttoemojiActivity.this.getApplicationContext();
                message = "Enter Emoji";
            } else {
                // Replaces any earlier result, so each conversion starts from the same leading
                // line instead of adding to the previous output.
                TexttoemojiActivity.this.convertedText.setText(".\n");
                // Each UTF-16 char is handled separately, so a surrogate pair in the input is
                // looked up as two separate asset names.
                for (char c : inputtextedit.getText().toString().toCharArray()) {
                    // '?' gets the fixed asset name ques.txt rather than a name built from the
                    // character itself.
                    if (c == '?') {
                        try {
                            InputStream stream = TexttoemojiActivity.this.getBaseContext().getAssets().open("ques.txt");
                            // The buffer is sized from available() and filled by one read, and the
                            // bytes are decoded with the platform default charset.
                            byte[] buffer = new byte[stream.available()];
                            stream.read(buffer);
                            stream.close();

                            // The regex [*] matches a literal asterisk, so every '*' in the asset
                            // becomes the emoji, and a blank line separates consecutive
                            // characters. A missing asset throws IOException, which is only
                            // logged, so that character adds nothing.
                            TexttoemojiActivity.this.convertedText.append(new String(buffer).replaceAll("[*]", emojeeText.getText().toString()) + "\n\n");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (c != (c & 95) && !Character.isDigit(c)) {
                        // lowercase letters use the "low" asset files
                        try {
                            // This branch is taken when bit 0x20 of the char is set and the char
                            // is not a digit. For 'a', 97 & 95 is 65, which differs from 97, so
                            // 'lowa.txt' opens; for 'A', 65 & 95 stays 65 and falls to the plain
                            // name. Space (32 & 95 = 0) and '!' (33 & 95 = 1) also land in this
                            // branch.
                            InputStream stream = TexttoemojiActivity.this.getBaseContext().getAssets().open("low" + c + ".txt");

                            byte[] buffer = new byte[stream.available()];

                            stream.read(buffer);
                            stream.close();
                            TexttoemojiActivity.this.convertedText.append(new String(buffer).replaceAll("[*]", emojeeText.getText().toString()) + "\n\n");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            // Uppercase letters, digits and any other char with bit 0x20 clear use
                            // the character itself as the file name. 'A' opens 'A.txt', and '5'
                            // (53 & 95 = 21, but a digit) opens '5.txt'.
                            InputStream stream = TexttoemojiActivity.this.getBaseContext().getAssets().open(c + ".txt");
                            byte[] buffer = new byte[stream.available()];
                            stream.read(buffer);
                            stream.close();
                            TexttoemojiActivity.this.convertedText.append(new String(buffer).replaceAll("[*]", emojeeText.getText().toString()) + "\n\n");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            // Reached only from the two validation branches, each of which has set the context and
            // message.
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears only the output; both input fields keep their text.
     */
    public class btnClearTextListner implements View.OnClickListener {
        private btnClearTextListner() {
        }

        @Override
        public void onClick(View view) {
            TexttoemojiActivity.this.convertedText.setText("");
        }
    }

    public class btnConvertedTextListner implements View.OnClickListener {
        private btnConvertedTextListner() {
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onClick(View view) {
            // A tap on the output copies it with no Toast: the output becomes the clip body and
            // the raw input text becomes its label. An empty output is not copied.
            if (!convertedText.getText().toString().isEmpty()) {
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(inputtextedit.getText().toString(), convertedText.getText().toString()));
            }
        }
    }

    public class btnCopyButtonListner implements View.OnClickListener {
        private btnCopyButtonListner() {
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onClick(View view) {
            Context applicationContext;
            String message;
            // Makes the same copy as tapping the output, but gives feedback, and an empty output
            // shows a hint instead of copying.
            if (convertedText.getText().toString().isEmpty()) {
                applicationContext = TexttoemojiActivity.this.getApplicationContext();
                message = "Convert text before copy";
            } else {
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(inputtextedit.getText().toString(), convertedText.getText().toString()));
                applicationContext = TexttoemojiActivity.this.getApplicationContext();
                message = "Copied to Clipboard";
            }
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    public class btnShareListner implements View.OnClickListener {
        private btnShareListner() {
        }

        @Override
        public void onClick(View view) {
            // The check is trimmed, so output holding only whitespace counts as empty.
            if (convertedText.getText().toString().trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Convert text to share", Toast.LENGTH_LONG).show();
                return;
            }
            // Sends the output as plain text through ACTION_SEND; any exception from starting the
            // activity is swallowed with no message.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, convertedText.getText().toString());
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }
}
