/*
 * A Firebase component factory whose create method passes the container to FirebasePerfRegistrar.a
 * and returns that call's result unchanged.
 */
package torlalio;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

public final class TorlaLioComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return FirebasePerfRegistrar.a(container);
    }

}
