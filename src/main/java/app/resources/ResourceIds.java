/*
 * Keeps a fixed array of three resource identifiers.
 */
package app.resources;

public final class ResourceIds {

    /**
     * The array is public and mutable, so any writer changes it for every reader.
     */
    public static final int[] ids = {2130968713, 2130969508, 2130970048};
}
