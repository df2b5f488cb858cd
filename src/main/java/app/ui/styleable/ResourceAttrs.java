/*
 * Groups attribute resource ids into int arrays of the kind passed to obtainStyledAttributes,
 * where each value's TypedArray index is its id's position in the array. Every array lists its ids
 * in ascending order, and several arrays share ids: imageAttrs holds all of gradientAttrs, and
 * strokeAttrs is tintAttrs plus the single id of elevationAttrs.
 */
package app.ui.styleable;

// Attribute resource ids.
public final class ResourceAttrs {

    /**
     * Inserting or removing an id in any of these arrays shifts the index of every id after it, so
     * code that reads the TypedArray by position would then read the wrong attribute.
     */
    public static final int[] gradientAttrs = {
            16843247,
            16843248,
            16843249,
            2130969005,
            2130969879,
            2130969880
    };

    public static final int[] shapeAttrs = {
            16843250,
            16843251,
            16843252,
            16843253,
            16843254,
            16843255,
            2130968997,
            2130968998,
            2130968999,
            2130969003,
            2130969578,
            2130969642
    };

    /**
     * This array holds one id, which is also the last entry of strokeAttrs.
     */
    public static final int[] elevationAttrs = {
            2130970089
    };

    public static final int[] strokeAttrs = {
            16842930,
            16843256,
            2130969067,
            2130969068,
            2130970089
    };

    /**
     * These are the first four ids of strokeAttrs in the same order, so indexes 0 to 3 mean the
     * same attribute in both arrays.
     */
    public static final int[] tintAttrs = {
            16842930,
            16843256,
            2130969067,
            2130969068
    };

    /**
     * This is the largest group, with 36 ids. Its fourth id is also the first id of paddingAttrs,
     * so it sits at index 3 here and at index 0 there.
     */
    public static final int[] layoutAttrs = {
            16842754,
            16842765,
            16842766,
            16842994,
            16843233,
            16843238,
            16843240,
            16843241,
            16843242,
            16843243,
            16843244,
            16843245,
            16843246,
            16843491,
            16844124,
            16844129,
            2130968637,
            2130968639,
            2130968988,
            2130968993,
            2130969052,
            2130969054,
            2130969170,
            2130969219,
            2130969224,
            2130969252,
            2130969284,
            2130969295,
            2130969594,
            2130969622,
            2130969762,
            2130969781,
            2130969816,
            2130969878,
            2130970017,
            2130970111
    };

    public static final int[] insetAttrs = {
            16843239,
            2130969246,
            2130969595
    };

    public static final int[] rippleAttrs = {
            16843039,
            16843040,
            2130969481,
            2130969489
    };

    public static final int[] paddingAttrs = {
            16842994,
            16843062,
            2130968630,
            2130969510,
            2130969759,
            2130969793,
            2130970079
    };

    public static final int[] imageAttrs = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969005,
            2130969879,
            2130969880,
            2130969890,
            2130969891
    };

    /**
     * It has the same ids in the same order as imageAttrs, so the two arrays give the same index
     * for each attribute.
     */
    public static final int[] imageAltAttrs = {
            16843247,
            16843248,
            16843249,
            16843627,
            16843628,
            2130969005,
            2130969879,
            2130969880,
            2130969890,
            2130969891
    };

}
