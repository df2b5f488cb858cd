/*
 * Contract for turning a non-null string into a non-null hash string.
 */
package hash;

import org.jetbrains.annotations.NotNull;

public interface HashFunction {
	@NotNull
	String hash(@NotNull String string);
}
