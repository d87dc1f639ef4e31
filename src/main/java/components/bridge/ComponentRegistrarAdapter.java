/*
 * Rebuilds the component list returned by a Firebase ComponentRegistrar, keeping its order. Each
 * component whose field a is non-null is copied into a new b_2 that keeps fields b through e and g
 * unchanged. Only its sixth constructor argument is replaced, by an e_2 built from that key, the
 * original component and 1. Components with a null a are added as they are.
 */
package components.bridge;

import b3.e_2;

import com.google.firebase.components.ComponentRegistrar;

import j2.b_2;
import j2.f_2;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistrarAdapter implements f_2 {
  @Override
  public final List<b_2<?>> b(ComponentRegistrar firebaseRegistrar) {
    List<b_2<?>> components = new ArrayList<>();

    // Each pass either passes the component through or swaps in the rebuilt copy, so the returned
    // list always has the same size and order as getComponents().
    for (b_2<?> componentInfo : firebaseRegistrar.getComponents()) {
      String key = componentInfo.a;

      if (key != null) {
        e_2 remapper = new e_2(key, componentInfo, 1);

        // Every field except the sixth is copied from the original, so the rebuilt component
        // differs from it only in the e_2 placed there.
        componentInfo = new b_2<>(key, componentInfo.b, componentInfo.c, componentInfo.d, componentInfo.e, remapper, componentInfo.g);
      }

      components.add(componentInfo);
    }

    return components;
  }
}
