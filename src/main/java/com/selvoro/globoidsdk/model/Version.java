/*
 * Turns dotted version text into an int array and compares two versions part by part, padding the
 * shorter one with zeros. parseVersion is the only way in from text, and isGreatherThan parses its
 * argument before comparing.
 */
package com.selvoro.globoidsdk.model;

/**
 * A dotted version number such as "1.14.2". Missing parts count as 0, so "1.14" equals
 * "1.14.0".
 */
public class Version {
    public static class InvalidVersionFormatException extends Exception {
        public InvalidVersionFormatException(String version) {
            super("Invalid version: " + version);
        }
    }

    private final int[] parts;

    Version(int[] parts) {
        this.parts = parts;
    }

    public static Version parseVersion(String version) throws InvalidVersionFormatException {
        // The pattern rejects null, empty text, signs, spaces, letters and stray dots, so "v1",
        // "1..2" and "1." all throw here.
        if (version == null || !version.matches("\\d+(\\.\\d+)*")) {
            throw new InvalidVersionFormatException(version);
        }
        String[] items = version.split("\\.");
        int[] parts = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            // The pattern admits any run of digits, but a part too large for int, such as
            // "99999999999", still fails parseInt and is reported as the same format error.
            try {
                parts[i] = Integer.parseInt(items[i]);
            } catch (NumberFormatException e) {
                throw new InvalidVersionFormatException(version);
            }
        }
        return new Version(parts);
    }

    public boolean isGreatherThan(String version) throws InvalidVersionFormatException {
        // Throws when the argument does not parse; equal versions such as this "2.0" against "2"
        // give false.
        return compareTo(parseVersion(version)) > 0;
    }

    private int compareTo(Version other) {
        // Runs to the longer length and reads missing parts as 0: for 1.14 against 1.14.1, index 2
        // compares 0 with 1 and returns -1.
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) {
                return mine < theirs ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints the parts exactly as stored, so "1.14" prints as "1.14", not "1.14.0", and "01.2"
        // prints as "1.2".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append('.');
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }
}
