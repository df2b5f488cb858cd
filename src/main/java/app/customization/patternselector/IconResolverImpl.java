/*
 * Stateless singleton that maps a pattern type number to its drawable resource id.
 */
package app.customization.patternselector;

import org.jetbrains.annotations.NotNull;

public final class IconResolverImpl extends IconResolver {
    @NotNull
    public static final IconResolverImpl INSTANCE = new IconResolverImpl();

    // Drawable for the given pattern type; unknown types get the default one
    @Override
    public int getIconResource(int type) {
        // Only types 2 through 12 have their own drawable. Anything else falls through to the
        // empty selector, including 0, 1, negative values and values above 12. For example, type 7
        // gives default_pattern_7 and type 13 gives empty_selector.
        switch (type) {
            case 2:
                return R.drawable.default_pattern_2;
            case 3:
                return R.drawable.default_pattern_3;
            case 4:
                return R.drawable.default_pattern_4;
            case 5:
                return R.drawable.default_pattern_5;
            case 6:
                return R.drawable.default_pattern_6;
            case 7:
                return R.drawable.default_pattern_7;
            case 8:
                return R.drawable.default_pattern_8;
            case 9:
                return R.drawable.default_pattern_9;
            case 10:
                return R.drawable.default_pattern_10;
            case 11:
                return R.drawable.default_pattern_11;
            case 12:
                return R.drawable.default_pattern_12;
            default:
                break;
        }
        return R.drawable.empty_selector;
    }
}
