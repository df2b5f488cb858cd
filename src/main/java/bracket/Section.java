/*
 * Supplies a list of colors and returns one color for a given string.
 */
package bracket;

import colors.CustomColor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Section {

	@NotNull
	List<CustomColor> getEntries();

	@NotNull
	CustomColor getEntry(@NotNull String previous);
}
