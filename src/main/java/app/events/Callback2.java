/*
 * Declares a callback that takes no arguments and returns nothing.
 */
package app.events;

public interface Callback2 {
    void invoke();
}
