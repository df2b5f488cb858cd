package datatransport.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

/**
 * Firebase component factory that hands the container straight to TransportRegistrar.a and returns
 * its result unchanged.
 */
public final class TransportComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return TransportRegistrar.a(componentContainer);
    }
}
