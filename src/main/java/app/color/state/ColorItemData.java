/*
 * Mutable holder pairing a name with a list of ColorOption choices.
 */
package app.color.state;

import app.color.ColorOption;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ColorItemData {

    @NotNull
    public String name;
    @NotNull
    public List<? extends ColorOption> options;
}
