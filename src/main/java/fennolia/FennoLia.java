/*
 * Builds a table once, when the class loads, from each Privacy constant's ordinal to switch branch
 * numbers 1 to 3; ordinals of unlisted constants stay 0.
 */
package fennolia;

import com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy.Privacy;

/**
 * Switch mapping from Privacy values to their branch indexes
 */
public final class FennoLia {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Privacy.values().length];
        // If a constant is missing at run time, NoSuchFieldError is swallowed and its slot keeps
        // 0.
        try {
            mapping[Privacy.OPENED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Privacy.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Privacy.MODERATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
