/*
 * Contract for looking up one Collar by integer position, declared never to return null.
 */
package app.model.items;

import org.jetbrains.annotations.NotNull;

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar;

public interface IndexedItemProvider {
   @NotNull
   Collar getItem(int index);
}
