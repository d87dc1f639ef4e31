package app.dialogs;

import android.os.Environment;

import filters.DocumentFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A file in external storage, addressed both as a java.io.File and as a document id of the app's
 * documents provider. "primary:" is the external storage root and "primary:STRINGS/Output" the
 * folder STRINGS/Output below it. getPath() gives the id, path() the filesystem path.
 */
public final class DocumentEntry {
    private static final String ROOT_ID = "primary:";

    public final File file;
    /** Set to stop a listing run by collectChildren on this entry. */
    public boolean cancelled;

    public DocumentEntry(File file) {
        this.file = file;
    }

    /** The relative path may hold several levels, e.g. "STRINGS/Output". */
    public DocumentEntry(DocumentEntry parent, String relativePath) {
        this(new File(parent.file, relativePath));
    }

    public DocumentEntry(String parentPath, String name) {
        this(new File(parentPath, name));
    }

    /** From a document id such as "primary:STRINGS/strings.xml". */
    public DocumentEntry(String documentId) {
        File file = fileOf(documentId);
        if (file == null) {
            throw new IllegalArgumentException("Unknown root for " + documentId);
        }
        this.file = file;
    }

    public static DocumentEntry fromDocumentId(String documentId) throws FileNotFoundException {
        File file = fileOf(documentId);
        if (file == null) {
            throw new FileNotFoundException("Unknown root for " + documentId);
        }
        return new DocumentEntry(file);
    }

    // Only the "primary:" root is known; any other id gives null.
    private static File fileOf(String documentId) {
        if (documentId == null || !documentId.startsWith(ROOT_ID)) {
            return null;
        }
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(ROOT_ID.length()));
    }

    /**
     * The document id. A file outside external storage has no root, so its id is its plain path,
     * which the provider refuses.
     */
    public String getPath() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = file.getAbsolutePath();
        if (path.equals(root)) {
            return ROOT_ID;
        } else if (path.startsWith(root + "/")) {
            return ROOT_ID + path.substring(root.length() + 1);
        }
        return path;
    }

    /** The filesystem path, as MediaStore stores it. */
    public String path() {
        return file.getAbsolutePath();
    }

    public String getName() {
        return file.getName();
    }

    /** Null for the filesystem root. */
    public DocumentEntry getParent() {
        File parent = file.getParentFile();
        return parent == null ? null : new DocumentEntry(parent);
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    /** The entries of this folder, sorted by name. */
    public DocumentEntry[] children() throws FileNotFoundException {
        File[] files = file.listFiles();
        if (files == null) {
            throw new FileNotFoundException("Cannot list " + this);
        }
        Arrays.sort(files);
        DocumentEntry[] children = new DocumentEntry[files.length];
        for (int i = 0; i < files.length; i++) {
            children[i] = new DocumentEntry(files[i]);
        }
        return children;
    }

    /**
     * Adds the entries of dir to out, each folder directly followed by its contents when recurse
     * is set. Entries the filter excludes are left out with their contents. Stops as soon as
     * this entry is cancelled.
     */
    public void collectChildren(DocumentEntry dir, DocumentFilter filter, ArrayList<DocumentEntry> out,
                                boolean recurse) throws FileNotFoundException {
        for (DocumentEntry child : dir.children()) {
            if (cancelled) {
                return;
            }
            if (filter.excludesEntry(child)) {
                continue;
            }
            out.add(child);
            if (recurse && child.isDirectory()) {
                collectChildren(child, filter, out, true);
            }
        }
    }

    @Override
    public String toString() {
        return path();
    }
}
