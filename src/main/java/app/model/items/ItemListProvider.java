/*
 * Contract for supplying a non-null list of Collar items.
 */
package app.model.items;

import java.util.List;

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar;

import org.jetbrains.annotations.NotNull;

public interface ItemListProvider {
   @NotNull
   List<Collar> get();
}
