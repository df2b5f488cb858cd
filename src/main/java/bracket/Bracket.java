/*
 * Describes a pair of color lists, upper and lower; Holder keeps one mutable DefaultColorPalette
 * reference.
 */
package bracket;

import app.club.color.DefaultColorPalette;
import colors.CustomColor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Bracket {

	@NotNull
	List<CustomColor> getUpper();

	@NotNull
	List<CustomColor> getLower();

	final class Holder {

		public DefaultColorPalette bracket;
	}
}
