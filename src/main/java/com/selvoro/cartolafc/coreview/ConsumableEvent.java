/*
 * Wraps a value so only the first getContentIfNotHandled call receives it, and later calls get
 * null.
 */
package com.selvoro.cartolafc.coreview;

public final class ConsumableEvent<T extends java.lang.Object> {
    public boolean handled;
    public final T content;
    
    public ConsumableEvent(T content) {
        super();
        this.content = content;
    }
    
    public final T getContentIfNotHandled() {
        T content;
        // A null content and an already handled event both come back as null, so callers cannot
        // tell them apart.
        if (this.handled) {
            content = null;
        }
        else {
            this.handled = true;
            content = this.content;
        }
        return content;
    }
}
