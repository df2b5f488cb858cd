/*
 * Single callback receiving the athlete item an action was taken on.
 */
package list.click;

import org.jetbrains.annotations.NotNull;

public interface ItemActionListener {
    void onAction(@NotNull StarterMarketAthleteViewModel item);
}
