/*
 * Shows a fixed array of caption strings as a list, one row per entry, where each row has a button
 * that copies its text to the clipboard and another that sends it to other apps as plain text. The
 * array is held by reference and read both when a row is built and later when a button is pressed.
 */
package com.alrobex.gbwatsversionv15.GBAdapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alrobex.gbwatsversionv15.R;

public class CaptionItemAdapter extends BaseAdapter {
    private String[] items;
    private Context context;

    /**
     * Taken once from the context in the constructor and reused for every row.
     */
    private LayoutInflater inflter;
    public CaptionItemAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0; rows read the array directly
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, replacing the recycled view passed in, so listeners
        // never carry over from another position.
        view = inflter.inflate(R.layout.listview_item, null);
        final TextView textView = view.findViewById(R.id.textView);
        textView.setText(items[position]);
        view.findViewById(R.id.copy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is labelled "Copied Text", and its content is the row's string as
                // stored in the array.
                ClipData clipData = ClipData.newPlainText("Copied Text",items[position]);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(context,"Copied To Clipboard",Toast.LENGTH_SHORT).show();
            }
        });
        ((ImageView) view.findViewById(R.id.share_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareBody = items[position];
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // NEW_TASK lets the share start even when context is not an Activity; any
                    // failure, such as no app accepting the text, is swallowed and nothing is
                    // shown.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(intent);
                } catch (Exception unused) {
                }
            }
        });
        return view;
    }
}
