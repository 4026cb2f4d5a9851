/*
 * Binds a list of media paths or addresses into a grid of thumbnails, marks video entries with a
 * play icon and works out for each row whether a file of the same name already sits in the app's
 * storage folder. That flag and the row position are handed to the listener given to
 * GbFullScreenManager.showBigAd when the thumbnail is tapped. Each bind also rebuilds the public
 * file1 and dialog fields, so they hold values for the most recently bound row only.
 */
package com.alrobex.gbwatsversionv15.GBAdapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import com.bumptech.glide.Glide;
import app.download.listeners.OpenPreviewListener;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.StatusHolder> {


    public List<String> list;
    public Activity context;
    public File file1;
    public DownloadAdapter(Activity context,List<String> list) {
        this.context=context;
        this.list=list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater =LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.data_layout,parent,false);

        return new StatusHolder(view);
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {
        // Load the item into the thumbnail, with a placeholder colour
        Objects.requireNonNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        Glide.with(context).load(list.get(position)).placeholder(R.color.teal_200).centerCrop().into(holder.imgThm);
        Boolean isDownloaded=false;
        File file  ;
        // From Android 11 (API 30) the folder lives under the app-specific external files
        // directory; before that, under the root of shared external storage. Both end in the
        // app_name string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
             file = new File(context.getExternalFilesDir("") + File.separator
                    + context.getResources().getString(R.string.app_name));
        }else {
             file = new File(Environment.getExternalStorageDirectory()+ File.separator
                    + context.getResources().getString(R.string.app_name));
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        // Everything after the last slash is the file name: "a/b/clip.mp4" gives "clip.mp4"; with
        // no slash, lastIndexOf is -1 and the whole string is kept.
        String downloadFileName = list.get(position).substring(list.get(position).lastIndexOf("/") + 1);
        file1 = new File(file, downloadFileName);
        // contains matches the extension anywhere in the string, not only at its end.
        if (list.get(position).contains(".mp4") || list.get(position).contains(".3gp")){
            holder.imgPlay.setVisibility(View.VISIBLE);
        } else {
            holder.imgPlay.setVisibility(View.GONE);
        }

        File explorerFolder;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                explorerFolder = new File(context.getExternalFilesDir("") + File.separator
                        + context.getResources().getString(R.string.app_name));
            }else {
                explorerFolder = new File(Environment.getExternalStorageDirectory()+ File.separator
                        + context.getResources().getString(R.string.app_name));
            }
            if (!explorerFolder.exists()) {
                explorerFolder.mkdirs();
            }
            // The row counts as downloaded when a file of that name already exists in the app
            // folder; if building the path or creating the folder throws, the flag stays false.
            if (new File(explorerFolder, downloadFileName).exists()) {
                isDownloaded = true;
            } else {
                isDownloaded = false;
            }
        } catch (Exception ignored) {
        }
        // isDownloaded is reassigned above, so a copy that never changes is needed for the click
        // listener to capture it.
        Boolean finalIsDownloaded = isDownloaded;
        holder.imgThm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GbFullScreenManager screenManager = GbFullScreenManager.getInstance();
                screenManager.showBigAd(context, new OpenPreviewListener(DownloadAdapter.this,position,finalIsDownloaded));
            }
        });
        // A new ProgressDialog replaces the field on every bind; it is not shown here.
        dialog = new ProgressDialog(context);

    }
    public ProgressDialog dialog;

    public class StatusHolder extends RecyclerView.ViewHolder{

        public StatusHolder(View itemView) {
            super(itemView);

            imgThm = itemView.findViewById(R.id.imgThm);
            imgPlay = itemView.findViewById(R.id.imgPlay);
        }


        public ImageView imgThm,imgPlay;
    }
}
