// Stand-in for the Firebase component registrar interface (com.google.firebase.components.ComponentRegistrar).
package com.google.firebase.components;

import java.util.List;

import j2.b_2;

/** Lists the components a library provides. */
public interface ComponentRegistrar {
    List<b_2<?>> getComponents();
}
