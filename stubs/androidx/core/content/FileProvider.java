/** Stand-in for AndroidX FileProvider: a ContentProvider serving files under the app's own folders by content:// Uri (authority, folder index, relative path). */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileProvider extends ContentProvider {
    private static final String[] COLUMNS = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File[] roots(Context context) {
        return new File[] {context.getFilesDir(), context.getCacheDir(), context.getExternalFilesDir(null),
                context.getExternalCacheDir(), android.os.Environment.getExternalStorageDirectory()};
    }

    /** A content Uri for a file under one of the app's folders (or external storage). */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        File[] roots = roots(context);
        for (int i = 0; i < roots.length; i++) {
            if (roots[i] == null) {
                continue;
            }
            String root;
            try {
                root = roots[i].getCanonicalPath();
            } catch (IOException e) {
                continue;
            }
            if (path.startsWith(root + "/")) {
                return new Uri.Builder().scheme("content").authority(authority)
                        .appendPath("r" + i).appendEncodedPath(Uri.encode(path.substring(root.length() + 1), "/")).build();
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        String first = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        File[] roots = roots(getContext());
        if (!first.startsWith("r")) {
            throw new FileNotFoundException(uri.toString());
        }
        int i;
        try {
            i = Integer.parseInt(first.substring(1));
        } catch (NumberFormatException e) {
            throw new FileNotFoundException(uri.toString());
        }
        if (i < 0 || i >= roots.length || roots[i] == null) {
            throw new FileNotFoundException(uri.toString());
        }
        String rest = uri.getPath().substring(first.length() + 2);
        return new File(roots[i], rest);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        String[] cols = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(cols, 1);
        Object[] row = new Object[cols.length];
        for (int i = 0; i < cols.length; i++) {
            if (OpenableColumns.DISPLAY_NAME.equals(cols[i])) {
                row[i] = file.getName();
            } else if (OpenableColumns.SIZE.equals(cols[i])) {
                row[i] = file.length();
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        try {
            String name = fileFor(uri).getName();
            int dot = name.lastIndexOf('.');
            if (dot >= 0) {
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
                if (mime != null) {
                    return mime;
                }
            }
        } catch (FileNotFoundException e) {
            return null;
        }
        return "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileFor(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
