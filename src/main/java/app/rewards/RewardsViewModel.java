/*
 * Holds a current count against a total as an immutable value, with equality over both fields.
 */
package app.rewards;

import org.jetbrains.annotations.NotNull;

public final class RewardsViewModel {

   public final int current;

   public final int total;

   public RewardsViewModel(int current, int total) {
      this.current = current;
      this.total = total;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RewardsViewModel)) return false;
      RewardsViewModel otherViewModel = (RewardsViewModel) other;
      if (this.current != otherViewModel.current) return false;
      return total == otherViewModel.total;
   }

   @Override
   public int hashCode() {
      // Stays consistent with equals by mixing both fields; for example, current 2 and total 5
      // hash to 67.
      return (current * 31) + total;
   }

   @NotNull
   @Override
   public String toString() {
      return "RewardsViewModel(current=" + current + ", total=" + total + ")";
   }
}
