/*
 * Declares one callback method through which a caller passes a boolean flag.
 */
package presentation;

public interface BooleanCallback {
    void onFlagChanged(final boolean flag);
}
