/*
 * Turns document ids of the form "root:path" into content URIs for either the
 * "com.fenribex.tool.documents" provider or external storage trees, then lists, creates, deletes
 * and copies documents through DocumentsContract. findRootUri is the hub: getDocumentUri and
 * getChildDocumentsUri build their URIs from the tree root it picks, and the delete, create, walk
 * and copy code all reach the provider through those two. Tree roots are kept in the static
 * uriCache, which findRootUri fills from ids and persisted URI permissions and deleteDocument
 * trims. DocumentWalker reads metadata and child lists through cursors, and DocumentCopier streams
 * bytes into an existing empty destination, then checks the result by size.
 */
package com.fenribex.tool.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import app.dialogs.Columns;
import app.dialogs.DocumentEntry;
import filters.DocumentFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import settings.AppSettings;

public class DocumentUtils extends Provider.ProviderUtils {

    /**
     * Shared by every caller, keyed by a root or document id, mapping to the tree URI that grants
     * access below it; entries are added by findRootUri and removed one by one in deleteDocument.
     */
    public static final HashMap<String, Uri> uriCache = new HashMap<>();

    public static Uri getChildDocumentsUri(Context context, String documentId) throws FileNotFoundException {

        // Ids passing isReadable skip the tree lookup and address the app's own provider directly;
        // all others need a tree root from persisted or cached access.
        if (TextUtils.isEmpty(documentId))
            throw new FileNotFoundException("documentId is empty: " + documentId);
        else if (isReadable(documentId))
            return DocumentsContract.buildChildDocumentsUri("com.fenribex.tool.documents", documentId);

        Uri rootUri = findRootUri(context, documentId, false);
        if (rootUri == null)
            throw new FileNotFoundException("rootUri is empty: " + rootUri);
        return DocumentsContract.buildChildDocumentsUriUsingTree(rootUri, documentId);
    }

    public static Uri getDocumentUri(Context context, String documentId, boolean forWrite) throws FileNotFoundException {

        if (TextUtils.isEmpty(documentId))
            throw new FileNotFoundException("documentId is empty: " + documentId);

        // forWrite is passed on so that, when a write is asked for, only a cached root whose file
        // reports canWrite is picked.
        Uri rootUri = findRootUri(context, documentId, forWrite);
        if (rootUri == null) {
            throw new FileNotFoundException("rootUri is empty: " + rootUri);
        } else if (rootUri.getAuthority().equals("com.fenribex.tool.documents")) {
            return DocumentsContract.buildDocumentUri("com.fenribex.tool.documents", documentId);
        }
        return DocumentsContract.buildDocumentUriUsingTree(rootUri, documentId);
    }

