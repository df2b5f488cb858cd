/*
 * Maps one Boolean to another; implementations may throw IOException.
 */
package booleanutil;

import java.io.IOException;

public interface BooleanMapper {
    Boolean map(Boolean bool) throws IOException;
}
