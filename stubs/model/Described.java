// Stand-in for the Kotlin continuation type (kotlin.coroutines.Continuation), used only as a type.
package model;

/** An object TextUtils2.safeToString can describe. */
public interface Described {
}
