/*
 * A single action with no arguments or result, run through invoke.
 */
package app.support;

public interface Callback {
	void invoke();
}
