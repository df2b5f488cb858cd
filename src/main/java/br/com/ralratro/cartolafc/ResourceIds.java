/*
 * Groups attribute ids into the int arrays that the custom views pass to obtainStyledAttributes.
 * Each id's position in its array is the index a reader passes to the resulting TypedArray, so
 * reordering or inserting entries changes what those readers get back.
 */
package br.com.ralratro.cartolafc;

/**
 * Attribute sets read by the app's custom views.
 */
public final class ResourceIds
{
    /**
     * CustomEmptyView reads this array at indices 0 to 4, so these five entries must keep this
     * order.
     */
    public static final int[] emptyViewAttrs = {
        R.attr.borderEditText,
        R.attr.buttonBackground,
        R.attr.image,
        R.attr.message,
        R.attr.text
    };

    public static final int[] subsTitleAttrs = {
        R.attr.subsTitleTextView
    };

    public static final int[] titleMessageAttrs = {
        R.attr.titleMessage
    };

    public static final int[] progressAttrs = {
        R.attr.displayIcon,
        R.attr.loadingStatus,
        R.attr.progressMessageType,
        R.attr.progressMessages,
        R.attr.titleProgress
    };

    public static final int[] proButtonAttrs = {
        R.attr.showProButton
    };

    public static final int[] textViewLabelAttrs = {
        R.attr.textViewLabel
    };

    public static final int[] customTextColorView = {
        R.attr.defaultTextColor,
        R.attr.negativeColor,
        R.attr.neutralColor,
        R.attr.positiveColor,
        R.attr.value
    };

    public static final int[] customViewPager = {
        R.attr.customViewPagerAType
    };

    public static final int[] leagueInfoAttrs = {
        R.attr.customViewLeagueInfoAType
    };


}
