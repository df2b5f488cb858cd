/*
 * Single-method callback that ClickHandler calls for kind 0.
 */
package ui.click;

public interface ActionListener {

    void onAction();
}
