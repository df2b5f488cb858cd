/*
 * Extends a 15-character Salesforce id to its 18-character form by appending a three-character
 * checksum built from letter case. Input of 18 characters is returned unchanged, and any other
 * length throws IllegalArgumentException.
 */
package salesforce.ids;

import androidx.annotation.NonNull;

public final class SalesforceIdConverter {
    public static String toEighteenCharId(@NonNull String salesforceId) {
        if (salesforceId.length() == 18) {
            return salesforceId;
        }
        if (salesforceId.length() != 15) {
            throw new IllegalArgumentException("salesforceId must be 15 characters in length to be converted to 18 characters.");
        }
        String suffix = "";
        // Each 5-character block gives a 5-bit number, with bit j set when character j is an
        // uppercase A–Z letter, so flags runs from 0 to 31. Values 0–25 map to A–Z and 26–31 map
        // to 0–5. For example, block "ABcd1" sets bits 0 and 1, giving flags 3 and the letter D;
        // five uppercase letters give 31 and the digit 5.
        for (int i = 0; i < 3; i++) {
            int flags = 0;
            for (int j = 0; j < 5; j++) {
                int pos = (i * 5) + j;
                String c = salesforceId.substring(pos, pos + 1);
                if (c.compareTo("A") >= 0 && c.compareTo("Z") <= 0) {
                    flags += 1 << j;
                }
            }
            if (flags <= 25) {
                String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
                suffix = new StringBuilder(suffix).append(alphabet.substring(flags, flags + 1)).toString();
            } else {
                String numbers = "012345";
                suffix = new StringBuilder(suffix).append(numbers.substring(flags - 26, (flags - 26) + 1)).toString();
            }
        }
        return salesforceId + suffix;
    }
}
