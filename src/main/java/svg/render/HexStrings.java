/*
 * Removes every '#' from a string, so "#FF0000" becomes "FF0000".
 */
package svg.render;


import org.jetbrains.annotations.NotNull;

public final class HexStrings {

    @NotNull
    public static String stripHash(@NotNull String value) {
        return value.replace("#", "");
    }
}
