// Stand-in for the Firebase component factory interface (com.google.firebase.components.ComponentFactory).
package com.google.firebase.components;

/** Creates a component's instance from the container that holds its dependencies. */
public interface ComponentFactory<T> {
    T create(Object container);
}
