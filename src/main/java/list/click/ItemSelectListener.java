/*
 * Single callback fired when an athlete item is selected.
 */
package list.click;

import org.jetbrains.annotations.NotNull;

public interface ItemSelectListener {
    void onItemSelected(@NotNull StarterMarketAthleteViewModel item);
}
