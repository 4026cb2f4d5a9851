package com.alrobex.gbwatsversionv15.ModelData;

import android.net.Uri;

import java.io.File;

/**
 * One status from the granted tree: the local file it stands for, its title (the file name), the
 * file's path and the document uri it was read from.
 */
public class ModelStatusSaver {
    private File file;
    private String title;
    private String path;
    private Uri uri;

    public ModelStatusSaver(File file, String title, String path, Uri uri) {
        this.file = file;
        this.title = title;
        this.path = path;
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }
}
