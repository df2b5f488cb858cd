package app.text2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextBuilder {

    /**
     * @return Concatenated string builder [string, number, string, string, string]
     * @param prefix leading text string
     * @param value number value
     * @param part string part
     * @param part2 string part
     * @param suffix trailing text string
     */
    @NonNull
    public static StringBuilder concatParts(@NonNull String prefix,
                                            @Nullable Integer value,
                                            @NonNull String part,
                                            @NonNull String part2,
                                            @NonNull String suffix) {

        // StringBuilder appends a null value as "null". For example, ("a", null, "b", "c", "d")
        // gives "anullbcd".
        return new StringBuilder(prefix).append(value).append(part).append(part2).append(suffix);
    }
}
