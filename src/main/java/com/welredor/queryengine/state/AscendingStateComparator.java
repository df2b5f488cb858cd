/*
 * Orders Outcome values for sorting: Empty outcomes come first, then Value2 outcomes by their
 * wrapped values, then Error outcomes by message. Values and messages go through Kotlin's
 * compareValues, which puts null before any non-null value and otherwise casts to Comparable.
 */
package com.welredor.queryengine.state;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** @noinspection ALL*/
public final class AscendingStateComparator implements Comparator {
  /** @noinspection unchecked*/
   public int compare(Object first, Object second) {
      Outcome a = (Outcome)first;
      Outcome b = (Outcome)second;
      boolean firstEmpty = a instanceof Outcome.Empty;
      if (firstEmpty && b instanceof Outcome.Empty) {
         return 0;
      }
      if (firstEmpty) {
         return -1;
      }
      if (b instanceof Outcome.Empty) {
         return 1;
      }
      boolean firstError = a instanceof Outcome.Error;
      if (firstError && b instanceof Outcome.Error) {
         return ComparisonsKt.compareValues((Comparable)((Outcome.Error)a).message, (Comparable)((Outcome.Error)b).message);
      }
      if (firstError) {
         return 1;
      }
      if (b instanceof Outcome.Error) {
         return -1;
      }
      if (a instanceof Outcome.Value2 && b instanceof Outcome.Value2) {
         return ComparisonsKt.compareValues((Comparable)((Outcome.Value2)a).value, (Comparable)((Outcome.Value2)b).value);
      }
      // Reached when neither side is Empty or Error but the two are not both Value2; such pairs
      // are treated as equal.
      return 0;
   }
}
