/*
 * Immutable value holding a round range and the current round. Its equality, hash and text form
 * are all built from the three fields.
 */
package minelia;

import org.jetbrains.annotations.NotNull;

public final class MineLiaProgressViewModel {
   public final int currentRound;
   public final int endRound;
   public final int startRound;

   public MineLiaProgressViewModel(int currentRound, int endRound) {
      this.currentRound = currentRound;
      this.endRound = endRound;
      // startRound is always 1 in this class, so only currentRound and endRound vary between
      // instances.
      this.startRound = 1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MineLiaProgressViewModel)) {
         return false;
      } else {
         MineLiaProgressViewModel model = (MineLiaProgressViewModel) other;
         // Fields are compared in the order startRound, currentRound, endRound. Because startRound
         // is fixed, equality in practice depends on the other two.
         if (this.startRound != model.startRound) {
            return false;
         } else if (this.currentRound != model.currentRound) {
            return false;
         } else {
            return this.endRound == model.endRound;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The fields are combined with multiplier 31. For example, start 1, current 3 and end 38
      // give (1 * 31 + 3) * 31 + 38 = 1092.
      return (this.startRound * 31 + this.currentRound) * 31 + this.endRound;
   }

   @Override
   @NotNull
   public final String toString() {
      // Produces, for example, MineLiaProgressViewModel(startRound=1, currentRound=3,
      // endRound=38).
      StringBuilder builder = new StringBuilder();
      builder.append("MineLiaProgressViewModel(startRound=");
      builder.append(this.startRound);
      builder.append(", currentRound=");
      builder.append(this.currentRound);
      builder.append(", endRound=");
      builder.append(this.endRound);
      builder.append(')');
      return builder.toString();
   }
}
