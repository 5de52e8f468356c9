/*
 * Handles files on secondary external storage by falling back to the Storage Access Framework when
 * plain java.io calls fail. getStorageRoots finds the secondary volume root paths once and caches
 * them in a static list. getStorageRoot matches a file's canonical path against those roots.
 * getDocumentFile then walks the tree Uri saved in default shared preferences under that root
 * path, creating missing folders or files on the way. deleteFile and createDirectory try java.io
 * first and use the DocumentFile path only when that fails.
 */
package app.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
    public static final String LOG_TAG = "e";

	/**
	 * Filled on the first call to getStorageRoots and never cleared, so later calls reuse the same
	 * roots.
	 */
	public static List<String> externalStorageRoots = new ArrayList<>();

    public static boolean deleteFile(Context context, File file) {
        boolean deleted = file.delete();
        // Only roots from getStorageRoots count, and those exclude the primary volume, so a failed
        // delete there is returned unchanged.
        if (!deleted && isOnExternalStorage(file, context)) {
            DocumentFile documentFile = getDocumentFile(file, false, context);
            if (documentFile != null) {
                deleted = documentFile.delete();
            }
        }
        return deleted;
    }

	@TargetApi(19)
    public static boolean isOnExternalStorage(File file, Context context) {
        return getStorageRoot(file, context) != null;
    }

    public static boolean createDirectory(Context context, File file) {
        boolean result = file.mkdirs();
        if (!result && isOnExternalStorage(file, context)) {
            DocumentFile documentFile = getDocumentFile(file, true, context);
            // getDocumentFile creates any missing directory levels, so success here means the
            // directory document exists and is writable.
            result = documentFile != null && documentFile.canWrite();
        }
        return result;
    }

	@TargetApi(19)
    public static String getStorageRoot(File file, Context context) {
        for (String root : getStorageRoots(context)) {
            try {
                // The canonical path resolves symlinks and ".." segments before the prefix test,
                // which matches the canonicalised roots.
                if (file.getCanonicalPath().startsWith(root)) {
                    return root;
                }
            } catch (IOException e) {
                // The file's canonical path does not depend on the root, so one IOException would
                // repeat for every root; the search stops at once.
                return null;
            }
        }
        return null;
    }

    public static DocumentFile getDocumentFile(File file, boolean isDirectory, Context context) {
        String baseFolder = getStorageRoot(file, context);
        boolean originalDirectory = false;
        if (baseFolder == null) {
            return null;
        }

        String relativePath = null;
        try {
            String fullPath = file.getCanonicalPath();
            if (!baseFolder.equals(fullPath)) {
                // With root "/storage/ABCD" and file "/storage/ABCD/Pics/a.jpg", relativePath
                // becomes "Pics/a.jpg"; the +1 skips the separating slash.
                relativePath = fullPath.substring(baseFolder.length() + 1);
            } else {
                originalDirectory = true;
            }
        } catch (IOException e) {
            return null;
        } catch (Exception f) {
            // Any other failure while splitting the path is handled as if the file were the root
            // itself.
            originalDirectory = true;
        }

        // The stored grant is keyed by the root path; with no stored tree Uri the method returns
        // null.
        String treeUriString = PreferenceManager.getDefaultSharedPreferences(context).getString(baseFolder, null);
        Uri treeUri = treeUriString != null ? Uri.parse(treeUriString) : null;
        if (treeUri == null) {
            return null;
        }

        // start with root of sd card

        DocumentFile documentFile = DocumentFile.fromTreeUri(context, treeUri);
        if (originalDirectory) {
            return documentFile;
        }
        // Each segment is looked up under the current document. A missing intermediate segment
        // becomes a directory, and the last segment becomes a directory or a file depending on
        // isDirectory.
        String[] parts = relativePath.split("/");
        for (int i = 0; i < parts.length; i++) {
            DocumentFile nextDocument = documentFile.findFile(parts[i]);

            if (nextDocument == null) {
                if ((i < parts.length - 1) || isDirectory) {
                    nextDocument = documentFile.createDirectory(parts[i]);
                } else {
                    // New files are created with MIME type "image", whatever their extension is.
                    nextDocument = documentFile.createFile("image", parts[i]);
                }
                if (nextDocument == null) {
                    return null;
                }
            }
            documentFile = nextDocument;
        }
        return documentFile;
    }

	@TargetApi(19)
    public static String[] getStorageRoots(Context context) {
        if (externalStorageRoots.size() > 0) {
            return externalStorageRoots.toArray(new String[0]);
        }

        // Returns one app-specific directory per volume; entries can be null for volumes that are
        // not available.
        File[] files = context.getExternalFilesDirs("external");

        for (File file : files) {
            // Skips the primary volume's directory so that only secondary storage roots are
            // collected.
            if (file == null || file.equals(context.getExternalFilesDir("external"))) {
                continue;
            }

            int index = file.getAbsolutePath().lastIndexOf("/Android/data");
            if (index < 0) {
                Log.w(LOG_TAG, "Unexpected external file dir: " + file.getAbsolutePath());
            } else {
                // For example, "/storage/ABCD/Android/data/pkg/files/external" is cut down to
                // "/storage/ABCD".
                String path = file.getAbsolutePath().substring(0, index);
                try {
                    path = new File(path).getCanonicalPath();
                } catch (IOException e) {
                	// Ignored
                }
                externalStorageRoots.add(path);
            }
        }

        if (externalStorageRoots.isEmpty()) {
            // This fallback is cached like any other root, so later calls return only this path.
            externalStorageRoots.add("/storage/sdcard1");
        }

        return externalStorageRoots.toArray(new String[0]);
    }

    
}
