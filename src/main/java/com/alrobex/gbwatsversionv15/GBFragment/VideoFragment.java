/*
 * Lists the .mp4 and .3gp files in the app's storage folder as a two-column grid, newest first,
 * showing a note instead when there are none. The folder is scanned into the shared static list
 * when the view is created and again on every resume. The inner adapter reads that same list
 * object, so rescans and deletions reach the grid through notifyDataSetChanged. Tapping a cell
 * goes through the full-screen manager, the share button sends the video through a FileProvider,
 * and the delete button opens a confirmation dialog whose Yes button receives the adapter and row
 * position.
 */
package com.alrobex.gbwatsversionv15.GBFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;

import com.alrobex.gbwatsversionv15.GBUtils.GbFullScreenManager;
import com.alrobex.gbwatsversionv15.R;

import com.bumptech.glide.Glide;
import app.gallery.listeners.OpenSavedVideoListener;
import app.gallery.listeners.DismissVideoDialogListener;
import app.gallery.listeners.DeleteVideoListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoFragment extends Fragment {
    public TextView emptytext;
    public File folder;
    public RecyclerView videolistrecycler;
    /**
     * list and adapter are static, so they are shared by every VideoFragment. The adapter holds
     * this same list object, so onResume refills it in place. It is released with the view that
     * shows it, so a new view gets its own.
     */
    public static List<String> list = new ArrayList<>();
    public static SavedAdapter adapter;

    public VideoFragment() {
        // folder stays null until onCreateView or onResume builds the path.
        folder = null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.video_fragment, container, false);
        videolistrecycler = v.findViewById(R.id.vidList);
        emptytext=v.findViewById(R.id.text);
        videolistrecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // On API 30 and above the folder sits in the app-specific external files directory; below
        // that, at the root of shared external storage, and in both cases it is named by app_name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = new File(getActivity().getExternalFilesDir("") + File.separator
                    + getResources().getString(R.string.app_name));
        }else {
            folder = new File(Environment.getExternalStorageDirectory()+ File.separator
                    + getResources().getString(R.string.app_name));
        }
        // A folder that is missing or unreadable gives null here, and the list then keeps its
        // previous entries.
        File[] files = folder.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Suffixes are compared case-sensitively, so "clip.MP4" is not listed.
                if (files[i].getPath().endsWith(".mp4") || files[i].getPath().endsWith(".3gp")) {
                    // Added without clearing first; onResume follows, clears the list and fills it
                    // again, so its scan is what remains.
                    list.add(files[i].getPath());
                }
            }
        }
        if (list.size() == 0) {
            emptytext.setVisibility(View.VISIBLE);
            videolistrecycler.setVisibility(View.GONE);
        } else {
            Collections.sort(list, new VideoFragment.SortFiles());
            emptytext.setVisibility(View.GONE);
            videolistrecycler.setVisibility(View.VISIBLE);
            // A fresh adapter replaces the static one and is notified at once; it reads the static
            // list just filled.
            adapter=new SavedAdapter(getActivity(), list);
            videolistrecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }


        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = new File(getActivity().getExternalFilesDir("") + File.separator
                    + getResources().getString(R.string.app_name));
        }else {
            folder = new File(Environment.getExternalStorageDirectory()+ File.separator
                    + getResources().getString(R.string.app_name));
        }

        // Scanning on every resume shows files that appeared or vanished while the fragment was
        // not in front.
        File[] files = folder.listFiles();
        list.clear();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getPath().endsWith(".mp4") || files[i].getPath().endsWith(".3gp")) {
                    list.add(files[i].getPath());
                }
            }
        }
        if (list.size() == 0) {
            emptytext.setVisibility(View.VISIBLE);
            videolistrecycler.setVisibility(View.GONE);
        } else {
            // Sorted before notifying, so the grid shows the new order at once; for files modified
            // at 300 and 500 ms, the 500 one is placed first.
            Collections.sort(list, new VideoFragment.SortFiles());
            emptytext.setVisibility(View.GONE);
            videolistrecycler.setVisibility(View.VISIBLE);

            // The adapter is only created once the folder has had files
            if (adapter == null) {
                adapter=new SavedAdapter(getActivity(), list);
                videolistrecycler.setAdapter(adapter);
            }
            // Called whether the adapter was just made here or survived from onCreateView.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }

    /**
     * Each comparison reads lastModified from disk for both paths.
     */
    public class SortFiles implements Comparator<String> {
        private SortFiles() {
        }

        /**
         * Returns 1 when o1 is older and 0 for equal times, which puts newer files first.
         * lastModified is 0 for a missing file, so such a file sorts last.
         */
        public int compare(String o1, String o2) {
            File v1 = new File(o1);
            File v2 = new File(o2);
            // Swapping the arguments gives newest first: o1 at 500 and o2 at 300 gives
            // Long.compare(300, 500) = -1, so o1 comes first.
            return Long.compare(v2.lastModified(), v1.lastModified());
        }
    }
    /**
     * Being inner, it uses the fragment's emptytext, videolistrecycler and getActivity() directly.
     */
    public class SavedAdapter extends RecyclerView.Adapter<SavedAdapter.SavedHolder> {
        public Context context;
        public List<String>dataOfList;
        public boolean isSelectableActive=false;
        public SavedAdapter(Context context, List<String>dataList) {
            this.context=context;
            this.dataOfList = dataList;
        }
        /**
         * When the file exists and delete() removes it, the row at pos is removed, "File Deleted"
         * is shown and the media scan runs; a failed delete keeps the row and shows "Something
         * went wrong!". An out-of-range pos throws after the file is already gone and shows the
         * same.
         */
        public void deletefile(Context context, String uri, int pos) {
            File file = new File(uri);
            try {
                if (file.exists()) {
                    boolean isRemoved = file.delete();
                    if (!isRemoved) {
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(context, "File Deleted", Toast.LENGTH_SHORT).show();
                    dataOfList.remove(pos);
                    // Rebinding all rows makes their listeners capture the positions as they stand
                    // after the removal.
                    notifyDataSetChanged();
                    if (isRemoved) {
                        // The removed path is passed twice, with image/jpg and video/mp4, and the
                        // empty callbacks mean nothing depends on the scan finishing.
                        MediaScannerConnection.scanFile(context, new String[]{uri, uri}, new String[]{"image/jpg", "video/mp4"}, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {

                            }

                            @Override
                            public void onScanCompleted(String s, Uri uri) {

                            }
                        });
                    }

                } else {
                    Toast.makeText(context, "Not found", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public int getItemCount() {
            // Because RecyclerView asks for the count after each change, deleting the last video
            // swaps the grid for the note with no extra code.
            if (dataOfList.size() == 0) {
                emptytext.setVisibility(View.VISIBLE);
                videolistrecycler.setVisibility(View.GONE);
            } else {
                emptytext.setVisibility(View.GONE);
                videolistrecycler.setVisibility(View.VISIBLE);

            }
            return dataOfList.size();
        }

        @Override
        public SavedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater =LayoutInflater.from(context);
            View view =inflater.inflate(R.layout.video_layout,parent,false);

            return new SavedHolder(view);
        }


        @Override
        public void onBindViewHolder(SavedHolder holder, int position) {
            // Glide decodes a still frame from the local video file to use as the thumbnail.
            Glide.with(context).load(dataOfList.get(position)).into(holder.imgThm);
            // The whole cell takes the tap, not only the thumbnail; the captured position stays
            // current because every list change in this file is followed by notifyDataSetChanged.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GbFullScreenManager screenManager = GbFullScreenManager.getInstance();
                    screenManager.showBigAd(getActivity(), new OpenSavedVideoListener(SavedAdapter.this,position));
                }
            });
            holder.shareimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    File shareimg = new File(dataOfList.get(position));
                    // getUriForFile needs the authority package name plus ".provider" to match a
                    // declared FileProvider, and it throws for a file outside that provider's
                    // paths.
                    share.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", shareimg));
                    startActivity(Intent.createChooser(share, "Share via"));
                }
            });
            holder.deleteimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    // No parent is given, since the dialog provides the window.
                    View layout = inflater.inflate(R.layout.delete_confirmation_dialog, null);
                    builder.setView(layout);
                    AlertDialog alertDialog = builder.create();
                    TextView tvTitle = layout.findViewById(R.id.tvTitle);
                    TextView btnNo = layout.findViewById(R.id.btnNo);
                    TextView btnYes = layout.findViewById(R.id.btnYes);

                    tvTitle.setText("Are you sure you want to delete this video?");
                    btnNo.setOnClickListener(new DismissVideoDialogListener(alertDialog));
                    // Both listeners receive the dialog, and the Yes listener also receives the
                    // adapter and the position bound to this row.
                    btnYes.setOnClickListener(new DeleteVideoListener(SavedAdapter.this,alertDialog,position));
                    // Making the window background transparent leaves the custom layout's own
                    // shape as the visible frame.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                }
            });

        }

        public class SavedHolder extends RecyclerView.ViewHolder {
            public ImageView imgThm,imgPlay,shareimg,deleteimg;
            public SavedHolder(View itemView) {
                super(itemView);
                this.imgThm = itemView.findViewById(R.id.imgThm);
                this.imgPlay = itemView.findViewById(R.id.imgPlay);
                shareimg=itemView.findViewById(R.id.shareimg);
                deleteimg=itemView.findViewById(R.id.deleteimg);

            }
        }

    }



}
