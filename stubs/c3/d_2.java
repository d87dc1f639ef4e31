// Stand-in for the activate step of Firebase Remote Config's fetchAndActivate (its `unused -> activate()`).
package c3;

import d2.SuccessContinuation;
import d2.i_2;

/** After a successful fetch, activates the fetched values. */
public final class d_2 implements SuccessContinuation {
    public final e_2 a;

    public d_2(e_2 remoteConfig) {
        a = remoteConfig;
    }

    @Override
    public i_2 then(Object result) {
        return a.activate();
    }
}
