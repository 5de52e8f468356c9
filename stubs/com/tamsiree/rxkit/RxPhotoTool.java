// Stands in for RxTool's photo tool (com.tamsiree.rxkit.RxPhotoTool): the file path behind a Uri.
package com.tamsiree.rxkit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class RxPhotoTool {

    private RxPhotoTool() {
    }

    /** The path of a file:// (or scheme-less) Uri, or the _data column of a content:// Uri; else null. */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return uri.getPath();
        if (!"content".equals(scheme)) return null;
        // No document-provider handling as in the library; only the Uri's own _data column is
        // queried.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) return cursor.getString(index);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
