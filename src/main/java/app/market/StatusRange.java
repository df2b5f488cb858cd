/*
 * Attaches an integer minimum and maximum to a Status2 source, stored exactly as passed.
 */
package app.market;

import app.competitions.model.Status2;

import org.jetbrains.annotations.NotNull;

public final class StatusRange {
    @NotNull
    public final Status2 source;
    public final int minValue;
    public final int maxValue;
    @NotNull
    public static final StatusRange.Companion companion = new StatusRange.Companion();
    public StatusRange(Status2 source, int minValue, int maxValue) {
        this.source = source;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
    /**
     * Has no members; the static companion field holds its single instance.
     */
    public static final class Companion {
    }

}
