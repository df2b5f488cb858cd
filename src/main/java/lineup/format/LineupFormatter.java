/*
 * Static helpers that turn lineup outputs and prices into display strings. They produce a count of
 * scored athletes plus substitutions out of 12, a budget in C$, and decimal prices. Each price or
 * budget goes through NumberFormatKt.formatDecimal and then StringExtensions.orLongDash, which
 * also receives null for a missing price.
 */
package lineup.format;

import com.selvoro.cartolafc.athlete.Athlete;
import com.selvoro.cartolafc.extensions.NumberFormatKt;
import com.selvoro.cartolafc.extensions.StringExtensions;
import com.selvoro.cartolafc.lineup.closedmarket.LineUpClosedMarketOutput;
import com.selvoro.cartolafc.lineup.openmarket.LineUpOpenMarketOutput;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class LineupFormatter {

  /**
   * Athletes that already have a score plus the substitutions, out of 12.
   **/
  public static String formatLineupCount(LineUpClosedMarketOutput output) {
    Iterable athletes = (Iterable) output.getAthletesWithScore();
    int count = 0;
    // An empty Collection skips the loop. An Iterable that is not a Collection is always walked.
    if (!(athletes instanceof Collection) || !((Collection) athletes).isEmpty()) {
      for (Object element : athletes) {
        // Only athletes whose getScore is non-null are counted. If the pre-increment wraps past
        // Integer.MAX_VALUE it turns negative, and throwCountOverflow is called.
        if ((((Athlete) element).getScore() != null) && (++count < 0)) {
          CollectionsKt.throwCountOverflow();
        }
      }
    }
    // The two ints are added before the string is joined, because evaluation runs left to right.
    // For example, 3 substitutions and 8 scored athletes give "11/12", not "38/12".
    return ((Collection) output.getSubstitutions()).size() + count + "/12";
  }

  public static String formatBudget(LineUpOpenMarketOutput output) {
    // The budget is remaining funds plus the current lineup price. For example, 10.5 left and a
    // 89.5 lineup give 100.0 before formatting.
    return "C$ "
        .concat(
            StringExtensions.orLongDash(
                NumberFormatKt.formatDecimal(
                    output.getRemainingFunds()
                        + output.getLineUpPrice())));
  }

  public static boolean booleanOrFalse(Boolean value) {
    // A null Boolean is read as false.
    return value != null ? value.booleanValue() : false;
  }

  /**
   * A null price passes null to orLongDash instead of formatting it.
   */
  public static String formatPrice(Double price) {
    return StringExtensions.orLongDash(
        price != null
            ? NumberFormatKt.formatDecimal(price.doubleValue())
            : null);
  }

  public static String formatPriceValue(Double price) {
    return StringExtensions.orLongDash(
        price != null
            ? NumberFormatKt.formatDecimal(price.doubleValue())
            : null);
  }
}
