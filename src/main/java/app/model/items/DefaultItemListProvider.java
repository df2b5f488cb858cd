/*
 * Supplies the shirt type list held by the ShirtTypeRepository singleton.
 */
package app.model.items;

import java.util.List;

import app.shirt.data.ShirtTypeRepository;

import com.selvoro.cartolafc.team.team.shirt.customization.collar.Collar;

import org.jetbrains.annotations.NotNull;

public final class DefaultItemListProvider implements ItemListProvider {

   /**
    * Reading INSTANCE makes the repository class load and run its static setup when the provider
    * is built, before any get call.
    */
   public DefaultItemListProvider() {
      // Touches the singleton so the repository is initialized
      ShirtTypeRepository repository = ShirtTypeRepository.INSTANCE;
   }

   @Override
   @NotNull
   public final List<Collar> get() {
      ShirtTypeRepository repository = ShirtTypeRepository.INSTANCE;
      return ShirtTypeRepository.shirtTypes;
   }
}
