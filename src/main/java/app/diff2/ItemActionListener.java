/*
 * Receives tap and long-press events for a TeamSelection row in the list.
 */
package app.diff2;

import org.jetbrains.annotations.NotNull;

import teamselection.TeamSelection;

public interface ItemActionListener {

   void onItemClick(@NotNull TeamSelection item);

   void onItemLongClick(@NotNull TeamSelection item);

}
