/*
 * Serves files under external storage through the Storage Access Framework, using DocumentEntry
 * paths as document ids. Every document call first passes its id to DocumentResolver, which
 * rejects ids without a colon and files that are missing or unreadable. It then builds
 * MatrixCursor rows through CursorRows, or opens, creates or deletes the File behind the entry.
 * deleteDocument also clears matching MediaStore rows through MediaStoreHelper, whose content URI
 * depends on the SDK level and the id's volume prefix.
 */
package com.fenribex.tool.Utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.provider.MediaStore;

import app.dialogs.Columns;
import app.dialogs.DocumentEntry;
import app.support.FileCloseListener;
import app.support.MimeTypes;
import settings.AppSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Documents provider over external storage. queryRoots returns null, so no roots are advertised.
 * Ids are resolved through DocumentEntry.fromDocumentId.
 */
public class Provider extends DocumentsProvider {
	public static final DocumentEntry ROOT = new DocumentEntry(Environment.getExternalStorageDirectory());

	@SuppressWarnings("UnusedReturnValue")
	public static class ProviderUtils {
		/**
		 * False both for ids that fail resolution and for unreadable files; no exception escapes.
		 */
		public static boolean isReadable(String documentId) {
			try {
				return DocumentResolver.resolveDocument(documentId).file.canRead();
			} catch (Exception ignored) {
			}
			return false;
		}

