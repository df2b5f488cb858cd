/*
 * Menu entry at position 0 whose label is the fixed text "Avançar", the same on every call.
 */
package app.lineup.nav;

import menu.MenuEntry;

import org.jetbrains.annotations.NotNull;

public final class NextStepOption implements MenuEntry {
   @Override
   public final int getPosition() {
      return 0;
   }

   @Override
   @NotNull
   public final String getLabel() {
      return "Avançar";
   }
}
