package app.logic;

import org.jetbrains.annotations.NotNull;

public final class ConditionHelper {
    @NotNull
    public static final ConditionHelper instance = new ConditionHelper();

    // Requires the first condition; the second one only counts when appliesTo is set.
    public static boolean conditionalAnd(boolean firstCondition, boolean secondCondition,
                                         boolean appliesTo) {
        // Example: (true, false, false) is true, (true, false, true) is false, (false, true, true)
        // is false.
        return firstCondition ? appliesTo ? secondCondition : true : false;
    }
}