		public static final class CursorRows {
			/**
			 * One row per entry in array order, with entry.getPath() as the id. RowBuilder.add by
			 * column name skips columns absent from the projection, so any projection works.
			 */
			public static void addRows(MatrixCursor cursor, DocumentEntry[] entries) {
				for (DocumentEntry entry : entries) {
					MatrixCursor.RowBuilder row = cursor.newRow();
					File file = entry.file;
					row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, entry.getName());
					row.add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, entry.getPath());
					row.add(DocumentsContract.Document.COLUMN_LAST_MODIFIED, file.lastModified());
					// Directories get MIME_TYPE_DIR, files the type of their name's extension.
					row.add(DocumentsContract.Document.COLUMN_MIME_TYPE,
							entry.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : MimeTypes.getMimeType(entry.getName())
					);
					row.add(DocumentsContract.Document.COLUMN_SIZE, file.length());
				}
			}
		}

		public static final class DocumentResolver {
			/**
			 * Example: "primary:Download" passes the colon test and goes to
			 * DocumentEntry.fromDocumentId, while "Download" throws at once; the resolved file
			 * must also exist and be readable.
			 */
			public static DocumentEntry resolveDocument(String documentId) throws FileNotFoundException {
				if (documentId.indexOf(':') < 0) {
					throw new FileNotFoundException("Missing root for " + documentId);
				}
				DocumentEntry entry = DocumentEntry.fromDocumentId(documentId);
				File file = entry.file;
				if (!file.canRead() || !file.exists()) {
					throw new FileNotFoundException("Missing file for " + documentId + " at " + entry);
				}
				return entry;
			}

		}

		public static final class MediaStoreHelper {
			/**
			 * Null or missing files are skipped; one row with the path and the name-based MIME
			 * type is inserted, and failures are logged rather than thrown.
			 */
			public static void insertIntoMediaStore(Context context, DocumentEntry file) {
				if (file==null || !file.file.exists()) return;
				try {
					ContentValues values = new ContentValues();
					values.put(MediaStore.Files.FileColumns.DATA, file.path());
					values.put(MediaStore.Files.FileColumns.MIME_TYPE,
							MimeTypes.getMimeType(file.getName()));
					Uri filesUri = getContentUri(file);
					context.getContentResolver().insert(filesUri, values);
					AppSettings.logTag("File: " + file, "insert() ");
				} catch (Exception e) {
					AppSettings.logTag(e, "insert()");
				}
			}

			/**
			 * Non-directories are ignored. Only a ".empty" child path is inserted, and that row is
			 * then removed by exact path (deleteAll false); no insert names the folder itself.
			 */
			public static void insertFolder(Context context, DocumentEntry folder) {
				if (!folder.isDirectory()) {
					return;
				}
				try {
					ContentValues values = new ContentValues();
					DocumentEntry file = new DocumentEntry(folder, ".empty");
					values.put(MediaStore.Files.FileColumns.DATA, file.path());
					Uri filesUri = getContentUri(file);
					context.getContentResolver().insert(filesUri, values);
					deleteFromMediaStore(context, file, false);
					AppSettings.logTag("Folder: " + folder, "putFolder() ");
				} catch (Exception e) {
					AppSettings.logTag(e, "putFolder()");
				}
			}

			/**
			 * Returns the rows removed. With deleteAll, rows matching path P as "P/%" (everything
			 * beneath it) go first, then the row for P itself; on an exception the error is logged
			 * and the count so far is returned.
			 */
			public static int deleteFromMediaStore(Context context, DocumentEntry file, boolean deleteAll) {
				int count = 0;
				try {
					ContentResolver resolver = context.getContentResolver();
					Uri files_uri = getContentUri(file);
					if (deleteAll) {
						String selection = MediaStore.Files.FileColumns.DATA + " LIKE ?";
						String[] selectionArgs = new String[]{(file.path() + "/%")};
						count += resolver.delete(files_uri, selection, selectionArgs);
					}
					count += resolver.delete(files_uri, MediaStore.Files.FileColumns.DATA + "=?", new String[]{file.path()});
					AppSettings.logTag("Count: " + count, "deleteValues() ");
				} catch (Exception e) {
					AppSettings.logTag(file + "\n" + e, "deleteValues()");
				}
				return count;
			}

			/**
			 * Before Android Q every entry maps to the "external" volume. From Q on, ids starting
			 * "primary:" map to "external_primary", and others to their lower-cased prefix before
			 * the first colon, e.g. "ABCD-1234:Music" gives "abcd-1234".
			 */
			public static Uri getContentUri(DocumentEntry entry) {
				String EXTERNAL_PRIMARY = "external_primary";
				String EXTERNAL = MediaStore.VOLUME_EXTERNAL;
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
					return MediaStore.Files.getContentUri(EXTERNAL);
				} else {
					String documentId = entry.getPath();
					if (documentId.startsWith("primary:")) {
						return MediaStore.Files.getContentUri(EXTERNAL_PRIMARY);
					} else {
						return MediaStore.Files.getContentUri(documentId.split(":")[0].toLowerCase());
					}
				}
			}


		}

	}

	@Override
	public Cursor queryRoots(String[] projection) {
		AppSettings.log("queryRoots: null");
		return null;
	}

	/**
	 * Notifies observers of the provider's authority URI without syncing; returning true reports a
	 * successful load.
	 */
	@Override
	public boolean onCreate() {
		Context context = getContext();
		Uri uri = Uri.parse("content://com.fenribex.tool" + ".documents");
		context.getContentResolver().notifyChange(uri, null, false);
		return true;
	}

	@Override
	public Cursor queryDocument(String documentId, String[] projection)
			throws FileNotFoundException {
		AppSettings.log("queryDocument: " + documentId);
		// A null projection falls back to Columns.DEFAULT_PROJECTION; the cursor gets exactly one
		// row.
		projection = projection == null ? Columns.DEFAULT_PROJECTION : projection;
		MatrixCursor cursor = new MatrixCursor(projection);
		ProviderUtils.CursorRows.addRows(cursor, new DocumentEntry[]{
				ProviderUtils.DocumentResolver.resolveDocument(documentId)
		});
		return cursor;
	}

	@Override
	public Cursor queryChildDocuments(String parentDocumentId, String[] projection,
	                                  String sortOrder) throws FileNotFoundException {
		AppSettings.log("queryChildDocuments: " + parentDocumentId);
		projection = projection == null ? Columns.DEFAULT_PROJECTION : projection;
		MatrixCursor result = new MatrixCursor(projection);
		// The parent resolves like any document, and each of its children() becomes one row.
		DocumentEntry folder = ProviderUtils.DocumentResolver.resolveDocument(parentDocumentId);
		ProviderUtils.CursorRows.addRows(result, folder.children());
		return result;
	}

	@Override
	public ParcelFileDescriptor openDocument(String documentId, String mode,
	                                         CancellationSignal signal) throws FileNotFoundException {
		AppSettings.log("openDocument: " + documentId + " | " + mode);
		Context context = getContext();
		DocumentEntry entry = ProviderUtils.DocumentResolver.resolveDocument(documentId);
		int accessMode = ParcelFileDescriptor.parseMode(mode);
		// Any 'w' in the mode, e.g. "w", "rw" or "wt", counts as a write.
		boolean isWrite = (mode.indexOf('w') != -1);
		File file = entry.file;
		ParcelFileDescriptor descriptor;
		if (isWrite) {
			try {
				// Writable descriptors report their closing on the main looper to a
				// FileCloseListener holding the document id; read-only ones get no listener.
				Handler handler = new Handler(context.getMainLooper());
				descriptor = ParcelFileDescriptor.open(file, accessMode, handler,
						new FileCloseListener(documentId));
			} catch (IOException e) {
				throw new FileNotFoundException("Failed to open document with id " + documentId +
						" and mode " + mode);
			}
		} else {
			descriptor = ParcelFileDescriptor.open(file, accessMode);
		}
		return descriptor;
	}

	@Override
	public String createDocument(String parentId, String mimeType, String displayName)
			throws FileNotFoundException {
		AppSettings.log("createDocument: " + parentId + " | " + mimeType + " | " + displayName);
		DocumentEntry entry = ProviderUtils.DocumentResolver.resolveDocument(parentId);
		DocumentEntry newDocument = new DocumentEntry(entry.path(), displayName);
		File newFile = newDocument.file;
		boolean isSuccessful = false;
		try {
			File parentDir = entry.file.getCanonicalFile();
			// Comparing canonical parents rejects names that leave the parent folder, such as
			// "../x" or "a/b".
			if (!parentDir.equals(newFile.getCanonicalFile().getParentFile())) {
				throw new FileNotFoundException("Invalid document name " + displayName +
						" for parentDocumentId " + parentId);
			}
			// A null MIME type means a directory. An existing file is not replaced: isSuccessful
			// stays false and null is returned.
			if (mimeType == null || mimeType.equals(DocumentsContract.Document.MIME_TYPE_DIR)) {
				// mkdirs returns false when the folder already exists, so an existing folder also
				// yields null.
				isSuccessful = newFile.mkdirs();
			} else if (!newFile.exists()) {
				isSuccessful = newFile.createNewFile();
			}
			if (isSuccessful) {
				newFile.setWritable(true);
				newFile.setReadable(true);
			}
		} catch (IOException e) {
			throw new FileNotFoundException("Failed to create document with name " + displayName +
					" and parentDocumentId " + parentId);
		}
		// The returned id is the parent path joined with displayName; null means nothing was
		// created.
		return isSuccessful ? newDocument.getPath() : null;
	}

	@Override
	public void deleteDocument(String documentId) throws FileNotFoundException {
		AppSettings.log("deleteDocument: " + documentId);
		Context context = getContext();
		DocumentEntry file = ProviderUtils.DocumentResolver.resolveDocument(documentId);
		// Read before deleteTree removes the file; it decides whether descendant MediaStore rows
		// are removed as well.
		boolean wasDirectory = file.isDirectory();
		boolean isSuccess = deleteTree(file.file);
		if (isSuccess) {
			AppSettings.logTag("Deleted file with id " + documentId, "MyCloudProvider");
		} else {
			// A failed delete throws before MediaStore is touched, so its rows remain.
			throw new FileNotFoundException("Failed to delete document with id " + documentId);
		}
		int count = ProviderUtils.MediaStoreHelper.deleteFromMediaStore(context, file, wasDirectory);
		AppSettings.logTag("deleteDocument() Count: " + count, "MyCloudProvider");
	}

	// A folder's contents are deleted first, as a plain delete fails on a folder that is not empty
	private static boolean deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteTree(child);
			}
		}
		// Child results are ignored; only this final delete counts, and it fails while any child
		// remains.
		return file.delete();
	}


}
