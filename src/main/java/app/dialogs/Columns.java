package app.dialogs;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract.Document;

import app.support.MimeTypes;

import java.io.FileNotFoundException;

/**
 * One listed document: a snapshot of its id, name, MIME type and size, taken from a provider row
 * or from a DocumentEntry. Its DocumentEntry and Uri are resolved when first needed.
 */
public final class Columns {
    /** The columns read from a query. The document id is column 1. */
    public static final String[] PROJECTION = {
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_SIZE
    };

    /** The columns the app's provider fills when a query names none. */
    public static final String[] DEFAULT_PROJECTION = {
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_LAST_MODIFIED,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_SIZE
    };

    public Uri uri;
    public String name;
    public DocumentEntry entry;
    private final String documentId;
    private final String mimeType;
    private final long size;

    /** Reads the cursor's current row; columns it lacks stay null or 0. */
    public Columns(Cursor cursor) {
        this.documentId = stringColumn(cursor, Document.COLUMN_DOCUMENT_ID);
        this.name = stringColumn(cursor, Document.COLUMN_DISPLAY_NAME);
        this.mimeType = stringColumn(cursor, Document.COLUMN_MIME_TYPE);
        int index = cursor.getColumnIndex(Document.COLUMN_SIZE);
        this.size = index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }

    /** Takes the values the provider would give for this entry. */
    public Columns(DocumentEntry entry) {
        this.entry = entry;
        this.documentId = entry.getPath();
        this.name = entry.getName();
        this.mimeType = entry.isDirectory() ? Document.MIME_TYPE_DIR : null;
        this.size = entry.file.length();
    }

    private static String stringColumn(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    public String getDocumentId() {
        return documentId;
    }

    public boolean isDirectory() {
        return Document.MIME_TYPE_DIR.equals(mimeType);
    }

    /** Folders are skipped where a listing looks for files. */
    public boolean isSkipped() {
        return isDirectory();
    }

    public long getSize() {
        return size;
    }

    /** Files the provider gives no type get the type of their name's extension. */
    public String getMimeType() {
        return mimeType != null ? mimeType : MimeTypes.getMimeType(name);
    }

    public DocumentEntry getEntry() throws FileNotFoundException {
        if (entry == null) {
            entry = DocumentEntry.fromDocumentId(documentId);
        }
        return entry;
    }
}
