/*
 * Declares one callback method through which a caller passes a name.
 */
package presentation;

public interface NameCallback {
    void onNameChanged(final String name);
}
