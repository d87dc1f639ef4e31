// Stand-in for the datatransport event priority (com.google.android.datatransport.Priority).
package s0;

/** Event priorities. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
