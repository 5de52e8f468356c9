/** Stand-in for AndroidX DocumentFile: a document in a granted Storage Access Framework tree, through the platform DocumentsContract. */
package androidx.documentfile.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Only tree documents exist here: there is no fromFile, fromSingleUri, getUri, isDirectory or
 * length, all of which AndroidX DocumentFile has.
 */
public abstract class DocumentFile {
    private static final String TAG = "DocumentFile";

    /** The tree's root document, or null when the Uri is no tree Uri. */
    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String documentId = DocumentsContract.isDocumentUri(context, treeUri)
                ? DocumentsContract.getDocumentId(treeUri) : DocumentsContract.getTreeDocumentId(treeUri);
        if (documentId == null) {
            return null;
        }
        Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
        return documentUri == null ? null : new TreeDocumentFile(context, documentUri);
    }

    public abstract String getName();

    public abstract boolean canWrite();

    public abstract boolean delete();

    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract DocumentFile createDirectory(String displayName);

    public abstract DocumentFile[] listFiles();

    /** The direct child with this display name, or null. */
    public DocumentFile findFile(String displayName) {
        for (DocumentFile doc : listFiles()) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }

    static final class TreeDocumentFile extends DocumentFile {
        private final Context context;
        private final Uri uri;

        TreeDocumentFile(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        private String queryString(String column) {
            try (Cursor c = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) {
                    return c.getString(0);
                }
            } catch (Exception e) {
                Log.w(TAG, "Failed query: " + e);
            }
            return null;
        }

        private long queryLong(String column, long defaultValue) {
            try (Cursor c = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) {
                    return c.getLong(0);
                }
            } catch (Exception e) {
                Log.w(TAG, "Failed query: " + e);
            }
            return defaultValue;
        }

        @Override
        public String getName() {
            return queryString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
        }

        private String rawType() {
            return queryString(DocumentsContract.Document.COLUMN_MIME_TYPE);
        }

        @Override
        public boolean canWrite() {
            if (context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            String type = rawType();
            int flags = (int) queryLong(DocumentsContract.Document.COLUMN_FLAGS, 0);
            if (TextUtils.isEmpty(type)) {
                return false;
            }
            if ((flags & DocumentsContract.Document.FLAG_SUPPORTS_DELETE) != 0) {
                return true;
            }
            if (DocumentsContract.Document.MIME_TYPE_DIR.equals(type)
                    && (flags & DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE) != 0) {
                return true;
            }
            return !TextUtils.isEmpty(type) && (flags & DocumentsContract.Document.FLAG_SUPPORTS_WRITE) != 0;
        }

        @Override
        public boolean delete() {
            try {
                return DocumentsContract.deleteDocument(context.getContentResolver(), uri);
            } catch (Exception e) {
                return false;
            }
        }

        private DocumentFile create(String mimeType, String displayName) {
            try {
                Uri result = DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, displayName);
                return result == null ? null : new TreeDocumentFile(context, result);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public DocumentFile createFile(String mimeType, String displayName) {
            return create(mimeType, displayName);
        }

        @Override
        public DocumentFile createDirectory(String displayName) {
            return create(DocumentsContract.Document.MIME_TYPE_DIR, displayName);
        }

        @Override
        public DocumentFile[] listFiles() {
            ContentResolver resolver = context.getContentResolver();
            Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
            List<DocumentFile> result = new ArrayList<>();
            try (Cursor c = resolver.query(children, new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    result.add(new TreeDocumentFile(context,
                            DocumentsContract.buildDocumentUriUsingTree(uri, c.getString(0))));
                }
            } catch (Exception e) {
                Log.w(TAG, "Failed query: " + e);
            }
            return result.toArray(new DocumentFile[0]);
        }
    }
}
