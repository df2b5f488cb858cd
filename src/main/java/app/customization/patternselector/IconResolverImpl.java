package app.customization.patternselector;

import org.jetbrains.annotations.NotNull;

/**
 * Holds no state, so the single INSTANCE serves every caller.
 */
public final class IconResolverImpl extends IconResolver {
    @NotNull
    public static final IconResolverImpl INSTANCE = new IconResolverImpl();

    // Drawable for the given pattern type; unknown types get the default one
    @Override
    public int getIconResource(int type) {
        // Types 2 to 12 each have their own drawable. Anything else, including 0, 1 and negatives,
        // falls through to the default below.
        switch (type) {
            case 2:
                return 2131231533;
            case 3:
                return 2131231534;
            case 4:
                return 2131231535;
            case 5:
                return 2131231536;
            case 6:
                return 2131231537;
            case 7:
                return 2131231538;
            case 8:
                return 2131231539;
            case 9:
                return 2131231540;
            case 10:
                return 2131231530;
            case 11:
                return 2131231531;
            case 12:
                return 2131231532;
            default:
                break;
        }
        return 2131231553;
    }
}