    public static boolean deleteDocument(Context context, String documentId) throws Exception {

        if (TextUtils.isEmpty(documentId))
            throw new Exception("empty document: " + documentId);
        try {
            Uri documentUri = getDocumentUri(context, documentId, true);
            // Success is accepted either from the provider's own result or from the document no
            // longer being found, so a delete that reports false but did remove the item still
            // counts.
            boolean success = DocumentsContract.deleteDocument(context.getContentResolver(), documentUri) || !DocumentWalker.exists(context, documentId);
            if (success) {
                try {
                    // The URI is rebuilt before revoking; the cache entry removed is keyed by the
                    // exact id, not by its root.
                    documentUri = getDocumentUri(context, documentId, true);
                    context.revokeUriPermission(documentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    uriCache.remove(documentId);
                } catch (Exception error) {
                    AppSettings.logTag(error, "revokeUriPermission()");
                }
            }
            return success;
        } catch (Exception error) {
            AppSettings.logTag(error, "delete()");
            // Any failure on the way still reports true when the document is gone afterwards.
            return !DocumentWalker.exists(context, documentId);
        }
    }

    public static String getDocumentName(String documentId) {

        // For "primary:Music/a.mp3" the split gives "Music/a.mp3" and File.getName returns
        // "a.mp3"; an id without ':' is treated as a plain path.
        String[] split = documentId.split(":");
        if (split.length > 1) {
            return new File(split[1]).getName();
        }
        return new File(documentId).getName();
    }

    public static String getParentId(String documentId) {

        // Examples: "primary:Music/a.mp3" gives "primary:Music" through File.getParent;
        // "primary:Music" gives "primary:"; "primary:" splits to one part because trailing empty
        // strings are dropped, so it gives "", which ends the upward walk in createDocumentPath.
        String[] split = documentId.split(":");
        if (split.length > 1) {
            if (split[1].contains("/")) {
                return new File(documentId).getParent();
            }
            return split[0] + ":";
        }
        return "";
    }


    /**
     * Returns null instead of throwing on an empty id or any exception, so callers must treat null
     * as no access.
     */
    public static Uri findRootUri(Context context, String documentId, boolean canWrite) {
        if (TextUtils.isEmpty(documentId))
            return null;
        try {
            // Root id is everything up to and including the first ':'
            String rootId = documentId.substring(0, documentId.indexOf(":", 1) + 1);
            // Seeds the cache from the id itself when no entry exists for its root, preferring the
            // root (e.g. "primary:" for "primary:Music") over the full id.
            if (uriCache.get(rootId) == null) {
                if (isReadable(rootId)) {
                    uriCache.put(rootId, buildTreeUri(rootId));
                } else if (isReadable(documentId)) {
                    uriCache.put(documentId, buildTreeUri(documentId));
                }
            }
            // HashMap iteration order is unspecified, so when several cached keys contain the id,
            // whichever the map yields first wins.
            for (Map.Entry<String, Uri> tree : uriCache.entrySet()) {
                if (isPathPrefix(tree.getKey(), documentId)) {
                    if (!canWrite) {
                        return tree.getValue();
                    } else {
                        boolean canWriteUri = false;
                        try {
                            // Any exception while resolving the key counts as not writable, and
                            // the loop moves on.
                            canWriteUri = DocumentResolver.resolveDocument(tree.getKey()).file.canWrite();
                        } catch (Exception e) {
                        }
                        if (canWriteUri) {
                            return tree.getValue();
                        }
                    }
                }
            }
            // Every persisted permission is cached, even ones that do not match, so later lookups
            // skip this provider call; the first one that contains the id is returned.
            for (UriPermission persistable : context.getContentResolver().getPersistedUriPermissions()) {
                String accessId;
                Uri treeUri = persistable.getUri();
                // Single-document grants carry a document id, tree grants a tree id; either
                // becomes the cache key.
                if (DocumentsContract.isDocumentUri(context, treeUri)) {
                    accessId = DocumentsContract.getDocumentId(treeUri);
                } else {
                    accessId = DocumentsContract.getTreeDocumentId(treeUri);
                }
                uriCache.put(accessId, persistable.getUri());
                if (isPathPrefix(accessId, documentId)) {
                    return persistable.getUri();
                }
            }
            return null;
        } catch (Exception error) {
            return null;
        }
    }

    public static ArrayList listDocuments(Context context, String parentId, boolean recurse) throws FileNotFoundException {

        final DocumentFilter filter = new DocumentFilter();
        new DocumentWalker();
        final DocumentWalker walker = new DocumentWalker();
        // Registering the walker in the static list lets other code set its cancelled flag while
        // listing runs.
        DocumentWalker.activeWalkers.add(walker);
        walker.cancelled = false;
        if (walker.root != null)
            walker.root.cancelled = false;

        final ArrayList<Columns> files = new ArrayList<>();
        walker.listChildren(context, parentId, recurse, files, filter);

        // A listing cancelled partway returns nothing rather than a partial list.
        if (walker.cancelled)
            files.clear();
        return files;
    }

    public static Uri buildTreeUri(String documentId) throws FileNotFoundException {
        if (TextUtils.isEmpty(documentId))
            throw new FileNotFoundException("documentId is empty: " + documentId);
        // The authority follows the same isReadable split used in getChildDocumentsUri.
        return DocumentsContract.buildTreeDocumentUri(isReadable(documentId) ? "com.fenribex.tool.documents" : "com.android.externalstorage.documents", documentId);
    }

    // True when value lies at or below key; ids with a path part are compared with a trailing '/'
    public static boolean isPathPrefix(String key, String value) {
        // Example: key "primary:Music" becomes "primary:music/"; value "primary:Musical" becomes
        // "primary:musical/" and fails, while "primary:Music/x" passes. A bare root key such as
        // "primary:" gets no slash and matches every id on that root.
        String keyPrefix = key + (key.split(":").length == 1 ? "" : "/");
        return (value + (value.split(":").length != 1 ? "/" : "")).toLowerCase().startsWith(keyPrefix.toLowerCase());
    }

    public static Uri createDocument(Context context, Uri uri, String mimeType, String documentName) throws Exception {

        uri = DocumentsContract.createDocument(context.getContentResolver(), uri, mimeType, documentName);
        if (uri == null)
            throw new Exception("Error creating document: " + documentName);
        return uri;
    }

    public static Uri createDocumentPath(Context context, String parentId, String mimeType) throws Exception {

        if (TextUtils.isEmpty(mimeType))
            throw new Exception("mimeType is empty for: " + parentId);

        final ArrayList<String> paths = new ArrayList<>();
        String tempPath = parentId;
        // Example: for "primary:A/B/c.txt" where only "primary:A" exists, the loop collects the id
        // itself and then "primary:A/B", stopping at the first existing ancestor or at "".
        while (!TextUtils.isEmpty(tempPath) && !DocumentWalker.exists(context, tempPath)) {
            paths.add(tempPath);
            tempPath = getParentId(tempPath);
        }

        // Reversed so ancestors are created before their children; each parent URI is resolved
        // with write access just before use.
        Collections.reverse(paths);

        Uri documentUri = null;
        for (String path : paths) {
            Uri parentUri = getDocumentUri(context, getParentId(path), true);
            // Only the requested id gets the caller's MIME type; every missing ancestor is made as
            // a directory and recorded as a folder in the media store.
            if (path.equals(parentId)) {
                documentUri = createDocument(context, parentUri, mimeType, getDocumentName(path));
                if (isDirectoryMime(mimeType))
                    MediaStoreHelper.insertFolder(context, DocumentEntry.fromDocumentId(path));
            } else {
                documentUri = createDocument(context, parentUri, "vnd.android.document/directory", getDocumentName(path));
                MediaStoreHelper.insertFolder(context, DocumentEntry.fromDocumentId(path));
            }
        }

        // documentUri stays null when parentId already existed, since nothing was created.
        if (documentUri == null)
            throw new Exception("Error creating document: " + parentId);
        return documentUri;
    }

    public static boolean isDirectoryMime(String mimeType) {
        // The length test rejects most values before the case-insensitive compare; the directory
        // MIME constant is exactly 30 characters.
        return mimeType.length() == 30 && mimeType.equalsIgnoreCase("vnd.android.document/directory");
    }

    public final static class DocumentWalker {

        public static final ArrayList<DocumentWalker> activeWalkers = new ArrayList<>();
        public DocumentEntry root;
        public boolean cancelled = false;

        public static boolean exists(Context context, String documentId) {
            // An id with no reachable root is reported missing without querying the provider.
            if (findRootUri(context, documentId, false) == null) {
                AppSettings.logTag(documentId, "Root is null for: ");
                return false;
            }
            try {
                Columns file = queryInfo(context, documentId);
                return file.getDocumentId() != null;
            } catch (Exception err) {
                return false;
            }
        }

        public static Columns queryInfo(Context context, String fileId) throws FileNotFoundException {
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = null;
            try {
                Uri uri = getDocumentUri(context, fileId, false);
                String selection = "document_id=?";
                String[] selectionArgs = new String[]{fileId};
                // Queries the document's own URI, filtered again by document_id, and requires a
                // first row whose column 1 is non-null; anything else ends in
                // FileNotFoundException after the cursor is closed.
                cursor = resolver.query(uri, Columns.PROJECTION, selection, selectionArgs, null);
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(1))
                    return new Columns(cursor);
            } finally {
                closeQuietly(cursor);
            }
            throw new FileNotFoundException("file not found: " + fileId);
        }

        public final void listChildren(Context context, String parentId, boolean recurse, ArrayList children, DocumentFilter filter) throws FileNotFoundException {

            // Ids passing isReadable are listed from DocumentEntry without a provider query; this
            // branch ignores the cancelled flag and, when the root is excluded, adds nothing.
            if (isReadable(parentId)) {
                root = DocumentEntry.fromDocumentId(parentId);
                if (!filter.excludesEntry(root)) {
                    ArrayList<DocumentEntry> sorted_children = new ArrayList<>();
                    DocumentFilter globalIgnored = new DocumentFilter();
                    root.collectChildren(new DocumentEntry(root.file), globalIgnored, sorted_children, recurse);
                    for (DocumentEntry child : sorted_children.toArray(new DocumentEntry[0])) {
                        final Columns info = new Columns(child);
                        // When the filter includes everything, excludesPath is not consulted.
                        final boolean isFiltered = !filter.includesAll() && filter.excludesPath(info.getDocumentId());
                        if (!isFiltered)
                            children.add(info);
                    }
                }
                return;
            }

            Cursor cursor = null;
            try {
                if (!cancelled && !filter.excludesPath(parentId)) {
                    final Uri childrenUri = getChildDocumentsUri(context, parentId);
                    final ContentResolver resolver = context.getContentResolver();
                    cursor = resolver.query(childrenUri, Columns.PROJECTION, null, null, null);

                    // The cancelled flag is rechecked per row, so a cancel stops the scan
                    // mid-cursor.
                    while (cursor != null && cursor.moveToNext() && !cancelled) {
                        Columns info = new Columns(cursor);
                        final boolean isFiltered = !filter.includesAll() && filter.excludesPath(info.getDocumentId());
                        if (!isFiltered) {
                            children.add(info);
                            // Recursion is depth-first: a directory's descendants are appended
                            // right after it, before its next sibling.
                            if (recurse && info.isDirectory())
                                listChildren(context, info.getDocumentId(), true, children, filter);
                        }
                    }
                }
            } finally {
                closeQuietly(cursor);
            }
        }

        public static void closeQuietly(AutoCloseable... closeable) {
            // Null entries are skipped and close failures only logged, so every stream passed in
            // gets a close attempt.
            for (AutoCloseable auto : closeable) {
                if (auto != null) {
                    try {
                        auto.close();
                    } catch (Exception e) {
                        Log.d("closeQuietly()", "" + e);
                    }
                }
            }
        }
    }

