/*
 * Base grid entry that carries only its item type, set once at construction.
 */
package profile;

import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemType;

import org.jetbrains.annotations.NotNull;

public class ProfileGridItem {
   @NotNull
   public final ProfileGridItemType type;

   public ProfileGridItem(@NotNull ProfileGridItemType type) {
      this.type = type;
   }
}
