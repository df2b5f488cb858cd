/*
 * Creates a new formatter on each call for second-precision timestamps with a numeric zone offset
 * such as -0300.
 */
package app.time;

import java.time.format.DateTimeFormatter;

public final class ApiDateFormats {
    public static DateTimeFormatter createApiFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }
}
