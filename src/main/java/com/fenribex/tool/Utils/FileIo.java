package com.fenribex.tool.Utils;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.dialogs.Columns;
import app.dialogs.DocumentEntry;
import app.dialogs.ResourceFiles;
import app.support.MimeTypes;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Whole-document reads and writes. Every access goes through DocumentUtils' document ids and Uris,
 * so it is served by the app's documents provider.
 */
public final class FileIo {

    /** The document's text, read as UTF-8. */
    public static String readStrings(Context context, DocumentEntry file) throws Exception {
        Uri uri = DocumentUtils.getDocumentUri(context, file.getPath(), false);
        InputStream is = context.getContentResolver().openInputStream(uri);
        if (is == null)
            throw new FileNotFoundException("Cannot read: " + file.getPath());
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(is, out);
            return out.toString("UTF-8");
        } finally {
            DocumentUtils.DocumentWalker.closeQuietly(is);
        }
    }

    /**
     * Replaces the document's text, creating the document and its missing folders first. A failure
     * is rethrown unchecked, so the callers' catch blocks report it.
     */
    public static void writeFile(Context context, DocumentEntry file, String content) {
        OutputStream os = null;
        try {
            os = openOutput(context, file);
            os.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        } finally {
            DocumentUtils.DocumentWalker.closeQuietly(os);
        }
    }

    /** Creates the folder and its missing parents. An existing folder is kept, or refused with failIfExists. */
    public static void createDirectory(Context context, DocumentEntry dir, boolean failIfExists) throws Exception {
        if (!DocumentUtils.DocumentWalker.exists(context, dir.getPath())) {
            DocumentUtils.createDocumentPath(context, dir.getPath(), DocumentsContract.Document.MIME_TYPE_DIR);
        } else if (failIfExists) {
            throw new Exception("Folder already exists: " + dir.getPath());
        }
    }

    /** Writes the raw resource as fileName into dir, replacing an existing file. */
    public static void copyRawResource(Context context, int rawRes, DocumentEntry dir, String fileName) throws Exception {
        InputStream is = context.getResources().openRawResource(rawRes);
        OutputStream os = null;
        try {
            os = openOutput(context, new DocumentEntry(dir, fileName));
            copyStream(is, os);
        } finally {
            DocumentUtils.DocumentWalker.closeQuietly(os, is);
        }
    }

    /**
     * Copies a document into ResourceFiles.trashDir, at its path below STRINGS (a document outside
     * STRINGS goes in by name), so clearing the output keeps the old files. A folder is created
     * there, a file replaces an earlier copy. With deleteSource the original is deleted afterwards,
     * so folders must come after their contents. Returns false when a delete fails.
     */
    public static boolean copyFile(Context context, DocumentEntry file, boolean deleteSource) throws Exception {
        String sourceId = file.getPath();
        String stringsPrefix = ResourceFiles.stringsDir.getPath() + "/";
        String relativePath = sourceId.startsWith(stringsPrefix) ? sourceId.substring(stringsPrefix.length()) : file.getName();
        String targetId = new DocumentEntry(ResourceFiles.trashDir, relativePath).getPath();
        if (file.isDirectory()) {
            if (!DocumentUtils.DocumentWalker.exists(context, targetId))
                DocumentUtils.createDocumentPath(context, targetId, DocumentsContract.Document.MIME_TYPE_DIR);
        } else {
            // DocumentCopier needs an existing, empty destination.
            if (DocumentUtils.DocumentWalker.exists(context, targetId) && !DocumentUtils.deleteDocument(context, targetId))
                return false;
            DocumentUtils.createDocumentPath(context, targetId, MimeTypes.getMimeType(file.getName()));
            DocumentUtils.DocumentCopier.copyDocument(context, new Columns(file), targetId);
        }
        return !deleteSource || DocumentUtils.deleteDocument(context, sourceId);
    }

    // Creates a missing document (and its folders) and opens it for writing from the start.
    private static OutputStream openOutput(Context context, DocumentEntry file) throws Exception {
        String documentId = file.getPath();
        if (!DocumentUtils.DocumentWalker.exists(context, documentId))
            DocumentUtils.createDocumentPath(context, documentId, MimeTypes.getMimeType(file.getName()));
        OutputStream os = context.getContentResolver().openOutputStream(DocumentUtils.getDocumentUri(context, documentId, true), "wt");
        if (os == null)
            throw new FileNotFoundException("Cannot write: " + documentId);
        return os;
    }

    private static void copyStream(InputStream is, OutputStream os) throws Exception {
        byte[] bytes = new byte[4096];
        int count;
        while ((count = is.read(bytes)) != -1) {
            os.write(bytes, 0, count);
        }
    }
}
