/*
 * Receives the section header list and the map of items keyed by section.
 */
package market.filter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public interface PriceAndClubFilterView {
   void showItems(@NotNull ArrayList items, @NotNull LinkedHashMap sections);
}
