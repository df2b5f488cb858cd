/*
 * Callbacks for refresh, dismiss and selecting an item by index.
 */
package app.ui.actions2;

public interface ActionCallbacks {

    void onRefresh();
    void onDismiss();
    void onItemSelected(int index);

}
