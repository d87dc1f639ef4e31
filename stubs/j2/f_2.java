// Stand-in for the Firebase registrar processor interface (ComponentRegistrarProcessor).
package j2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Turns a registrar into the components to register. */
public interface f_2 {
    List<b_2<?>> b(ComponentRegistrar registrar);
}
