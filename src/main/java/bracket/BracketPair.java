/*
 * Implements Bracket over two Section values supplied at construction, the first a
 * ColorPaletteWithWhite and the second a DefaultColorPalette, with each getter returning the entry
 * list of one stored section.
 */
package bracket;

import app.club.color.ColorPaletteWithWhite;
import app.club.color.DefaultColorPalette;
import colors.CustomColor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BracketPair implements Bracket {

	@NotNull
	public final Section upper;

	@NotNull
	public final Section lower;

	public BracketPair(@NotNull ColorPaletteWithWhite upper, @NotNull DefaultColorPalette lower) {
		this.upper = upper;
		this.lower = lower;
	}

	@Override
	@NotNull
	public final List<CustomColor> getUpper() {
		return lower.getEntries();
	}

	@Override
	@NotNull
	public final List<CustomColor> getLower() {
		return upper.getEntries();
	}
}
