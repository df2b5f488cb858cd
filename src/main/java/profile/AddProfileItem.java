/*
 * Grid entry for adding a profile. Every instance counts as equal to every other, whatever its
 * type.
 */
package profile;

import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemType;

public final class AddProfileItem extends ProfileGridItem {
   public AddProfileItem(ProfileGridItemType type) {
      super(type);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality ignores type, and the hash is the class's own hash, so equal instances always
      // share one hash code.
      return other instanceof AddProfileItem;
   }

   @Override
   public final int hashCode() {
      return AddProfileItem.class.hashCode();
   }
}
