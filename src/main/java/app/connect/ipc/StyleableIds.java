/*
 * Groups integer attribute resource ids into public arrays named after views and layout
 * parameters. The arrays are final references, but any code can still change their elements.
 */
package app.connect.ipc;

public final class StyleableIds {

    public static final int[] ColorStateListItem = {2130969177, 2130969178, 2130969190, 2130969191};

    public static final int[] LinearLayoutCompat_Layout = {2130969174, 2130969175, 2130969176};

    public static final int[] View = {2130969182, 2130969183, 2130969184, 2130969185, 2130969186};

    public static final int[] ViewGroup_LayoutParams = {2130969187, 2130969188, 2130969189};

    /**
     * This single id also appears in the AppCompatTextView array below.
     */
    public static final int[] ViewGroup_MarginLayout = {16843087};

    public static final int[] AppCompatTextView = {16842901, 16842904, 16843087, 16843692, 2130969179, 2130969180, 2130969181};
}
