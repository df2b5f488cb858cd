/*
 * Receives the finished list of downgrade home screen items to display.
 */
package app.downgrade;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DowngradeHomeView {

    void showItems(@NotNull List<? extends Object> items);
}
