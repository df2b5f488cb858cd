/*
 * Receives results from the substitute sheet: a selected or deselected int, or a bundle for the
 * add action.
 */
package app.dialog6;

import app.lineup.tactic.AddNavigationBundle;

import org.jetbrains.annotations.NotNull;

public interface SelectionListener {

   void onSelected(int value);

   void onDeselected(int i);

   void onAction(@NotNull AddNavigationBundle addNavigationBundle);

}
