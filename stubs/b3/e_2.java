// Stand-in for the factory wrapper of Firebase's ComponentMonitor (a lambda group, index 1), without the
// trace it pushes and pops around the wrapped factory.
package b3;

import com.google.firebase.components.ComponentFactory;

import j2.b_2;

/** Creates through component b's own factory; a is the component's name. */
public final class e_2 implements ComponentFactory<Object> {
    public final String a;
    public final b_2<?> b;
    public final int c;

    public e_2(String a, b_2<?> b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object create(Object container) {
        return b.f.create(container);
    }
}
