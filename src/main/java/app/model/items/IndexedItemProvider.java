package app.model.items;

import org.jetbrains.annotations.NotNull;

import shirt.Collar;

/**
 * Looks up a single collar by index; the result is never null.
 */
public interface IndexedItemProvider {
   @NotNull
   Collar getItem(int index);
}
