/*
 * Builds the exception reported when copying a directory would recurse into one of its own
 * subdirectories, naming both paths.
 */
package platform.compat;

import java.nio.file.FileSystemException;

public final class CopyErrors {
    public static FileSystemException recursiveCopyError(String file, String other) {
        return new FileSystemException(file, other, "Recursively copying a directory into its subdirectory is prohibited.");
    }
}
