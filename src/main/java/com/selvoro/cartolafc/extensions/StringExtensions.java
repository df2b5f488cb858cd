/*
 * Text helpers: two replace a null or empty string with a dash placeholder, and one builds a
 * lowercase ASCII slug.
 */
package com.selvoro.cartolafc.extensions;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class StringExtensions {
    @NotNull
    public static final String orLongDash(String str) {
        // Only the empty string counts as missing, so a string of spaces is returned unchanged.
        if (str != null && str.length() == 0) {
            str = null;
        }
        return str == null ? "---" : str;
    }

    @NotNull
    public static final String orDash(String str) {
        if (str != null && str.length() == 0) {
            str = null;
        }
        return str == null ? "-" : str;
    }

    @NotNull
    public static final String toSlug(@NotNull String str) {
        Pattern nonLatin = Pattern.compile("[^\\w-]");
        Pattern whitespace = Pattern.compile("[\\s]");
        Matcher matcherWhitespace = whitespace.matcher(str);
        // Each whitespace character becomes its own hyphen, so two spaces in a row give two
        // hyphens.
        String slug = matcherWhitespace.replaceAll("-");
        // Decomposing before the non-ASCII strip keeps the base letters: "São Paulo" becomes
        // "São-Paulo", then "Sao-Paulo", and finally "sao-paulo".
        String normalized = Normalizer.normalize(slug, Normalizer.Form.NFD);
        String ascii = new Regex("[^\\p{ASCII}]").replace(normalized, "");
        Matcher matcherNonLatin = nonLatin.matcher(ascii);
        String slugNormalized = matcherNonLatin.replaceAll("");
        String slugLower = slugNormalized.toLowerCase(Locale.getDefault());
        return slugLower;
    }
}
