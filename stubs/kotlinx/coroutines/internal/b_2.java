// Stand-in for kotlinx-coroutines' DispatchedContinuation, used only as a type.
package kotlinx.coroutines.internal;

import model.Described;

/** A continuation whose toString() describes itself. */
public class b_2 implements Described {
}