    public final static class DocumentCopier {

        /**
         * Static and so shared by all copies; an IOException sets it, the copy loop stops once it
         * is true, and nothing in this class sets it back to false.
         */
        public static boolean copyFailed = false;

        public static void copyDocument(Context context, Columns document, String destinationId) throws Exception {

            final Uri destination_uri = DocumentUtils.getDocumentUri(context, destinationId, true);
            if (document.isDirectory())
                throw new Exception("Source item is a folder: " + document.getDocumentId());
            else if (document.getDocumentId().equalsIgnoreCase(destinationId))
                throw new Exception("Origin and destination are the same");

            // The destination must already exist and be empty, otherwise queryInfo or the size
            // test throws.
            final Columns destinationDoc = DocumentWalker.queryInfo(context, destinationId);
            if (destinationDoc.getSize() > 0)
                throw new Exception("Invalid destination file: " + destinationId);

            // Requires the source size plus a 25 MiB margin: a 100 MiB source needs 125 MiB
            // usable. The test only runs when the destination file is readable, and on shortage
            // the empty destination is deleted first.
            if (destinationDoc.getEntry().file.canRead() && document.getSize() + (25.0 * 1024 * 1024) > destinationDoc.getEntry().file.getUsableSpace()) {
                if (DocumentUtils.deleteDocument(context, destinationDoc.getDocumentId()))
                    throw new Exception("Insufficient storage space");
                else
                    throw new Exception("An error has occurred for: " + destinationId);
            }

            final ContentResolver resolver = context.getContentResolver();
            // The resolved source URI is stored back into document.uri, so later copies of the
            // same entry reuse it.
            InputStream is = resolver.openInputStream((document.uri != null) ? document.uri : (document.uri = isDirectoryMime(document.getMimeType()) ? DocumentUtils.buildTreeUri(document.getDocumentId()) : DocumentUtils.getDocumentUri(context, document.getDocumentId(), false)));
            final OutputStream os;
            try {
                os = context.getContentResolver().openOutputStream(destination_uri);
            } catch (Exception e) {
                // The input stream is closed here because the later try/finally has not been
                // reached yet.
                DocumentWalker.closeQuietly(is);
                throw e;
            }

            if (is == null || os == null) {
                DocumentWalker.closeQuietly(os, is);
                throw new FileNotFoundException("Source: " + document.getDocumentId() + " Destination: " + destination_uri);
            }

            try {
                final byte[] bytes = new byte[4096];
                int count;
                // read returning 0 or -1 ends the loop; an IOException is swallowed here and
                // caught by the size check below.
                while ((count = is.read(bytes)) > 0 && !copyFailed) {
                    os.write(bytes, 0, count);
                }
            } catch (IOException e) {
                copyFailed = true;
            } finally {
                DocumentWalker.closeQuietly(os, is);
            }

            final Columns copiedDocument = DocumentWalker.queryInfo(context, destinationId);
            // Equal sizes count as success; the media store is updated only for the app's own
            // authority or on releases before Android Q.
            if (document.getSize() == copiedDocument.getSize()) {
                if (destination_uri.getAuthority().equals("com.fenribex.tool.documents") || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    MediaStoreHelper.insertIntoMediaStore(context, copiedDocument.getEntry());
            } else {

                // A short or failed copy has its partial destination deleted before the error is
                // raised.
                if (!DocumentUtils.deleteDocument(context, copiedDocument.getDocumentId()))
                    throw new Exception("Item have not been deleted: " + destinationId);
                throw new FileNotFoundException("Failed to copy document with id " + document.getDocumentId());
            }
        }
    }
}
