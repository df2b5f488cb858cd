/*
 * Single callback for a long click on an athlete item.
 */
package list.click;

import org.jetbrains.annotations.NotNull;

public interface ItemLongClickListener {
    void onItemLongClick(@NotNull StarterMarketAthleteViewModel item);
}
