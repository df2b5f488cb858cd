package mvp;

import bus.EventBusProvider;

/**
 * Base of the older screens' presenters: each registers itself on the shared bus in register()
 * and leaves it in unregister().
 */
public abstract class BasePresenter {

    protected final EventBusProvider busProvider = EventBusProvider.getInstance();
}
