/*
 * Stands in as the external storage documents provider for one folder that a test created.
 * register roots the provider at that folder, builds it with the permissions DocumentsProvider
 * insists on, and puts a SystemSide wrapper in front of it in Robolectric's resolver. Document ids
 * are ROOT_ID for the folder itself and ROOT_ID plus a slash and a file name for each entry. file
 * maps an id back to a java.io.File under the static root, and row describes that file in a
 * cursor. Only one folder can be served at a time, since a later register replaces root.
 */
package com.alrobex.gbwatsversionv15;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/** The host's storage documents provider, over a status folder a test made. */
public class StatusFolderProvider extends DocumentsProvider {
    static final String AUTHORITY = "com.android.externalstorage.documents";
    static final String ROOT_ID = "primary:WhatsApp/Media/.Statuses";
    /**
     * Columns used when a caller passes no projection.
     */
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};
    static File root;

    static Uri register(File folder) {
        root = folder;
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        // DocumentsProvider refuses to attach unless it is exported, grants uri permissions and is
        // guarded by MANAGE_DOCUMENTS for both reading and writing.
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        StatusFolderProvider documents = Robolectric.buildContentProvider(StatusFolderProvider.class).create(info).get();
        SystemSide side = new SystemSide(documents);
        // The wrapper is attached with its own info under the same authority, and the resolver is
        // given the wrapper rather than the documents provider.
        ProviderInfo sideInfo = new ProviderInfo();
        sideInfo.authority = AUTHORITY;
        sideInfo.exported = true;
        side.attachInfo(RuntimeEnvironment.getApplication(), sideInfo);
        ShadowContentResolver.registerProviderInternal(AUTHORITY, side);
        // Returns the tree uri over ROOT_ID.
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT_ID);
    }

    /**
     * Builds a document uri inside the tree whose id is ROOT_ID, a slash and the name; for
     * example, a.jpg gives the id ROOT_ID + "/a.jpg".
     */
    static Uri document(String name) {
        return DocumentsContract.buildDocumentUriUsingTree(
                DocumentsContract.buildTreeDocumentUri(AUTHORITY, ROOT_ID), ROOT_ID + "/" + name);
    }

    private static File file(String id) {
        // Strips the root id and its slash, so ROOT_ID + "/a.jpg" maps to root/a.jpg.
        return id.equals(ROOT_ID) ? root : new File(root, id.substring(ROOT_ID.length() + 1));
    }

    private static void row(MatrixCursor cursor, String id) {
        File f = file(id);
        String name = f.getName();
        // The type comes only from the end of the name. .jpg, .mp4 and .3gp get their media types
        // and any other file gets application/octet-stream, so a .png reads as octet-stream.
        String mime = f.isDirectory() ? Document.MIME_TYPE_DIR : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".3gp") ? "video/3gpp" : "application/octet-stream";
        // Folders can take new entries and be deleted; files can be written and deleted.
        int flags = f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_DELETE
                : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE;
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, name)
                .add(Document.COLUMN_MIME_TYPE, mime).add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, f.length());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        // Reports no roots, so documents are reached only through uris built by register and
        // document.
        return new MatrixCursor(new String[]{DocumentsContract.Root.COLUMN_ROOT_ID});
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        // A missing file is reported as a FileNotFoundException, not as an empty cursor.
        if (!file(documentId).exists()) {
            throw new FileNotFoundException(documentId);
        }
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        row(cursor, documentId);
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentId, String[] projection, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : COLUMNS);
        // Names are sorted so the listing order is fixed whatever sortOrder asks for.
        String[] names = file(parentId).list();
        Arrays.sort(names);
        for (String name : names) {
            row(cursor, parentId + "/" + name);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal)
            throws FileNotFoundException {
        // parseMode turns the resolver's mode string, such as r or w, into open flags.
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean isChildDocument(String parentId, String documentId) {
        // A prefix check that includes the slash. ROOT_ID/a.jpg counts as a child of ROOT_ID, but
        // a sibling id that merely starts with ROOT_ID does not. DocumentsProvider calls this to
        // check document uris built under a tree.
        return documentId.startsWith(parentId + "/");
    }

    /**
     * The system hands a resolver's query to a documents provider in the Bundle form; Robolectric's
     * resolver passes on the pre-O form, which DocumentsProvider refuses. This does the system's part.
     */
    static final class SystemSide extends ContentProvider {
        private final DocumentsProvider documents;

        SystemSide(DocumentsProvider documents) {
            this.documents = documents;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Selection, selection arguments and sort order are dropped; only the uri and
            // projection reach the documents provider.
            return documents.query(uri, projection, (Bundle) null, null);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // File content is opened through the documents provider's own openFile, which resolves
            // the document id from the uri.
            return documents.openFile(uri, mode);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return documents.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates through the resolver are refused outright.
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException();
        }
    }
}
