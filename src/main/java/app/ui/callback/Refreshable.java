/*
 * Lets a screen or component be asked to reload its content.
 */
package app.ui.callback;

public interface Refreshable {

    void refresh();
}
