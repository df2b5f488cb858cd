/*
 * Formats values into display strings from resource patterns, substituting the
 * R.string.empty_traces placeholder when a value or resource is missing, and offers slug
 * conversion and a character-range check. Numbers are formatted with Locale.ENGLISH, so the
 * decimal separator is a period whatever the device locale.
 */
package br.com.ralratro.cartolafc.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import br.com.ralratro.cartolafc.R;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Pattern;

@SuppressWarnings("WeakerAccess")
public class TextUtils {

    /**
     * Matches any character that is neither a word character [a-zA-Z_0-9] nor a hyphen.
     */
    private static final Pattern NONLATIN = Pattern.compile("[^\\w-]");
    private static final Pattern WHITESPACE = Pattern.compile("[\\s]");

    @Deprecated
    public static String validText(Context context, @Nullable String value) {
        return value == null || value.isEmpty() ? context.getString(R.string.empty_traces) : value;
    }

    @Deprecated
    public static String validText(Context context, @StringRes int resource) {
        String text = context.getString(R.string.empty_traces);

        // Resource id 0 is treated as no resource; an existing but empty string also falls back to
        // the placeholder.
        if (resource != 0) {
            text = context.getString(resource);

            if (text.isEmpty()) {
                text = context.getString(R.string.empty_traces);
            }
        }

        return text;
    }

    @Deprecated
    public static String validText(Context context, @StringRes int resource, Object... args) {
        String text = context.getString(R.string.empty_traces);

        // Formats only when the resource is nonzero and the first argument is non-null; otherwise
        // the placeholder is returned.
        if (resource != 0 && args != null && args[0] != null) {
            text = context.getString(resource, args);

            if (text.isEmpty()) {
                text = context.getString(R.string.empty_traces);
            }
        }

        return text;
    }

    public static String decimal(Context context, @Nullable Double value) {
        String text = context.getString(R.string.empty_traces);

        if (value != null) {
            text = String.format(Locale.ENGLISH, context.getString(R.string.decimal_value), value);
        }

        return text;
    }

    public static String decimalCartoleta(Context context, double valueCartoleta) {
        return String.format(Locale.ENGLISH, context.getString(R.string.cs_value), valueCartoleta);
    }

    public static String scoredAthlete(Context context, @Nullable Integer scoredAthlete) {
        // A null count is shown as zero.
        int athletes = 0;

        if (scoredAthlete != null) {
            athletes = scoredAthlete;
        }

        return context.getString(R.string.scored_athletes_value, athletes);
    }

    public static boolean areTextsDifferent(@NonNull String text1, @NonNull String text2) {
        return !text1.equals(text2);
    }

    public static boolean hasInvalidASCIICharacters(@NonNull String value) {
        // True when any character lies outside U+0000–U+00FF; an empty string also gives true,
        // since the pattern needs at least one character.
        return !(value.matches("[\\x00-\\xFF]+"));
    }

    public static String pluralsWithZero(Context context,
                                         @StringRes int textZero,
                                         @PluralsRes int textPlural,
                                         int value) {
        // Zero gets its own string because getQuantityString picks the plural form by locale
        // rules, which in many locales never choose a zero form; value is passed once as the
        // quantity and once as the format argument.
        if (value == 0)
            return context.getString(textZero);
        else
            return context.getResources()
                    .getQuantityString(textPlural, value, value);
    }

    /**
     * Example: "São Paulo FC" becomes "São-Paulo-FC". NFD then splits ã into a plus a combining
     * mark that the ASCII filter drops, giving "Sao-Paulo-FC", and lowercasing yields
     * "sao-paulo-fc". Normalizing before NONLATIN keeps the base letters of accented ones; null is
     * returned unchanged.
     */
    public static String toSlug(String input) {
        if (input == null) {
            return input;
        }
        String nowhitespace = WHITESPACE.matcher(input).replaceAll("-");
        String normalized = Normalizer.normalize(nowhitespace, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "");
        String slug = NONLATIN.matcher(normalized).replaceAll("");
        return slug.toLowerCase();
    }
}
