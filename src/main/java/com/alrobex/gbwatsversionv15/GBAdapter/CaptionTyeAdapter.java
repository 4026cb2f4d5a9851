package com.alrobex.gbwatsversionv15.GBAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alrobex.gbwatsversionv15.R;

/**
 * GridView adapter over the caption category images. Each cell shows one drawable; the grid
 * position is the category index.
 */
public class CaptionTyeAdapter extends BaseAdapter {
    private int[] images;

    private LayoutInflater inflter;
    public CaptionTyeAdapter(Context context, int[] images) {
        this.images = images;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.caption_type_item, viewGroup, false);
        ImageView icon = view.findViewById(R.id.icon);
        icon.setImageResource(images[position]);
        return view;
    }
}
