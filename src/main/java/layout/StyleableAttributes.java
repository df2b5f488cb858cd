/*
 * Holds two constant arrays of integer attribute ids as public static fields.
 */
package layout;

public final class StyleableAttributes {

    public static final int[] layoutAttrs = {16842927, 16842948};
    public static final int[] styleableAttrs = {16842931, 16842996, 16842997, 2130969486, 2130969487};

}
