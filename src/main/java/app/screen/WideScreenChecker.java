/*
 * Decides wideness from the ratio of height to width of a ScreenSize.
 */
package app.screen;

import org.jetbrains.annotations.NotNull;

public final class WideScreenChecker implements WideScreenCheck {

    @NotNull
    public final ScreenSize screenSize;

    public WideScreenChecker(@NotNull DisplayMetricsScreenSize screenSize) {
        this.screenSize = screenSize;
    }

    // Taller than a 16:9 aspect ratio
    @Override
    public final boolean isWide() {
        // 1080 by 2340 gives 2.17 and is wide; 1080 by 1920 rounds to the same double as the
        // constant and is not, since the test is strict. A zero width with positive height gives
        // infinity and counts as wide.
        return ((double) this.screenSize.getHeight()) / ((double) this.screenSize.getWidth()) > 1.77777777777777777777777777777778d;
    }
}
