/*
 * Builds the exception reported when a copy source does not exist, carrying both paths.
 */
package platform.compat;

import java.nio.file.NoSuchFileException;

public final class FileErrors {
    public static NoSuchFileException noSuchFile(String file, String other) {
        return new NoSuchFileException(file, other, "The source file doesn't exist.");
    }
}
