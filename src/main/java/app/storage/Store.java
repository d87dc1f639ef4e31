/*
 * Declares a storage contract with open and close, commit and rollback, a count and whole-content
 * access, plus a plain holder for a stored file's metadata.
 */
package app.storage;

import java.util.List;
import java.util.Map;

public interface Store {
    void open();

    void close();

    int count();

    void commit();

    void rollback();

    List getAll();

    Map getIndex();

    final class Metadata {
        public String title;
        public String path;
        public String checksum;
        public long lastModified;
        public long size;
        public long lastAccess;
    }
}
