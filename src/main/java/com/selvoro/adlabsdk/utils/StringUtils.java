/*
 * Turns separator-delimited text into camel case by dropping each separator and upper-casing the
 * character after it, e.g. "push_receipt_date" with '_' becomes "pushReceiptDate".
 */
package com.selvoro.adlabsdk.utils;

/**
 * Utility class for String manipulation
 */
@SuppressWarnings("unchecked")
public class StringUtils {

    public static String convertToCamelCase(String text, char separator) {
        StringBuilder sb = new StringBuilder();
        // Starts false, so the first character keeps its case.
        boolean nextTitleCase = false;

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (nextTitleCase) {
                c = Character.toUpperCase(c);
                nextTitleCase = false;
            }
            if (c == separator) {
                nextTitleCase = true;
            } else {
                sb.append(c);
            }
        }

        return sb.toString();
    }

}
