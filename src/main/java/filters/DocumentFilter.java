package filters;

import app.dialogs.DocumentEntry;

/**
 * Decides which documents a listing leaves out. This default filter leaves out nothing.
 */
public class DocumentFilter {

    public boolean excludesEntry(DocumentEntry entry) {
        return false;
    }

    /** True when no document is left out, so callers may skip excludesPath. */
    public boolean includesAll() {
        return true;
    }

    public boolean excludesPath(String documentId) {
        return false;
    }
}
